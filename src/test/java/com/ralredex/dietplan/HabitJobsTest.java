package com.ralredex.dietplan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;
import com.ralredex.dietplan.module.main.DietPlanMainActivity;
import com.ralredex.dietplan.module.main.record.v2.DailyRecordHabitView;
import com.ralredex.dietplan.module.main.record.v2.habit.HabitAddActivity;
import com.ralredex.dietplan.module.main.record.v2.habit.HabitDeleteActivity;
import com.ralredex.dietplan.module.main.record.v2.habit.HabitDescEditActivity;
import com.ralredex.dietplan.module.main.record.v2.habit.HabitDetailActivity;
import com.ralredex.dietplan.module.main.record.v2.habit.HabitListActivity;
import com.ralredex.dietplan.module.main.record.v2.habit.HabitStatisticActivity;
import com.ralredex.dietplan.module.main.record.v2.habit.calendar.HabitCalendarView;
import com.ralredex.dietplan.repository.bean.record.DorvoNorBean;
import com.ralredex.dietplan.repository.bean.record.SportBean;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.HabitDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.HabitEveryDayUsedDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.HabitUsedDietPlanTable;
import com.ralredex.dietplan.repository.room.entity.LocalDorvoNorDietPlanTable;
import com.ralredex.dietplan.widget.dialog.CenterConfirmDialog;

import app.asset.PlanAssetLoader;
import app.dietplan.util.DietPlanHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Habits (jobs 22–27), each from the launcher through the record tab's habit card: choosing hot
 * habits, creating a custom one, checking in today, the detail / description / removal screens,
 * reordering and removing, and the statistics by date.
 */
public class HabitJobsTest extends AppFlow {

    private static DietPlanDB db() {
        return DietPlanDB.Companion.getInstance();
    }

    /** Later launch to the main screen, then the record tab. */
    private static Activity openRecord() {
        prefs().edit().putBoolean("show_permission_policy_key", false)
                .putBoolean("is_first_enter", false).commit();
        launch();
        // The splash waits 3 s on a real-time Rx timer before it opens the main screen.
        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Activity main = startNext();
        click(main, R.id.id_7f090485);
        idle();
        return main;
    }

    /**
     * Runs the main looper, advancing its clock 100 ms a turn (layout and posted work) and
     * letting the database's background threads work between turns, until the condition holds.
     */
    private static void await(java.util.function.BooleanSupplier condition) {
        waitFor(() -> {
            idleFor(100);
            return condition.getAsBoolean();
        }, 10000);
    }

    /** The list row whose habit_title reads title, or null. */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView t = child.findViewById(R.id.habit_title);
            if (t != null && title.contentEquals(t.getText())) return child;
        }
        return null;
    }

    private static List<String> titles(RecyclerView list) {
        return texts(list, R.id.habit_title);
    }

    /** The text of view id in each shown row, top to bottom. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    private static String pill(RecyclerView list, String title) {
        return ((TextView) row(list, title).findViewById(R.id.sign_status_tv)).getText().toString();
    }

    private static List<HabitEveryDayUsedDietPlanTable> todayRows(long habitId) {
        return db().getHabitEveryDayUsedDao().getEveryDayUsedHabitByDay_id(DietPlanHelper.formatDay(System.currentTimeMillis()), habitId);
    }

    private static List<Long> usedIds() {
        List<Long> ids = new ArrayList<>();
        for (HabitUsedDietPlanTable h : db().getHabitUsedDao().getUsedHabit()) ids.add(h.getHabitId());
        return ids;
    }

    @Test
    public void job22_chooseHotHabit() {
        Activity main = openRecord();
        // Seeded at the splash: 13 hot habits, 4 of them in use.
        List<HabitDietPlanTable> hot = db().getHabitDao().getListByType(1);
        assertEquals(13, hot.size());
        assertEquals(10000L, hot.get(0).getHabitId());
        assertEquals(70000L, hot.get(12).getHabitId());
        assertFalse(usedIds().contains(30000L));

        DailyRecordHabitView habitView = main.findViewById(R.id.daily_record_used_habit_view);
        await(() -> titles(habitView.recyclerView).contains("早起"));
        assertFalse(titles(habitView.recyclerView).contains("睡午觉"));

        click(main, R.id.daily_habit_manage_layout);
        HabitListActivity list = (HabitListActivity) startNext();
        RecyclerView hotList = list.hotFragment.recyclerView;
        await(() -> row(hotList, "睡午觉") != null);
        View nap = row(hotList, "睡午觉");
        TextView addText = nap.findViewById(R.id.habit_add_add_text);
        assertEquals("添加", addText.getText().toString());
        assertEquals("已添加", ((TextView) row(hotList, "早起").findViewById(R.id.habit_add_add_text)).getText().toString());

        nap.findViewById(R.id.habit_add_add_parent).performClick();
        idle();
        assertTrue(usedIds().contains(30000L));
        await(() -> row(hotList, "睡午觉") != null && "已添加".contentEquals(
                ((TextView) row(hotList, "睡午觉").findViewById(R.id.habit_add_add_text)).getText()));
        // The record tab's used-habit list follows the table.
        await(() -> titles(habitView.recyclerView).contains("睡午觉"));
    }

    @Test
    public void job23_createCustomHabit() {
        Activity main = openRecord();
        // Input: no custom habit yet (an earlier test class may have left rows behind).
        db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM table_dp_habit WHERE type = 0");
        idle();
        click(main, R.id.daily_habit_manage_layout);
        HabitListActivity list = (HabitListActivity) startNext();
        list.tabLayout.getTabAt(1).view.performClick();
        idle();
        assertEquals(1, list.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, list.customFragment.emptyLayout.getVisibility());
        list.customFragment.emptyText.performClick();
        HabitAddActivity add = (HabitAddActivity) startNext();

        // Names are 1 to 10 characters after trimming.
        add.nameEdit.setText("   ");
        click(add, R.id.record_usual_habit_edit_add);
        assertEquals("请输入习惯名称", ShadowToast.getTextOfLatestToast());
        add.nameEdit.setText("一二三四五六七八九十一");
        click(add, R.id.record_usual_habit_edit_add);
        assertEquals("习惯名称不能超过10个字", ShadowToast.getTextOfLatestToast());
        assertTrue(db().getHabitDao().getListByType(0).isEmpty());

        add.nameEdit.setText(" 喝牛奶 ");
        RecyclerView colours = add.findViewById(R.id.record_usual_habit_recycler);
        await(() -> colours.getChildCount() == 12);
        colours.getChildAt(3).findViewById(R.id.habit_label_color_item).performClick();
        idle();
        assertEquals(View.VISIBLE, colours.getChildAt(3).findViewById(R.id.habit_label_color_item_circle).getVisibility());
        assertEquals(View.GONE, colours.getChildAt(0).findViewById(R.id.habit_label_color_item_circle).getVisibility());
        click(add, R.id.record_usual_habit_edit_add);

        List<HabitDietPlanTable> custom = db().getHabitDao().getListByType(0);
        assertEquals(1, custom.size());
        HabitDietPlanTable habit = custom.get(0);
        assertEquals("喝牛奶", habit.getHabitName());
        assertEquals(0, habit.getCanDelete());
        assertEquals(3, habit.getHabitRes());
        assertEquals(0, habit.getHabitResType());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        // The custom tab lists it, ready to be added; its icon letter is the name's first character.
        RecyclerView customList = list.customFragment.recyclerView;
        await(() -> row(customList, "喝牛奶") != null);
        assertEquals(View.GONE, list.customFragment.emptyLayout.getVisibility());
        View milk = row(customList, "喝牛奶");
        assertEquals("喝", ((TextView) milk.findViewById(R.id.record_usual_habit_item_name)).getText().toString());
        assertEquals("添加", ((TextView) milk.findViewById(R.id.habit_add_add_text)).getText().toString());

        // The entry below the list opens the add page again: a second custom habit joins the first.
        customList.findViewById(R.id.actionText).performClick();
        HabitAddActivity second = (HabitAddActivity) startNext();
        second.nameEdit.setText("早睡");
        click(second, R.id.record_usual_habit_edit_add);
        await(() -> row(customList, "早睡") != null && row(customList, "喝牛奶") != null);
        assertEquals(2, db().getHabitDao().getListByType(0).size());

        // A long press on a custom habit deletes it after confirming.
        row(customList, "喝牛奶").performLongClick();
        idle();
        CenterConfirmDialog dialog = (CenterConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("删除", dialog.confirmView.getText().toString());
        dialog.confirmView.performClick();
        idle();
        assertNull(db().getHabitDao().getHabitById(habit.getHabitId()));
        await(() -> row(customList, "喝牛奶") == null && row(customList, "早睡") != null);
    }

    @Test
    public void job24_signHabitToday() {
        Activity main = openRecord();
        DailyRecordHabitView habitView = main.findViewById(R.id.daily_record_used_habit_view);
        RecyclerView used = habitView.recyclerView;
        // Opening the day record signs the automatic daily habit in once.
        await(() -> row(used, "每日打卡（自动）") != null && "已打卡".equals(pill(used, "每日打卡（自动）")));
        assertEquals(1, todayRows(10000L).size());
        assertEquals("未打卡", pill(used, "早起"));

        row(used, "早起").findViewById(R.id.sign_status_root).performClick();
        idle();
        assertEquals(1, todayRows(15000L).size());
        assertEquals("早起打卡成功", ShadowToast.getTextOfLatestToast());
        await(() -> "已打卡".equals(pill(used, "早起")));

        // A second tap takes today's sign-in back.
        row(used, "早起").findViewById(R.id.sign_status_root).performClick();
        idle();
        assertTrue(todayRows(15000L).isEmpty());
        await(() -> "未打卡".equals(pill(used, "早起")));

        // The automatic habit can't be signed off by hand; showing the tab again adds no second row.
        row(used, "每日打卡（自动）").findViewById(R.id.sign_status_root).performClick();
        idle();
        click(main, R.id.id_7f090584);
        click(main, R.id.id_7f090485);
        idleFor(500);
        assertEquals(DietPlanHelper.todayString(),
                ((DietPlanMainActivity) main).dailyRecordFragment.currentDate);
        assertEquals(1, todayRows(10000L).size());
        assertEquals("已打卡", pill(used, "每日打卡（自动）"));
    }

    /** Taps "确认移除" on the confirm dialog the screen just opened. */
    private static void confirmDialog() {
        CenterConfirmDialog dialog = (CenterConfirmDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no confirm dialog", dialog);
        assertTrue(dialog.isShowing());
        assertEquals("确认移除", dialog.confirmView.getText().toString());
        dialog.confirmView.performClick();
        idle();
    }

    @Test
    public void job25_habitDetailEditAndRemove() {
        Activity main = openRecord();
        RecyclerView used = ((DailyRecordHabitView) main.findViewById(R.id.daily_record_used_habit_view)).recyclerView;
        await(() -> row(used, "早起") != null);
        row(used, "早起").findViewById(R.id.used_habit_item_parent).performClick();
        idle();
        HabitDetailActivity detail = (HabitDetailActivity) startNext();
        assertEquals(15000L, detail.habit.getHabitId());
        assertEquals("今日未打卡", detail.statusText.getText().toString());
        assertEquals("0", detail.countText.getText().toString());

        // The check-in button toggles today's row.
        click(detail, R.id.checkInButton);
        assertEquals(1, todayRows(15000L).size());
        assertEquals("今日已打卡", detail.statusText.getText().toString());
        assertEquals("1", detail.countText.getText().toString());
        assertFalse("loading indicator left up", detail.loadingDialog.isLoadingShowing());
        click(detail, R.id.checkInButton);
        assertTrue(todayRows(15000L).isEmpty());
        assertEquals("今日未打卡", detail.statusText.getText().toString());
        click(detail, R.id.checkInButton);

        // Edit the description: both tables take it, the detail shows it.
        click(detail, R.id.editButton);
        HabitDescEditActivity edit = (HabitDescEditActivity) startNext();
        assertNotNull(edit.habitDietPlan);
        edit.descEdit.setText("早起喝温水");
        edit.titleView.subtitleText.performClick();
        idle();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        assertEquals("早起喝温水", db().getHabitDao().getHabitById(15000L).getDesc());
        assertEquals("早起喝温水", db().getHabitUsedDao().getUsedHabitById(15000L).getDesc());
        assertEquals("早起喝温水", detail.descText.getText().toString());
        await(() -> row(used, "早起喝温水") != null);

        // Remove the habit from the record: its used row and its check-ins go, the detail closes.
        click(detail, R.id.editButton);
        edit = (HabitDescEditActivity) startNext();
        assertEquals("早起喝温水", edit.descEdit.getText().toString());
        click(edit, R.id.remove_desc_tv);
        confirmDialog();
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast());
        assertNull(db().getHabitUsedDao().getUsedHabitById(15000L));
        assertTrue(db().getHabitEveryDayUsedDao().getEveryDayUsedByHabitId(15000L).isEmpty());
        assertNotNull(db().getHabitDao().getHabitById(15000L));
        assertTrue(edit.isFinishing());
        assertTrue(detail.isFinishing());
        await(() -> row(used, "早起喝温水") == null && row(used, "早睡") != null);

        // The automatic daily habit stays.
        row(used, "每日打卡（自动）").findViewById(R.id.used_habit_item_parent).performClick();
        idle();
        detail = (HabitDetailActivity) startNext();
        assertEquals("今日已打卡", detail.statusText.getText().toString());
        click(detail, R.id.editButton);
        edit = (HabitDescEditActivity) startNext();
        click(edit, R.id.remove_desc_tv);
        confirmDialog();
        assertEquals("该习惯不可移除", ShadowToast.getTextOfLatestToast());
        assertNotNull(db().getHabitUsedDao().getUsedHabitById(10000L));
        assertEquals(1, todayRows(10000L).size());
        assertFalse(detail.isFinishing());

        // The habit's stored row is gone: saving a description does nothing.
        db().getHabitDao().deleteHabit(10000L);
        click(detail, R.id.editButton);
        edit = (HabitDescEditActivity) startNext();
        edit.descEdit.setText("每天打卡");
        edit.titleView.subtitleText.performClick();
        idle();
        assertFalse(edit.isFinishing());
    }

    /** Job 25: with an earlier day signed, today's check-in taken back on the detail can be given again. */
    @Test
    public void job25_recheckAfterUndo() {
        HabitEveryDayUsedDietPlanTable past = new HabitEveryDayUsedDietPlanTable();
        past.setHabitId(15000L);
        past.setHabitName("早起");
        past.setType(1);
        past.setDay("2024-01-01");
        past.setDayTime("2024-01-01 07:00:00");
        past.setTime(1704063600000L);
        Activity main = openRecord();
        db().getHabitEveryDayUsedDao().addUsedHabit(past);
        RecyclerView used = ((DailyRecordHabitView) main.findViewById(R.id.daily_record_used_habit_view)).recyclerView;
        await(() -> row(used, "早起") != null);
        row(used, "早起").findViewById(R.id.used_habit_item_parent).performClick();
        idle();
        HabitDetailActivity detail = (HabitDetailActivity) startNext();
        click(detail, R.id.checkInButton);
        click(detail, R.id.checkInButton);
        assertEquals("今日未打卡", detail.statusText.getText().toString());
        click(detail, R.id.checkInButton);
        assertEquals(1, todayRows(15000L).size());
        assertEquals("今日已打卡", detail.statusText.getText().toString());
    }

    @Test
    public void job26_reorderAndRemoveHabits() {
        Activity main = openRecord();
        RecyclerView used = ((DailyRecordHabitView) main.findViewById(R.id.daily_record_used_habit_view)).recyclerView;
        await(() -> titles(used).size() == 4);
        click(main, R.id.daily_habit_manage_text);
        HabitDeleteActivity edit = (HabitDeleteActivity) startNext();
        RecyclerView list = edit.recyclerView;
        // Every habit in use except the automatic one.
        await(() -> titles(list).equals(Arrays.asList("早起", "早睡", "便便")));

        // Drag "便便" to the top, as the list's touch helper reports it.
        DragAndSwipeCallback drag = edit.deleteAdapter.getDraggableModule().getItemTouchHelperCallback();
        RecyclerView.ViewHolder held = list.findViewHolderForAdapterPosition(2);
        drag.onSelectedChanged(held, ItemTouchHelper.ACTION_STATE_DRAG);
        for (int to = 1; to >= 0; to--) {
            RecyclerView.ViewHolder target = list.findViewHolderForAdapterPosition(to);
            assertTrue(drag.onMove(list, held, target));
            drag.onMoved(list, held, to + 1, target, to, 0, 0);
        }
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        drag.clearView(list, held);
        idle();
        assertEquals(0, db().getHabitUsedDao().getUsedHabitById(60000L).getSort());
        assertEquals(1, db().getHabitUsedDao().getUsedHabitById(15000L).getSort());
        assertEquals(2, db().getHabitUsedDao().getUsedHabitById(20000L).getSort());
        await(() -> titles(used).equals(Arrays.asList("每日打卡（自动）", "便便", "早起", "早睡")));

        // Remove "早起" after confirming.
        row(list, "早起").findViewById(R.id.habit_delete_item_del).performClick();
        idle();
        confirmDialog();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(db().getHabitUsedDao().getUsedHabitById(15000L));
        await(() -> titles(list).equals(Arrays.asList("便便", "早睡")));
        await(() -> titles(used).equals(Arrays.asList("每日打卡（自动）", "便便", "早睡")));
    }

    @Test
    public void job26_customHabitIconInRemoveList() {
        Activity main = openRecord();
        db().getHabitUsedDao().addUsedHabit(new HabitUsedDietPlanTable("", 0L, 90000L, "喝牛奶", 3, 0, 0, 90L, 9));
        click(main, R.id.daily_habit_manage_text);
        HabitDeleteActivity edit = (HabitDeleteActivity) startNext();
        await(() -> row(edit.recyclerView, "喝牛奶") != null);
        // a custom habit's habitRes is its icon's index, as in the list of habits in use
        View root = row(edit.recyclerView, "喝牛奶").findViewById(R.id.record_usual_habit_item_root);
        assertEquals(PlanAssetLoader.getIndexIconRes(3), shadowOf(root.getBackground()).getCreatedFromResId());
    }

    @Test
    public void job27_habitStatisticsByDate() {
        Activity main = openRecord();
        RecyclerView used = ((DailyRecordHabitView) main.findViewById(R.id.daily_record_used_habit_view)).recyclerView;
        await(() -> row(used, "早起") != null);
        row(used, "早起").findViewById(R.id.sign_status_root).performClick();
        idle();

        // Input: an early-night check-in on the 1st of last month and today's food and sport.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        c.set(Calendar.DATE, 1);
        String firstOfLastMonth = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        HabitEveryDayUsedDietPlanTable past = new HabitEveryDayUsedDietPlanTable();
        past.setHabitId(20000L);
        past.setHabitName("早睡");
        past.setType(1);
        past.setDay(firstOfLastMonth);
        past.setDayTime(firstOfLastMonth + " 22:00:00");
        past.setTime(c.getTimeInMillis());
        db().getHabitEveryDayUsedDao().addUsedHabit(past);
        DorvoNorBean food = new DorvoNorBean();
        food.name = "米饭";
        food.weight = 150f;
        food.heat = 116f;
        SportBean sport = new SportBean();
        sport.name = "跑步";
        sport.duration = 30f;
        sport.calorie = 600f;
        LocalDorvoNorDietPlanTable diet = new LocalDorvoNorDietPlanTable();
        diet.setDate(DietPlanHelper.todayString());
        diet.setFoods(new ArrayList<>(Arrays.asList(food)));
        diet.setMotions(new ArrayList<>(Arrays.asList(sport)));
        db().getLocalDorvoNorDao().insert(diet);

        click(main, R.id.daily_fragment_add_button);
        HabitStatisticActivity stat = (HabitStatisticActivity) startNext();
        RecyclerView list = stat.statisticList;
        // Latest first.
        await(() -> texts(list, R.id.index_edit).equals(Arrays.asList("早起", "每日打卡（自动）")));
        assertEquals("174", stat.foodCalorieText.getText().toString());
        assertEquals("300", stat.sportCalorieText.getText().toString());
        assertEquals(View.GONE, stat.dateView.todayButton.getVisibility());
        String thisMonth = stat.dateView.monthTitle.getText().toString();

        // Last month, its 1st day.
        click(stat, R.id.prevMonthButton);
        String lastMonth = c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月";
        await(() -> lastMonth.contentEquals(stat.dateView.monthTitle.getText()));
        HabitCalendarView calendar = stat.dateView.calendarView;
        RecyclerView days = calendar.fragments.get(calendar.selectedPage).recyclerView;
        await(() -> dayCell(days, "1") != null);
        dayCell(days, "1").performClick();
        idle();
        assertEquals(firstOfLastMonth, stat.selectedDate);
        await(() -> texts(list, R.id.index_edit).equals(Arrays.asList("早睡")));
        assertEquals("0", stat.foodCalorieText.getText().toString());
        assertEquals("0", stat.sportCalorieText.getText().toString());
        assertEquals(View.VISIBLE, stat.dateView.todayButton.getVisibility());

        click(stat, R.id.nextMonthButton);
        await(() -> thisMonth.contentEquals(stat.dateView.monthTitle.getText()));
        click(stat, R.id.todayButton);
        assertEquals(DietPlanHelper.todayString(), stat.selectedDate);
        await(() -> texts(list, R.id.index_edit).size() == 2);
        assertEquals("174", stat.foodCalorieText.getText().toString());
        assertEquals(View.GONE, stat.dateView.todayButton.getVisibility());
    }

    /** The calendar cell (star_background) of the given day of month. */
    private static View dayCell(RecyclerView days, String dayOfMonth) {
        for (int i = 0; i < days.getChildCount(); i++) {
            View cell = days.getChildAt(i);
            TextView number = cell.findViewById(R.id.day_number);
            if (number != null && dayOfMonth.contentEquals(number.getText())) return cell.findViewById(R.id.star_background);
        }
        return null;
    }
}
