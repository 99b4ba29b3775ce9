package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A row of wheels; a narrow column (such as the "至" between start and end) takes only its own width.
 */
public class TimeGapPickerViewGroup extends TimeVideoPicPickerViewGroup {

    public TimeGapPickerViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void settlePickerView(Picker1View pickerView, boolean narrow) {
        if (narrow) addView(pickerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        else settlePickerView(pickerView);
    }
}
