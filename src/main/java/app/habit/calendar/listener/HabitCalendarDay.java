/*
 * Mutable model for one habit calendar cell: its date parts, its date key string, and its record
 * and selection flags.
 */
package app.habit.calendar.listener;

public class HabitCalendarDay {
    public int year;
    public int month;
    public int dayOfMonth;
    public String date;
    public boolean hasRecord;
    public boolean selected;
}
