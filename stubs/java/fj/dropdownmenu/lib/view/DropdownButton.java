// Stand-in for DropDownMenu by FengTong (fj.dropdownmenu.lib), which the registry does not serve: only what this app calls.
package fj.dropdownmenu.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** The header of a dropdown column: the picked row's text and an arrow that points up while open. */
public class DropdownButton extends TextView {
    private CharSequence mText = "";

    public DropdownButton(Context context) {
        this(context, null);
    }

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    void show(CharSequence text, boolean open) {
        mText = text;
        setOpen(open);
    }

    void setOpen(boolean open) {
        setSelected(open);
        setText(mText + (open ? " \u25B4" : " \u25BE"));
    }
}
