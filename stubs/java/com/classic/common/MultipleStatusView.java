// Stand-in for MultipleStatusView (com.classic.common), which the registry does not serve: only what this app calls.
package com.classic.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briletix.faqs.student.R;

/**
 * A layout whose own children are the content; showLoading/showEmpty/showError put the matching
 * status view (app:loadingView, app:emptyView, app:errorView, or a plain default) in their place,
 * and showContent brings the content back.
 */
public class MultipleStatusView extends RelativeLayout {

    private final int loadingLayoutId;
    private final int emptyLayoutId;
    private final int errorLayoutId;
    private View loadingView;
    private View emptyView;
    private View errorView;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultipleStatusView, defStyleAttr, 0);
        loadingLayoutId = a.getResourceId(R.styleable.MultipleStatusView_loadingView, R.layout.ui_msv_loading);
        emptyLayoutId = a.getResourceId(R.styleable.MultipleStatusView_emptyView, R.layout.ui_msv_empty);
        errorLayoutId = a.getResourceId(R.styleable.MultipleStatusView_errorView, R.layout.ui_msv_error);
        a.recycle();
    }

    public void showLoading() {
        loadingView = showStatus(loadingView, loadingLayoutId, null);
    }

    public void showLoading(String message) {
        loadingView = showStatus(loadingView, loadingLayoutId, message);
    }

    public void showEmpty() {
        emptyView = showStatus(emptyView, emptyLayoutId, null);
    }

    public void showEmpty(String message) {
        emptyView = showStatus(emptyView, emptyLayoutId, message);
    }

    public void showError() {
        errorView = showStatus(errorView, errorLayoutId, null);
    }

    public void showError(String message) {
        errorView = showStatus(errorView, errorLayoutId, message);
    }

    public void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean status = child == loadingView || child == emptyView || child == errorView;
            child.setVisibility(status ? View.GONE : View.VISIBLE);
        }
    }

    /** Shows this status view (inflated on first use) alone; a message goes to its first TextView. */
    private View showStatus(View view, int layoutId, String message) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(getChildAt(i) == view ? View.VISIBLE : View.GONE);
        }
        if (message != null) {
            TextView text = findTextView(view);
            if (text != null) text.setText(message);
        }
        return view;
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
