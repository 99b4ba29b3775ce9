// Stand-in for CalendarView by huanghaibin (com.haibin.calendarview), which the registry does not serve: only what this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one month as a grid of days (weeks start on Sunday), marks the scheme dates with a dot and
 * the selected day with a circle. A tap on a day selects it; moving to another month selects today
 * in the current month and day 1 in any other. Each selection is reported to the listener.
 */
public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_COLOR = 0xff51bab7;

    private final int mCurYear, mCurMonth, mCurDay;
    private int mYear, mMonth;
    private Calendar mSelected;
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurYear = mYear = now.get(java.util.Calendar.YEAR);
        mCurMonth = mMonth = now.get(java.util.Calendar.MONTH) + 1;
        mCurDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        mSelected = date(mYear, mMonth, mCurDay);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        mSchemes.putAll(schemes);
        invalidate();
    }

    /**
     * smoothScroll is ignored in this stub and the month changes at once, while the library
     * animates the move to the previous month when it is true.
     */
    public void scrollToPre(boolean smoothScroll) {
        moveMonth(-1);
    }

    /**
     * As with scrollToPre, smoothScroll is ignored here, unlike the library, which animates when
     * it is true.
     */
    public void scrollToNext(boolean smoothScroll) {
        moveMonth(1);
    }

    private void moveMonth(int delta) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(mYear, mMonth - 1, 1);
        c.add(java.util.Calendar.MONTH, delta);
        mYear = c.get(java.util.Calendar.YEAR);
        mMonth = c.get(java.util.Calendar.MONTH) + 1;
        select(mYear == mCurYear && mMonth == mCurMonth ? mCurDay : 1, false);
    }

    /**
     * This stub has no date range and makes no range check, so onCalendarOutOfRange is never
     * called, unlike the library, which reports a date outside its set range there.
     */
    private void select(int day, boolean isClick) {
        mSelected = date(mYear, mMonth, day);
        invalidate();
        if (mListener != null) mListener.onCalendarSelect(mSelected, isClick);
    }

    private static Calendar date(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /** Column (0 = Sunday) of the month's first day, and the number of days in the month. */
    private int[] monthShape() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(mYear, mMonth - 1, 1);
        return new int[]{c.get(java.util.Calendar.DAY_OF_WEEK) - 1, c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)};
    }

    private float headerHeight() {
        return 30 * mDensity;
    }

    private float rowHeight() {
        return 44 * mDensity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (headerHeight() + 6 * rowHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        float top = getPaddingTop();
        mPaint.setTextSize(13 * mDensity);
        mPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], getPaddingLeft() + (i + 0.5f) * cellWidth, top + headerHeight() * 0.65f, mPaint);
        }
        int[] shape = monthShape();
        for (int day = 1; day <= shape[1]; day++) {
            int cell = shape[0] + day - 1;
            float cx = getPaddingLeft() + (cell % 7 + 0.5f) * cellWidth;
            float cy = top + headerHeight() + (cell / 7 + 0.5f) * rowHeight();
            boolean selected = mSelected.getYear() == mYear && mSelected.getMonth() == mMonth && mSelected.getDay() == day;
            if (selected) {
                mPaint.setColor(SELECTED_COLOR);
                canvas.drawCircle(cx, cy, Math.min(cellWidth, rowHeight()) * 0.4f, mPaint);
            }
            boolean today = mYear == mCurYear && mMonth == mCurMonth && day == mCurDay;
            mPaint.setColor(selected ? Color.WHITE : today ? SELECTED_COLOR : Color.DKGRAY);
            mPaint.setTextSize(15 * mDensity);
            canvas.drawText(String.valueOf(day), cx, cy + 5 * mDensity, mPaint);
            if (mSchemes.containsKey(date(mYear, mMonth, day).toString())) {
                mPaint.setColor(selected ? Color.WHITE : SELECTED_COLOR);
                canvas.drawCircle(cx, cy + 12 * mDensity, 2.5f * mDensity, mPaint);
            }
        }
    }

    /**
     * Only a tap selects a day here; swiping sideways does not change the month, as it does in the
     * library's paged month view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
            float y = event.getY() - getPaddingTop() - headerHeight();
            int column = (int) ((event.getX() - getPaddingLeft()) / cellWidth);
            int[] shape = monthShape();
            int day = (int) (y / rowHeight()) * 7 + column - shape[0] + 1;
            if (y >= 0 && column >= 0 && column < 7 && day >= 1 && day <= shape[1]) {
                select(day, true);
                performClick();
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
