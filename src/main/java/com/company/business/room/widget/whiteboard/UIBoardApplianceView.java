/*
 * Builds a row or column of whiteboard tool buttons from two parallel arrays, one CheckBox per
 * entry, and reports tool changes to a single OnApplianceClickListener. Most tools report through
 * onCheckedChanged, which calls clearChecked to uncheck the others so that one of them stays on.
 * The angle and PPT buttons report through onClick instead and sit outside that exclusivity.
 * getApplianceId turns a tool name into a button id that callers can pass to check.
 * setShapeChanged swaps which of the rectangle and ellipse buttons is visible.
 */
package com.company.business.room.widget.whiteboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.company.business.room.R;

/**
 * 白板版本
 *
 */

public class UIBoardApplianceView extends RadioGroup implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Drawables for each button, index-aligned with mIds. Both arrays must keep the same length
     * and order, because createRadioButton reads the same position from each.
     */
    private final int[] mAppliances = new int[] {
            R.drawable.ic_room_tool_chose,
            R.drawable.ic_room_tool_pencil,
            R.drawable.ic_room_tool_color,
            R.drawable.ic_room_tool_shape,
            R.drawable.ic_room_ellipse_shape,
            R.drawable.ic_room_tool_eraser,
            R.drawable.ic_room_tool_text,
            R.drawable.ic_room_tool_angle,
            R.drawable.ic_room_tool_ppt};

    /**
     * Button ids. Position 7 is the angle toggle and position 8 the PPT button; createRadioButton
     * and onClick pick these out by index.
     */
    private final int[] mIds = new int[] {
            R.id.room_tool_chose,
            R.id.room_tool_pencil,
            R.id.room_tool_color,
            R.id.room_tool_shape,
            R.id.room_tool_ellipse,
            R.id.room_tool_eraser,
            R.id.room_tool_text,
            R.id.room_tool_angle,
            R.id.room_tool_ppt
    };

    private UIBoardApplianceView.OnApplianceClickListener mOnApplianceClickListener;

    public UIBoardApplianceView(Context context) {
        this(context, null);
    }

    public UIBoardApplianceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Each button is a 30dp square, with a 4dp gap before every button except the first.
        final int dp30 = getResources().getDimensionPixelSize(R.dimen.dp_30);
        final int dp4  = getResources().getDimensionPixelSize(R.dimen.dp_4);
        for (int i = 0; i < mAppliances.length; i++) {
            CompoundButton radioButton = createRadioButton(i, dp30);
            addView(radioButton, dp30, dp30);
            // Orientation is read once here, so changing it later leaves the gaps on the old axis.
            if (getOrientation() == LinearLayout.VERTICAL) {
                // addView with a width and height has already attached RadioGroup.LayoutParams, so
                // the cast holds and editing the margins in place takes effect at the next layout.
                RadioGroup.LayoutParams layoutParams = (RadioGroup.LayoutParams) radioButton.getLayoutParams();
                layoutParams.topMargin = i == 0 ? 0 : dp4;
            } else {
                RadioGroup.LayoutParams layoutParams = (RadioGroup.LayoutParams) radioButton.getLayoutParams();
                layoutParams.leftMargin = i == 0 ? 0 : dp4;
            }
        }
        // Starts with the rectangle button shown and the ellipse button hidden.
        setShapeChanged("rectangle");
    }

    public void setOnApplianceClickListener(UIBoardApplianceView.OnApplianceClickListener onApplianceClickListener) {
        mOnApplianceClickListener = onApplianceClickListener;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void check(int id) {
        // This replaces RadioGroup's own checking and only checks the CheckBox with that id. For
        // ordinary tools that fires onCheckedChanged, which clears the other tools and tells the
        // listener. An unknown id does nothing.
        CompoundButton radioButton = findViewById(id);
        if (radioButton != null) {
            radioButton.setChecked(true);
        }
    }

    /**
     * Maps a tool name to a button id in two steps: name to index, then index to id. "rectangle"
     * yields the shape button's id. Null, or any other name such as "color", returns -1.
     */
    public int getApplianceId(String applianceType) {
        int index = -1;
        if (applianceType != null) {
            switch (applianceType) {
                case "selector":
                    index = 0;
                    break;
                case "pencil":
                    index = 1;
                    break;
                case "text":
                    index = 2;
                    break;
                case "eraser":
                    index = 3;
                    break;
                case "rectangle":
                    index = 4;
                    break;
                case "ellipse":
                    index = 5;
                    break;
                default:
                    break;
            }
            if (index == 0) {
                return R.id.room_tool_chose;
            } else if (index == 1) {
                return R.id.room_tool_pencil;
            } else if (index == 2) {
                return R.id.room_tool_text;
            } else if (index == 3) {
                return R.id.room_tool_eraser;
            } else if (index == 4) {
                return R.id.room_tool_shape;
            } else if (index == 5) {
                return R.id.room_tool_ellipse;
            }
        }
        return index;
    }

    /**
     * Makes one checkable button with no check mark, showing only its left drawable centred
     * horizontally within the square.
     */
    private CompoundButton createRadioButton(int position, int buttonWidthHeight) {
        final int id = mIds[position];
        CheckBox radioButton = new CheckBox(getContext());
        radioButton.setId(id);
        radioButton.setButtonDrawable(null);
        Drawable drawable = getResources().getDrawable(mAppliances[position]);
        int width=drawable.getIntrinsicWidth();
        int height=drawable.getIntrinsicHeight() ;
        // Icons wider than the square shrink to 90% of it and keep their aspect ratio. With a 30px
        // square and a 40x40 icon, width becomes 27, height 27*40/40 = 27, and startPos (30-27)/2
        // = 1.
        if(buttonWidthHeight < width ){
            height= (int) (buttonWidthHeight * 0.9f) * height / width;
            width= (int) (buttonWidthHeight * 0.9f);

        }
        int startPos = (buttonWidthHeight - width) / 2;
        drawable.setBounds(startPos, 0, startPos + width, height);
        radioButton.setCompoundDrawables(drawable, null, null, null);
        // The angle toggle starts checked. Like the PPT button, it reports through onClick rather
        // than a checked-change callback, so clearChecked changes never reach the listener for
        // these two.
        if (id == mIds[7]) {
            radioButton.setChecked(true);
            radioButton.setOnClickListener(this);
        } else if (id == mIds[8]) {
            radioButton.setOnClickListener(this);
        } else {
            radioButton.setOnCheckedChangeListener(this);
        }
        return radioButton;
    }

    /**
     * Removes the PPT button. Later lookups of its id find nothing, and isButtonChecked and
     * clearChecked both handle that null.
     */
    public void removePPT() {
        CompoundButton button = findViewById(R.id.room_tool_ppt);
        removeView(button);
    }

    public void removeEys() {
        CompoundButton button = findViewById(R.id.room_tool_angle);
        removeView(button);
    }

    /**
     * Nothing is cleared or reported until a listener is set. A newly checked tool unchecks all
     * the others except the angle toggle. Unchecking color or shape reports id 0 so the listener
     * can close its picker.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mOnApplianceClickListener == null) {
            return;
        }
        int id = buttonView.getId();
        if (isChecked) {
            // Clearing runs first, so when the user moves off color or shape, the listener gets 0
            // from that button's unchecking before it gets the new id.
            clearChecked(id);
            mOnApplianceClickListener.onCheckedChanged(this, id);
        } else if (id == R.id.room_tool_color ) {
            mOnApplianceClickListener.onCheckedChanged(this, 0);
        } else if (id == R.id.room_tool_shape) {
            mOnApplianceClickListener.onCheckedChanged(this, 0);
        }
    }

    private void clearChecked(int exceptionId) {
        for (int i = 0; i < mIds.length; i++) {
            int id = mIds[i];
            // The angle toggle is skipped, so it stays on or off across tool changes.
            if (id == exceptionId || id == R.id.room_tool_angle) {
                continue;
            }
            CompoundButton radioButton = findViewById(id);
            if (radioButton != null && radioButton.isChecked()) {
                radioButton.setChecked(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnApplianceClickListener == null) {
            return;
        }
        int id = v.getId();
        CompoundButton radioButton = findViewById(id);
        // CompoundButton toggles its state before the click listener runs, so this is the angle
        // button's new state.
        if (id == R.id.room_tool_angle) {
            mOnApplianceClickListener.onAngleClick(radioButton != null && radioButton.isChecked());
        } else if (id == mIds[8]) {
            // PPT acts as a momentary button: the toggle from the click is undone at once, and
            // since it has no checked-change listener, only onPptClick is reported.
            radioButton.setChecked(false);
            mOnApplianceClickListener.onPptClick();
        }
    }

    public boolean isButtonChecked(int buttonId) {
        CompoundButton checkBox = findViewById(buttonId);
        return checkBox != null && checkBox.isChecked();
    }

    /**
     * Shows exactly one of the two shape buttons. "rectangle" shows the shape button; anything
     * else, null included, shows the ellipse button. Visibility alone does not change which button
     * is checked.
     */
    public void setShapeChanged(String shapeType) {
        boolean isRectangle = TextUtils.equals(shapeType, "rectangle");
        CompoundButton shape = findViewById(R.id.room_tool_shape);
        CompoundButton ellipse = findViewById(R.id.room_tool_ellipse);
        if (shape != null) {
            shape.setVisibility(isRectangle ? View.VISIBLE : View.GONE);
        }
        if (ellipse != null) {
            ellipse.setVisibility(isRectangle ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * checkedId is a button id, or 0 when color or shape has just been unchecked.
     */
    public interface OnApplianceClickListener {

        void onCheckedChanged(RadioGroup group, int checkedId);

        void onAngleClick(boolean isShow);

        void onPptClick();

    }
}
