/*
 * Lays picker wheels side by side in a centred horizontal row, each added through
 * settlePickerView.
 */
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * A row of wheels sharing the width equally.
 */
public class TimeVideoPicPickerViewGroup extends LinearLayout {

    public TimeVideoPicPickerViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Width 0 with weight 1 gives every wheel added here an equal share of the row's width.
     */
    protected void settlePickerView(PickerView pickerView) {
        addView(pickerView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
}
