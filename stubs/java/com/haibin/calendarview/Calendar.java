// Stand-in for CalendarView by huanghaibin (com.haibin.calendarview), which the registry does not serve: only what this app calls.
package com.haibin.calendarview;

/** A date (month 1 to 12). toString gives yyyyMMdd, the key of setSchemeDate's map. */
public class Calendar {
    private int year;
    private int month;
    private int day;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    @Override
    public String toString() {
        return String.format(java.util.Locale.US, "%04d%02d%02d", year, month, day);
    }
}
