/*
 * Bottom-navigation item that stacks an icon over an 11 sp title. setChecked swaps the icon and
 * the text colour. initialize stores both drawable ids and starts the item unchecked. Subclasses
 * change only the icon size, through iconSize.
 */
package com.briletix.atteacher.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * 底部导航的一项：图标在上、文字在下，选中时换成选中图标和主题色文字
 */
public class SpecialTab extends BaseTabItem {
    protected ImageView mIcon;
    protected TextView mTitle;
    private int mDefaultDrawable;
    private int mCheckedDrawable;
    private int mDefaultTextColor = Color.parseColor("#999999");
    private int mCheckedTextColor = Color.parseColor("#333333");

    public SpecialTab(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        mIcon = new ImageView(context);
        // iconSize is called while this constructor runs, before any subclass fields are set. An
        // override must therefore return a value that needs no subclass state.
        int size = AutoSizeUtils.dp2px(context, iconSize());
        layout.addView(mIcon, new LinearLayout.LayoutParams(size, size));
        mTitle = new TextView(context);
        mTitle.setTextSize(11);
        mTitle.setGravity(Gravity.CENTER);
        layout.addView(mTitle, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    protected int iconSize() {
        return 24;
    }

    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        mDefaultDrawable = drawableRes;
        mCheckedDrawable = checkedDrawableRes;
        mTitle.setText(title);
        // Every item starts unchecked. Until initialize has run, both drawable ids are still 0.
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        // Only the drawable and text colour change; size and layout stay the same in both states.
        mIcon.setImageResource(checked ? mCheckedDrawable : mDefaultDrawable);
        mTitle.setTextColor(checked ? mCheckedTextColor : mDefaultTextColor);
    }
}
