/*
 * Holds one timetable column: the weekday label given at construction, a date label set by the
 * caller, and three public interval lists for open time, locked time and the user's own time. Open
 * and locked intervals are added through methods that extend an existing interval whose stop
 * string equals the new start. Own intervals are always appended.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one.sheet;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TeachSheetData {//每日课表数据model
    public List<TeachSheetTime> enableData = new ArrayList<>();
    public List<TeachSheetTime> lockData = new ArrayList<>();
    public List<TeachSheetTime> mineData = new ArrayList<>();
    public String sheetDate;
    public String sheetWeek;

    public TeachSheetData(String week) {
        sheetWeek = week;
    }

    private void random() {
        int start = new Random().nextInt(TeachSheetView.HOURS.length / 2);
        int stop = new Random().nextInt(TeachSheetView.HOURS.length - start) + start;
        if (start == stop) {
            stop++;
        }
        enableData.add(new TeachSheetTime(TeachSheetView.HOURS[start], TeachSheetView.HOURS[stop]));
        if (new Random().nextBoolean()) {
            start = new Random().nextInt(stop - start) + start;
            stop = new Random().nextInt(stop - start) + start;
            if (start == stop) {
                stop++;
            }
            lockData.add(new TeachSheetTime(TeachSheetView.HOURS[start], TeachSheetView.HOURS[stop]));
        } else {
            start = new Random().nextInt(stop - start) + start;
            stop = new Random().nextInt(stop - start) + start;
            if (start == stop) {
                stop++;
            }
            mineData.add(new TeachSheetTime(TeachSheetView.HOURS[start], TeachSheetView.HOURS[stop]));
        }
    }

    /**
     * Scans in insertion order and extends, in place, only the first interval whose stop equals
     * the new start; for example, 09:00–10:00 plus 10:00–11:00 becomes a single 09:00–11:00 entry.
     * Matching is exact string equality. An interval that ends where an existing one starts is
     * appended separately, so the result depends on insertion order.
     */
    public void addEnableData(TeachSheetTime data) {
        for (int i = 0; i < enableData.size(); i++) {
            TeachSheetTime sheetData = enableData.get(i);
            if (TextUtils.equals(sheetData.stopTime, data.startTime)) {
                sheetData.stopTime = data.stopTime;
                return;
            }
        }
        enableData.add(data);
    }

    /**
     * No merging, so back-to-back bookings stay as separate entries.
     */
    public void addMineData(TeachSheetTime data) {
        mineData.add(data);
    }

    /**
     * Same forward-only merge as addEnableData, applied to the lock list.
     */
    public void addLockData(TeachSheetTime data) {
        for (int i = 0; i < lockData.size(); i++) {
            TeachSheetTime sheetData = lockData.get(i);
            if (TextUtils.equals(sheetData.stopTime, data.startTime)) {
                sheetData.stopTime = data.stopTime;
                return;
            }
        }
        lockData.add(data);
    }
}
