/*
 * Holds the same diet record fields as the Room table class, but it is a plain serializable bean
 * with no @Entity or primary key. Its four list fields are lateinit with no defaults, so they must
 * be assigned before toString, hasData or any reader touches them. Date and duration formatting go
 * through DietPlanHelper. hasData also requires endEatTime to equal -1 before it treats a record
 * as empty.
 */
package com.ralredex.dietplan.repository.room.entity

import androidx.room.TypeConverters
import app.dietplan.util.DietPlanHelper
import app.data.converter.DietPlanWeekConverters
import app.data.converter.StringListConverter
import com.ralredex.dietplan.R
import com.ralredex.dietplan.repository.bean.time.WeekPlanUsingTimeBean
import java.io.Serializable
import java.util.ArrayList
import kotlin.math.max

/**
 * 饮食记录
 */
@TypeConverters(
    DietPlanWeekConverters::class,
    StringListConverter::class,
)
class DietPlanRecordWaterBean : Serializable{


    /**
     * 记录id
     */
    lateinit var recordId: String

    /**
     * 开始的时，就没有的也为数为空，但存在结束的时间
     */
    var startEatTime: Long = 0
    var endEatTime: Long = 0

    /**
     * 状态
     */
    var feelState: Int = 0//心情状态
    /**
     * Reading bodyState before it is assigned throws UninitializedPropertyAccessException, and
     * both hasData and toString read it.
     */
    lateinit var bodyState: ArrayList<String>//不适反应状态
    var otherBodyState: String? = null //不是身体状态，其他
    var eatState: Int = 0//饱腹感状态
    var snack: Int = 0//是否吃糕点
    var diet: Int = 0//饮食控制

    var recordStr: String? = null //记录的文本
    lateinit var photos: ArrayList<String>//记录的图片组
    var isSync: Boolean = false //是否同步

    var waterMl: Int = 0//喝水的量Ml
    var type: Int = 0

    /**
     * Unlike the table class, weekList and weekTimeList are non-null lateinit here, so a record
     * without a plan week still needs both assigned before toString.
     */
    lateinit var weekList: ArrayList<DietPlanWeekRecordBean>

    lateinit var weekTimeList: ArrayList<WeekPlanUsingTimeBean>


    /**
     * 返回时分的数组
     */
    fun getHHmmArray(ms: Long = endEatTime - startEatTime): Array<String>? {
        try {
            // Negative durations are clamped to 0 before DietPlanHelper formats them, and any
            // exception while formatting or splitting returns null.
            val formatDate = DietPlanHelper.formatDurationColon(max(ms, 0L))
            val split = formatDate.split(":")
            return split.toTypedArray()
        } catch (e: Exception) {
            return null
        }
    }


    override fun toString(): String {
        // Reads all four lateinit lists, so this throws if any of them is unassigned.
        return StringBuilder("DietPlanRecordWaterEntity(").run {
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
            append(", waterMl=").append(waterMl)
            append(", type=").append(type)
            append(", weekList=").append(weekList)
            append(", weekTimeList=").append(weekTimeList)
            append(")").toString()
        }
    }


    fun hasData(): Boolean {

        // The record counts as empty only when endEatTime is -1 and all other checks also hold.
        // Because endEatTime defaults to 0, a record whose end time was never set to -1 always
        // reports true.
        return !(
                endEatTime == -1L
                        && feelState == -1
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
            // There is no fallback to endEatTime here, so startEatTime is formatted even when it
            // is 0.
            return DietPlanHelper.formatTimeWithPattern(startEatTime, "yyyy-MM-dd")
        }

    val startEatDay: String
        get() {
            // This assumes the helper returns exactly the yyyy-MM-dd layout; a shorter string
            // makes substring throw.
            return startEatYmd.substring(8, 10).toInt().toString()
        }

    val startEatMonth: String
        get() {
            return "${startEatYmd.substring(5, 7).toInt()}月"
        }


    val feelEmoji: Int
        get() {
            // Maps mood codes 0 to 6 to the same seven icons as the table class, and any other
            // code returns 0.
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
        // Only exactly 0 counts as no end time, while the -1 that hasData looks for counts as set
        // here.
        return endEatTime != 0L
    }

    fun orStartEat(): Boolean {
        return startEatTime != 0L
    }


}
