package com.ralredex.dietplan.widget.calendar;

import java.io.Serializable;

/**
 * One day of the calendar widget. Months run 1..12; week is the day of the week, 0 for Sunday up
 * to 6 for Saturday. currentMonth means the day belongs to the month a page shows, currentDay
 * that it is today. A scheme is an optional text mark (with a colour) that the month views draw.
 * Equality and ordering use only year, month and day.
 */
public final class Calendar implements Serializable, Comparable<Calendar> {

    private int year;
    private int month;
    private int day;
    /** -1 until set or first computed from the date. */
    private int week = -1;
    private boolean currentMonth;
    private boolean currentDay;
    private String scheme;
    private int schemeColor;

    public Calendar() {
    }

    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
        this.week = -1;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
        this.week = -1;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
        this.week = -1;
    }

    /** Day of the week, 0 = Sunday .. 6 = Saturday. */
    public int getWeek() {
        if (week < 0 && year > 0 && month > 0 && day > 0) {
            week = CalendarUtil.getWeekFormCalendar(this);
        }
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public boolean hasScheme() {
        return scheme != null && scheme.length() > 0;
    }

    public void clearScheme() {
        scheme = null;
        schemeColor = 0;
    }

    /** Copies the scheme of another day onto this one (or clears it when that day has none). */
    public void mergeScheme(Calendar other) {
        if (other == null) {
            clearScheme();
            return;
        }
        scheme = other.scheme;
        schemeColor = other.schemeColor;
    }

    /** True when both days fall in the same year and month. */
    public boolean isSameMonth(Calendar other) {
        return other != null && year == other.year && month == other.month;
    }

    /**
     * Local time of 00:00:00.000 on this day.
     */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, 0, 0, 0);
        return c.getTimeInMillis();
    }

    /** Negative, zero or positive as this day is before, on or after the other (null sorts first). */
    @Override
    public int compareTo(Calendar other) {
        if (other == null) {
            return 1;
        }
        if (year != other.year) {
            return year < other.year ? -1 : 1;
        }
        if (month != other.month) {
            return month < other.month ? -1 : 1;
        }
        if (day != other.day) {
            return day < other.day ? -1 : 1;
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar other = (Calendar) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    /** yyyyMMdd, also the key of the scheme maps. */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" + month : String.valueOf(month)) + (day < 10 ? "0" + day : String.valueOf(day));
    }
}
