/*
 * Draws a weekly grid: a left column of hour labels, a header of weekday names with optional
 * dates, and seven day columns of twenty-four one-hour rows. setTechTimeData supplies one
 * TeachSheetData per day and triggers a redraw. onDraw paints each day's three range lists as
 * colored blocks, converting each start and stop time to a row index through hourIndex. Height is
 * fixed by the header and row sizes, while width follows the parent.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one.sheet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 一周课表：每列一天（周一到周日，列头为星期与日期），每行一小时；可约时段、他人已约时段与自己的预约分色显示。
 */
public class TeachSheetView extends View {

    public static final String[] WEEKS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /**
     * Row boundaries; a range is drawn from the row of its start to the row of its stop. A stop of
     * "00:00" is the next midnight, and a range inside one hour fills that hour's row.
     */
    public static final String[] HOURS = {"00:00", "01:00", "02:00", "03:00", "04:00", "05:00", "06:00",
            "07:00", "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00",
            "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "24:00"};

    private static final int COLOR_LINE = 0xFFE5E5E5;
    private static final int COLOR_TEXT = 0xFF666666;
    private static final int COLOR_ENABLE = 0xFFD8F1F0;
    private static final int COLOR_LOCK = 0xFFCCCCCC;
    private static final int COLOR_MINE = 0xFF51BAB7;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel sizes converted once from dp in the constructor: 24dp per hour row, 40dp for the
     * weekday header, and 44dp for the hour-label column.
     */
    private final float mRowHeight;
    private final float mHeaderHeight;
    private final float mTimeWidth;

    private List<TeachSheetData> mData = new ArrayList<>();

    public TeachSheetView(Context context) {
        this(context, null);
    }

    public TeachSheetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeachSheetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRowHeight = dp(24);
        mHeaderHeight = dp(40);
        mTimeWidth = dp(44);
        mLinePaint.setColor(COLOR_LINE);
        mLinePaint.setStrokeWidth(dp(0.5f));
        mTextPaint.setColor(COLOR_TEXT);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * One entry per column of WEEKS, in that order; a null list clears the sheet.
     */
    public void setTechTimeData(List<TeachSheetData> data) {
        // The given list is kept as it is rather than copied, so changes to it show only on the
        // next redraw.
        mData = data == null ? new ArrayList<>() : data;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // There are 24 rows between the 25 boundaries of HOURS. With one pixel per dp and no
        // padding, the wanted height is 40 + 24 × 24 = 616. resolveSize uses the spec's size if it
        // is exact, or the smaller of the two if it is capped.
        int height = (int) (mHeaderHeight + mRowHeight * (HOURS.length - 1)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + mTimeWidth;
        float top = getPaddingTop() + mHeaderHeight;
        float columnWidth = (getWidth() - getPaddingRight() - left) / WEEKS.length;
        // ascent is negative, so subtracting this average from a y value centers the text
        // vertically on that y.
        float textOffset = (mTextPaint.descent() + mTextPaint.ascent()) / 2;

        for (int i = 0; i < WEEKS.length; i++) {
            // A list with fewer than seven entries leaves the later columns with only the weekday
            // name.
            TeachSheetData day = i < mData.size() ? mData.get(i) : null;
            float x = left + columnWidth * i;
            float cx = x + columnWidth / 2;
            canvas.drawText(WEEKS[i], cx, getPaddingTop() + mHeaderHeight / 3 - textOffset, mTextPaint);
            if (day != null && day.sheetDate != null) {
                canvas.drawText(day.sheetDate, cx, getPaddingTop() + mHeaderHeight * 2 / 3 - textOffset, mTextPaint);
            }
            if (day != null) {
                // Painted in this order so later lists cover earlier ones where they overlap: mine
                // over lock over enable.
                drawRanges(canvas, day.enableData, COLOR_ENABLE, x, top, columnWidth);
                drawRanges(canvas, day.lockData, COLOR_LOCK, x, top, columnWidth);
                drawRanges(canvas, day.mineData, COLOR_MINE, x, top, columnWidth);
            }
        }

        // Grid lines are drawn after the fills so they stay visible over them. Only the first 24
        // boundaries get a label, centered in their row.
        for (int row = 0; row < HOURS.length; row++) {
            float y = top + mRowHeight * row;
            canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, mLinePaint);
            if (row < HOURS.length - 1) {
                canvas.drawText(HOURS[row], getPaddingLeft() + mTimeWidth / 2, y + mRowHeight / 2 - textOffset, mTextPaint);
            }
        }
        for (int i = 0; i <= WEEKS.length; i++) {
            float x = left + columnWidth * i;
            canvas.drawLine(x, getPaddingTop(), x, top + mRowHeight * (HOURS.length - 1), mLinePaint);
        }
    }

    private void drawRanges(Canvas canvas, List<TeachSheetTime> ranges, int color, float x, float top, float columnWidth) {
        mFillPaint.setColor(color);
        for (TeachSheetTime range : ranges) {
            int start = hourIndex(range.startTime, false);
            int stop = hourIndex(range.stopTime, true);
            if (start < 0 || stop < 0) {
                continue;
            }
            // Examples: 09:30–11:15 gives start 9 and stop 12, filling three rows. 23:00–00:00
            // gives stop 0, which becomes 24. 10:00–10:00 gives stop 10, which is raised to 11.
            if (stop == 0) {
                stop = HOURS.length - 1;
            } else if (stop <= start) {
                stop = Math.min(start + 1, HOURS.length - 1);
            }
            canvas.drawRect(x + 1, top + mRowHeight * start + 1, x + columnWidth - 1, top + mRowHeight * stop - 1, mFillPaint);
        }
    }

    /**
     * Returns a row boundary from 0 to 24, or -1 if the time cannot be read. An exact HOURS entry
     * matches first, which is the only way to get 24 because parsed hours stop at 23. Other text
     * is read as an hour and an optional minute, so 9:30 gives 9, or 10 when roundUp is set.
     */
    private static int hourIndex(String time, boolean roundUp) {
        int index = Arrays.asList(HOURS).indexOf(time);
        if (index >= 0 || time == null) {
            return index;
        }
        try {
            String[] parts = time.split(":");
            int hour = Integer.parseInt(parts[0].trim());
            int minute = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
            if (hour < 0 || hour > 23 || minute < 0 || minute > 59) {
                return -1;
            }
            return roundUp && minute > 0 ? hour + 1 : hour;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
