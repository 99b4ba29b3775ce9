// Stand-in for the Aliyun short-video demo module svideo.common (com.aliyun.svideo.common), which the registry does not serve: only what this app calls.
package com.aliyun.svideo.common.base;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/** A dialog listing names; tapping one tells the listener and closes the dialog. */
public class AlivcListSelectorDialogFragment extends DialogFragment {
    private FragmentManager mFragmentManager;
    private int mGravity = Gravity.CENTER;
    private boolean mCancelableOutside = true;
    private int mItemColor = Color.RED;
    private int mUnItemColor = Color.BLACK;
    private List<String> mData = new ArrayList<>();
    private int mAnimationRes;
    private OnListItemSelectedListener mListener;

    public interface OnListItemSelectedListener {
        void onClick(String name);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(mCancelableOutside);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // The item colour shows only while a row is pressed; otherwise rows use the unselected
        // colour.
        ColorStateList colors = new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{mItemColor, mUnItemColor});
        for (String name : mData) {
            TextView item = new TextView(requireContext());
            item.setText(name);
            item.setGravity(Gravity.CENTER);
            item.setTextColor(colors);
            item.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClick(name);
                }
                dismiss();
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        }
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(list);
        dialog.setContentView(scroll);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(mGravity);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (mAnimationRes != 0) {
                window.setWindowAnimations(mAnimationRes);
            }
        }
        return dialog;
    }

    /**
     * Ignored in this stub, unlike the demo's dialog, which marks the named item as the selected
     * one in the item colour.
     */
    public void setPosition(String name) {
    }

    public AlivcListSelectorDialogFragment show() {
        show(mFragmentManager, "AlivcListSelectorDialogFragment");
        return this;
    }

    public static class Builder {
        private final AlivcListSelectorDialogFragment mFragment = new AlivcListSelectorDialogFragment();

        public Builder(FragmentManager fragmentManager) {
            mFragment.mFragmentManager = fragmentManager;
        }

        public Builder setGravity(int gravity) {
            mFragment.mGravity = gravity;
            return this;
        }

        public Builder setCancelableOutside(boolean cancelable) {
            mFragment.mCancelableOutside = cancelable;
            return this;
        }

        public Builder setItemColor(int color) {
            mFragment.mItemColor = color;
            return this;
        }

        public Builder setUnItemColor(int color) {
            mFragment.mUnItemColor = color;
            return this;
        }

        public Builder setNewData(List<String> data) {
            mFragment.mData = data;
            return this;
        }

        public Builder setDialogAnimationRes(int res) {
            mFragment.mAnimationRes = res;
            return this;
        }

        public Builder setOnListItemSelectedListener(OnListItemSelectedListener listener) {
            mFragment.mListener = listener;
            return this;
        }

        public AlivcListSelectorDialogFragment create() {
            return mFragment;
        }
    }
}
