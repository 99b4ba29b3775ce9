package top.defaults.view;

import android.content.Context;

/**
 * The wheel of the start/end hour pickers.
 */
public class Picker1View extends PickerView {

    public Picker1View(Context context) {
        super(context);
    }
}
