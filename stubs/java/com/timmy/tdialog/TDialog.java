// Stand-in for TDialog (com.timmy.tdialog), which the registry does not serve: only what this app calls.
package com.timmy.tdialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

/**
 * A dialog fragment showing a layout at a share of the screen's size; clicks on the given ids go to
 * the click listener.
 */
public class TDialog extends DialogFragment {
    private FragmentManager mFragmentManager;
    private int mLayoutRes;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private float mDimAmount = 0.2f;
    private int[] mClickIds = new int[0];
    private OnViewClickListener mListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(mLayoutRes, container, false);
        BindViewHolder holder = new BindViewHolder(view);
        for (int id : mClickIds) {
            View child = view.findViewById(id);
            if (child != null) child.setOnClickListener(v -> {
                if (mListener != null) mListener.onViewClick(holder, v, this);
            });
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(mWidth, mHeight);
            window.setDimAmount(mDimAmount);
        }
    }

    public TDialog show() {
        show(mFragmentManager, "TDialog");
        return this;
    }

    public static class Builder {
        private final TDialog mDialog = new TDialog();

        public Builder(FragmentManager fragmentManager) {
            mDialog.mFragmentManager = fragmentManager;
        }

        public Builder setLayoutRes(int layoutRes) {
            mDialog.mLayoutRes = layoutRes;
            return this;
        }

        public Builder setScreenWidthAspect(Context context, float aspect) {
            mDialog.mWidth = (int) (screen(context).widthPixels * aspect);
            return this;
        }

        public Builder setScreenHeightAspect(Context context, float aspect) {
            mDialog.mHeight = (int) (screen(context).heightPixels * aspect);
            return this;
        }

        public Builder setDimAmount(float dim) {
            mDialog.mDimAmount = dim;
            return this;
        }

        public Builder addOnClickListener(int... ids) {
            mDialog.mClickIds = ids;
            return this;
        }

        public Builder setOnViewClickListener(OnViewClickListener listener) {
            mDialog.mListener = listener;
            return this;
        }

        public TDialog create() {
            return mDialog;
        }

        private static DisplayMetrics screen(Context context) {
            return context.getResources().getDisplayMetrics();
        }
    }
}
