/*
 * Builds a row or column of icon toggle buttons, one per drawing tool in mAppliances, and unchecks
 * the others whenever one is checked. Check changes and clicks on these buttons become calls on an
 * OnApplianceClickListener, and unchecking the color or shape button reports id 0. Outside code
 * drives the bar through check, after getApplianceId has turned a tool name into a button id, and
 * through setShapeChanged, which picks which of the two shape buttons is shown.
 */
package com.briletix.atteacher.mvp.ui.activity.live.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.briletix.faqs.student.R;

/**
 * 工具选择
 */
public class LiveBoardApplianceView extends RadioGroup implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Icons are listed by button position. This array must keep the same length and order as mIds,
     * because initView walks this array and createRadioButton reads mIds at the same index.
     */
    private final int[] mAppliances = {
            R.drawable.ic_room_tool_chose, // 选择
            R.drawable.ic_room_tool_pencil, // 铅笔
            R.drawable.ic_room_tool_shape, // 形状 - 矩形
            R.drawable.ic_room_ellipse_shape, // 形状 - 椭圆形
            R.drawable.ic_room_tool_eraser, // 橡皮
            R.drawable.ic_room_tool_text, // 文字
            R.drawable.ic_room_tool_color, // 颜色
    };
    private final int[] mIds = {
            R.id.room_tool_chose, // 选择
            R.id.room_tool_pencil, // 铅笔
            R.id.room_tool_shape, // 形状 - 矩形
            R.id.room_tool_ellipse, // 形状 - 椭圆形
            R.id.room_tool_eraser, // 橡皮
            R.id.room_tool_text, // 文字
            R.id.room_tool_color, // 颜色
    };

    /**
     * Receives every report. While it is null, both onCheckedChanged and onClick return at once.
     */
    private OnApplianceClickListener mOnApplianceClickListener;

    public LiveBoardApplianceView(Context context) {
        this(context, null);
    }

    public LiveBoardApplianceView(Context context, AttributeSet attrs) {
        // The super constructor has already read the XML orientation from attrs, so initView can
        // lay the buttons out along it.
        super(context, attrs);
        initView();
    }

    private void initView() {
        final int width = getResources().getDimensionPixelSize(R.dimen.dp_25);
        final int height = getResources().getDimensionPixelSize(R.dimen.dp_25);
        final int margin = getResources().getDimensionPixelSize(R.dimen.dp_7);
        // Each tool gets a square dp_25 button. Every button after the first is spaced from its
        // neighbour by the dp_7 margin, on top in a vertical group and on the left in a horizontal
        // one.
        for (int i = 0; i < mAppliances.length; i++) {
            if (getOrientation() == VERTICAL) {
                final CompoundButton child = createRadioButton(i, width, height);
                addView(child, width, height);
                // LayoutParams here is RadioGroup's own type, which addView created with the given
                // width and height.
                final LayoutParams params = (LayoutParams) child.getLayoutParams();
                params.topMargin = i == 0 ? 0 : margin;
            } else {
                final CompoundButton child = createRadioButton(i, width, height);
                addView(child, width, height);
                final LayoutParams params = (LayoutParams) child.getLayoutParams();
                params.leftMargin = i == 0 ? 0 : margin;
            }
        }

        // The bar starts with the rectangle button shown and the ellipse button hidden, so only
        // one shape slot appears.
        setShapeChanged("rectangle");
    }

    private CompoundButton createRadioButton(int index, int width, int height) {
        final int id = mIds[index];
        final CheckBox radio = new CheckBox(getContext());
        radio.setId(id);
        // Removing the check-box mark leaves only the selector background and the icon to show the
        // checked state.
        radio.setButtonDrawable(null);
        Drawable drawable = getResources().getDrawable(mAppliances[index]);
        // setCompoundDrawables uses the drawable's current bounds, so they are set to the button
        // size first; otherwise the icon would stay at zero size.
        drawable.setBounds(0, 0, width, height);
        radio.setBackgroundResource(R.drawable.bg_room_appliance_selector);
        radio.setCompoundDrawables(drawable, null, null, null);

        // Buttons with the setting, angle or element id act through onClick, and the first two
        // start checked. Any other id reports through onCheckedChanged.
        if (id == R.id.room_tool_setting) {
            radio.setChecked(true);
            radio.setOnClickListener(this);
        } else if (id == R.id.room_tool_angle) {
            radio.setChecked(true);
            radio.setOnClickListener(this);
        } else if (id == R.id.room_tool_element) {
            radio.setOnClickListener(this);
        } else {
            radio.setOnCheckedChangeListener(this);
        }
        return radio;
    }

    /**
     * Does nothing when the group holds no button with the element id.
     */
    public void removePPT() {
        CompoundButton view = findViewById(R.id.room_tool_element);
        if (view != null) {
            removeView(view);
        }
    }

    /**
     * The children are CheckBoxes rather than RadioButtons, so RadioGroup's own one-checked rule
     * does not cover them, and this method keeps that rule instead.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // With no listener set, clearChecked is skipped as well.
        if (mOnApplianceClickListener == null)
            return;

        final int id = buttonView.getId();
        if (isChecked) {
            // The others are unchecked before the new id is reported. If color was checked and
            // shape is checked now, unchecking color first reports 0, which makes the fragment
            // hide both pickers, and then the shape id opens the shape picker. In the reverse
            // order, the 0 would close the picker that had just opened.
            clearChecked(id);
            mOnApplianceClickListener.onCheckedChanged(this, id);
        } else {
            // Only the color and shape buttons report being unchecked, and they report id 0 so the
            // listener can close their pickers. Other tools say nothing when unchecked.
            if (id == R.id.room_tool_color)
                mOnApplianceClickListener.onCheckedChanged(this, 0);
            else if (id == R.id.room_tool_shape)
                mOnApplianceClickListener.onCheckedChanged(this, 0);
        }
    }

    private void clearChecked(int checkedId) {
        for (int id : mIds) {
            if (id == checkedId)
                continue;

            // Each setChecked(false) here re-enters onCheckedChanged with isChecked set to false.
            CompoundButton compoundButton = findViewById(id);
            if (compoundButton != null && compoundButton.isChecked()) {
                compoundButton.setChecked(false);
            }
        }
    }

    /**
     * CompoundButton toggles its checked state before the click listener runs, so isChecked below
     * is the state after the click.
     */
    @Override
    public void onClick(View v) {
        if (mOnApplianceClickListener == null)
            return;

        final int id = v.getId();
        CompoundButton compoundButton = findViewById(id);

        if (id == R.id.room_tool_setting) {
            mOnApplianceClickListener.onColorClick(compoundButton != null && compoundButton.isChecked());
        } else if (id == R.id.room_tool_angle) {
            mOnApplianceClickListener.onAngleClick(compoundButton != null && compoundButton.isChecked());
        } else if (id == R.id.room_tool_element) {
            // The element button is unchecked straight away, so it acts as a push button rather
            // than a toggle.
            compoundButton.setChecked(false);
            mOnApplianceClickListener.onPptClick();
        }
    }

    /**
     * Returns false for an id that has no button in the group.
     */
    public boolean isButtonChecked(int id) {
        CompoundButton compoundButton = findViewById(id);
        return compoundButton != null && compoundButton.isChecked();
    }

    /**
     * Overrides RadioGroup.check to set the button directly, which goes through onCheckedChanged
     * just like a tap. An id of -1 from getApplianceId finds no view, so nothing changes, and
     * re-checking a button that is already checked fires no change.
     */
    @Override
    public void check(int id) {
        CompoundButton compoundButton = findViewById(id);
        if (compoundButton != null) {
            compoundButton.setChecked(true);
        }
    }

    /**
     * Maps a tool name to its button id. Null or any name not listed returns -1.
     */
    public int getApplianceId(String appliance) {
        if (appliance == null) {
            return -1;
        }
        switch (appliance) {
            case "pencil":
                return R.id.room_tool_pencil;
            case "rectangle":
                return R.id.room_tool_shape;
            case "ellipse":
                return R.id.room_tool_ellipse;
            case "eraser":
                return R.id.room_tool_eraser;
            case "text":
                return R.id.room_tool_text;
            case "selector":
                return R.id.room_tool_chose;
        }
        return -1;
    }

    public void setOnApplianceClickListener(OnApplianceClickListener onApplianceClickListener) {
        mOnApplianceClickListener = onApplianceClickListener;
    }

    /**
     * Any value other than "rectangle", null included, shows the ellipse button and hides the
     * rectangle one, so only one of the two is visible at a time.
     */
    public void setShapeChanged(String appliance) {
        boolean isRectangle = TextUtils.equals(appliance, "rectangle");
        CompoundButton view1 = findViewById(R.id.room_tool_shape);
        CompoundButton view2 = findViewById(R.id.room_tool_ellipse);
        if (view1 != null) {
            view1.setVisibility(isRectangle ? View.VISIBLE : View.GONE);
        }
        if (view2 != null) {
            view2.setVisibility(isRectangle ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Implemented by LiveBoardFragment. onCheckedChanged receives either a tool button id or 0
     * when the color or shape button is unchecked.
     */
    public interface OnApplianceClickListener {

        void onPptClick();

        void onColorClick(boolean checked);

        void onAngleClick(boolean checked);

        void onCheckedChanged(RadioGroup group, int checkedId);
    }
}
