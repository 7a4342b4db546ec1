/*
 * Turns a time range into MPAndroidChart points. buildEntries walks a copy of the start Calendar
 * forward in fixed steps up to and including endTime. Each step gets one Entry whose x is the step
 * index and whose data is the key text from the formatter. The callback then sets y from every
 * record in the list, and points still at -1 are dropped. The daily, weekly and monthly wrappers
 * only choose the step size and key format.
 */
package app.fasting.chart;

import com.github.mikephil.charting.data.Entry;
import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ChartEntryBuilder {
	/**
	 * Number of steps made by the latest buildEntries call, counted before unmatched points are
	 * removed.
	 */
	public float maxX;

	/**
	 * Field 5 is Calendar.DATE, so the range is stepped one day at a time.
	 */
	public final <T> List<Entry> dailyEntries(Calendar startTime, Calendar endTime, List<? extends T> list, BodyWeightFragment.OnCallbackListener<T> findData) {
		return buildEntries(startTime, endTime, list, findData, 5, 1, DayKeyFormatter.INSTANCE);
	}

	/**
	 * Example: a daily range from the 1st to the 3rd creates x 0, 1 and 2. If only the 2nd matches
	 * a record, one Entry at x=1 is returned and maxX is 3.
	 */
	public final <T> List<Entry> buildEntries(Calendar startTime, Calendar endTime, List<? extends T> list, BodyWeightFragment.OnCallbackListener<T> findData, int field, int amount, Function1<? super Calendar, String> keyCreator) {
		ArrayList<Entry> entries = new ArrayList<>();
		Calendar calendar = Calendar.getInstance();
		// Copying into a fresh Calendar keeps calendar.add below from moving the caller's
		// startTime.
		calendar.setTimeInMillis(startTime.getTimeInMillis());
		float x = 0f;
		while (calendar.getTimeInMillis() <= endTime.getTimeInMillis()) {
			// y starts at -1 as the no-data marker. When several records match one key, the last
			// one in the list sets y.
			Entry entry = new Entry(x, -1.0f, keyCreator.invoke(calendar));
			for (T data : list) {
				findData.onCall(entry, data);
			}
			entries.add(entry);
			x += 1.0f;
			calendar.add(field, amount);
		}
		this.maxX = x;
		// 去掉没有匹配到数据的点（y 仍为 -1）
		Iterator<Entry> iterator = entries.iterator();
		while (iterator.hasNext()) {
			if (iterator.next().getY() == -1.0f) {
				iterator.remove();
			}
		}
		return entries;
	}

	public final <T> List<Entry> monthlyEntries(Calendar startTime, Calendar endTime, List<? extends T> list, BodyWeightFragment.OnCallbackListener<T> findData) {
		// Field 2 is Calendar.MONTH, so each step advances one month.
		return buildEntries(startTime, endTime, list, findData, 2, 1, MonthKeyFormatter.INSTANCE);
	}

	public final <T> List<Entry> weeklyEntries(Calendar startTime, Calendar endTime, List<? extends T> list, BodyWeightFragment.OnCallbackListener<T> findData) {
		// Seven-day steps on Calendar.DATE give one point per week.
		return buildEntries(startTime, endTime, list, findData, 5, 7, WeekKeyFormatter.INSTANCE);
	}
}
