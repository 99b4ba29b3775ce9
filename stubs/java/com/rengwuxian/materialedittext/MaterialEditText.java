// Stand-in for MaterialEditText (com.rengwuxian.materialedittext), whose served build extends the pre-AndroidX support library: only what this app calls.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** An edit text; the layouts' floating-label attributes are not drawn. */
public class MaterialEditText extends AppCompatEditText {

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
