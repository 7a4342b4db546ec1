/*
 * Defines a Room entity for one diet record: eating start and end times, mood, discomfort,
 * fullness, snack and diet-control codes, free text, photos, water amount and an optional copied
 * plan week. The stored fields feed derived display values: an hours and minutes pair for the
 * eating duration, a yyyy-MM-dd date split into day and month labels, a today check and a mood
 * icon. hasData decides whether the user entered anything, treating -1 as the unset marker for the
 * integer states.
 */
package com.ralredex.dietplan.repository.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.dietplan.util.DietPlanHelper
import app.data.converter.DietPlanWeekConverters
import app.data.converter.StringListConverter
import com.ralredex.dietplan.R
import com.ralredex.dietplan.repository.bean.time.WeekPlanUsingTimeBean
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.max

/**
 * 饮食记录
 */

@Entity(
    tableName = "table_dp_diet_lan_record",
)
@TypeConverters(
    DietPlanWeekConverters::class,
    StringListConverter::class,
)
/**
 * Room stores the list fields (bodyState, photos, weekList, weekTimeList) through the converters
 * listed above. bodyState and photos start empty; weekList and weekTimeList stay null until a plan's
 * week is copied in (day plans have none).
 */
class DietPlanRecordDietPlanTable : Serializable{

    /**
     * 记录id
     */
    @PrimaryKey
    lateinit var recordId: String

    /**
     * 开始的时，就没有的也为数为空，但存在结束的时间
     */
    var startEatTime: Long = 0
    /**
     * Both times are epoch milliseconds as read through Date(ms), and 0 means not set, which is
     * what orStartEat and orEndEat test.
     */
    var endEatTime: Long = 0

    /**
     * 状态
     */
    var feelState: Int = 0//心情状态
    var bodyState: ArrayList<String> = ArrayList()//不适反应状态
    var otherBodyState: String? = null //不是身体状态，其他
    var eatState: Int = 0//饱腹感状态
    var snack: Int = 0//是否吃糕点
    var diet: Int = 0//饮食控制

    var recordStr: String? = null //记录的文本
    var photos: ArrayList<String> = ArrayList()//记录的图片组
    var isSync: Boolean = false //是否同步

    var type: Int = 0

    var waterMl: Int = 0

    var weekList: ArrayList<DietPlanWeekRecordBean>? = null

    var weekTimeList: ArrayList<WeekPlanUsingTimeBean>? = null


    /**
     * 返回时分的数组
     */
    fun getHHmmArray(ms: Long = endEatTime - startEatTime): Array<String>? {
        // The default argument is this record's own eating duration, and any formatting exception
        // returns null instead of an array.
        try {
            val simpleDateFormat1 = SimpleDateFormat("HH:mm", Locale.CHINA)
            simpleDateFormat1.timeZone = TimeZone.getTimeZone("UTC")
            // Treats a duration as a clock time. Formatting in UTC makes HH:mm equal the elapsed
            // hours and minutes, so 5,400,000 ms gives ["01", "30"]. Negative durations are
            // clamped to 0. Durations of 24 hours or more wrap, because HH only runs 0 to 23.
            val formatDate = simpleDateFormat1.format(Date(max(ms, 0L)))
            // Splitting on ':' gives two elements, hours then minutes, and keeps their leading
            // zeros, such as "07" and "05".
            val split = formatDate.split(":")
            return split.toTypedArray()
        } catch (e: Exception) {
            return null
        }
    }


    override fun toString(): String {
        // recordId is lateinit, so calling this before it is assigned throws
        // UninitializedPropertyAccessException.
        return StringBuilder("DietPlanRecordEntity(").run {
            append("recordId=").append(recordId)
            append(", startEatTime=").append(startEatTime)
            append(", endEatTime=").append(endEatTime)
            append(", feelState=").append(feelState)
            append(", bodyState=").append(bodyState)
            append(", otherBodyState=").append(otherBodyState)
            append(", eatState=").append(eatState)
            append(", snack=").append(snack)
            append(", diet=").append(diet)
            append(", recordStr=").append(recordStr)
            append(", photos=").append(photos)
            append(", isSync=").append(isSync)
            append(", type=").append(type)
            append(", weekList=").append(weekList)
            append(", weekTimeList=").append(weekTimeList)
            append(")").toString()
        }
    }


    fun hasData(): Boolean {
        // Returns false only when every state code is -1 and the text, bodyState and photos are
        // all empty; any one filled field makes it true. The integer defaults are 0, not -1, so a
        // freshly built record reports true until its states are set to -1.
        return !(
                feelState == -1
                        && bodyState.isEmpty()
                        && eatState == -1
                        && snack == -1
                        && diet == -1
                        && recordStr.isNullOrEmpty()
                        && photos.isEmpty())
    }


    /**
     * 返回开始时间的 yyyy-MM-dd
     */
    val startEatYmd: String
        get() {
            // Falls back to endEatTime when no start time exists (0 or negative), since a record
            // may have only an end time; the formatter uses the device's default time zone.
            val ms = if (startEatTime <= 0) endEatTime else startEatTime
            val date = Date(ms)
            val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            val format = fmt.format(date)
            return format
        }

    val startEatDay: String
        get() {
            // Characters 8 to 10 of yyyy-MM-dd are the day, and toInt drops the leading zero, so a
            // day of 05 gives "5".
            return startEatYmd.substring(8, 10).toInt().toString()
        }

    val startEatMonth: String
        get() {
            // Characters 5 to 7 are the month, so month 03 becomes "3月".
            return "${startEatYmd.substring(5, 7).toInt()}月"
        }


    val isToday: Boolean
        get() {
            // A record with only an end time is never today here, even though startEatYmd falls
            // back to that end time.
            if (startEatTime > 0) {
                return DietPlanHelper.isSameDay(startEatTime)
            }
            return false
        }

    val offsetMillis: Long
        get() {
            // This is the same value getHHmmArray uses by default; it goes negative when the start
            // is set but the end is still 0.
            return endEatTime - startEatTime
        }

    val feelEmoji: Int
        get() {
            // Mood codes 0 to 6 map to seven icon resources in order. Any other code, including
            // the unset marker -1, returns 0, which is not a usable resource id.
            return when (feelState) {
                0 -> {
                    R.mipmap.ic_diet_record_1
                }

                1 -> {
                    R.mipmap.ic_diet_record_2
                }

                2 -> {
                    R.mipmap.ic_diet_record_3
                }

                3 -> {
                    R.mipmap.ic_diet_record_4
                }

                4 -> {
                    R.mipmap.ic_diet_record_5
                }

                5 -> {
                    R.mipmap.ic_diet_record_6
                }

                6 -> {
                    R.mipmap.ic_diet_record_7
                }

                else -> {
                    0
                }
            }
        }

    /**
     * 是否有结束时间
     */
    fun orEndEat(): Boolean {
        // Only exactly 0 counts as unset, so -1 or any other negative value counts as an end time.
        return endEatTime != 0L
    }

    fun orStartEat(): Boolean {
        return startEatTime != 0L
    }


    companion object {
        /**
         * 返回时分的数组
         */
        @JvmStatic
        fun getHHmmArrayByTime(ms: Long): Array<String>? {
            try {
                // The result depends on what DietPlanHelper.formatDurationColon returns, so the
                // number of pieces after splitting on ':' depends on that helper. Negative input
                // is clamped to 0 first.
                val formatDate = DietPlanHelper.formatDurationColon(max(ms, 0L))
                val split = formatDate.split(":")
                return split.toTypedArray()
            } catch (e: Exception) {
                return null
            }
        }


    }


}
