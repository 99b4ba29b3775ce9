// Stand-in for XPopup (com.lxj.xpopup), which the registry does not serve: only what this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

/**
 * A popup: a layer over the whole content of the activity's window that holds a container with
 * the popup's own layout (getImplLayoutId). The first show inflates it and calls onCreate; show and
 * dismiss call onShow/onDismiss and the builder's XPopupCallback.
 */
public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    /** Holds the inflated impl layout; each kind of popup places it in this layer. */
    protected PopupContainer popupContentView;
    private boolean created;
    private boolean showing;
    private PopupAnimator popupAnimator;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /** The animator for the builder's popupAnimation, or null to show and hide at once. */
    protected PopupAnimator getPopupAnimator() {
        if (popupInfo.popupAnimation == PopupAnimation.TranslateAlphaFromBottom) {
            return new PopupAnimator(popupContentView) {
                @Override
                public void initAnimator() {
                    targetView.setAlpha(0f);
                }

                @Override
                public void animateShow() {
                    targetView.setTranslationY(targetView.getHeight() > 0 ? targetView.getHeight() : getResources().getDisplayMetrics().heightPixels / 4f);
                    targetView.animate().alpha(1f).translationY(0).setDuration(animationDuration).start();
                }

                @Override
                public void animateDismiss() {
                    targetView.animate().alpha(0f).translationY(targetView.getHeight()).setDuration(animationDuration).start();
                }
            };
        }
        // With no popupAnimation set, the popup appears and goes at once in this stub, and its
        // shadow does not fade; XPopup gives each kind of popup a default show and dismiss
        // animation.
        return null;
    }

    /** Lays the content container out in this layer; each kind of popup sets its own place. */
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER);
    }

    /** Called on each show after the layer is attached; a popup placed by another view moves here. */
    protected void beforeLayoutOnShow() {
    }

    private void create() {
        popupContentView = new PopupContainer(getContext());
        popupContentView.maxWidth = getMaxWidth();
        popupContentView.maxHeight = getMaxHeight();
        popupContentView.popupWidth = getPopupWidth();
        popupContentView.popupHeight = getPopupHeight();
        popupContentView.setClickable(true);
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), popupContentView, true);
        }
        addView(popupContentView, getContentLayoutParams());
        // hasBlurBg gets the same flat shadow colour as hasShadowBg here; XPopup blurs the window
        // content behind the popup instead.
        if (popupInfo.hasShadowBg || popupInfo.hasBlurBg) {
            setShadowBackground();
        }
        onCreate();
        created = true;
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated();
    }

    protected void setShadowBackground() {
        setBackgroundColor(0x7F000000);
    }

    public BasePopupView show() {
        if (showing) return this;
        if (!created) create();
        ViewGroup root = findActivity(getContext()).getWindow().getDecorView().findViewById(android.R.id.content);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        beforeLayoutOnShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow();
        requestFocus();
        popupAnimator = getPopupAnimator();
        if (popupAnimator != null) {
            popupAnimator.initAnimator();
            post(popupAnimator::animateShow);
        }
        if (popupInfo.autoOpenSoftInput) {
            EditText editText = findEditText(popupContentView);
            if (editText != null) {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        if (popupAnimator != null) {
            popupAnimator.animateDismiss();
            postDelayed(this::doAfterDismiss, popupAnimator.animationDuration);
        } else {
            doAfterDismiss();
        }
    }

    private void doAfterDismiss() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss();
    }

    public boolean isShow() {
        return showing;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                boolean handled = popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed();
                if (!handled && popupInfo.dismissOnBackPressed) dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** A tap outside the popup's content dismisses it when dismissOnTouchOutside is on. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            int[] layer = new int[2];
            int[] content = new int[2];
            getLocationInWindow(layer);
            popupContentView.getLocationInWindow(content);
            Rect rect = new Rect(content[0], content[1], content[0] + popupContentView.getWidth(),
                    content[1] + popupContentView.getHeight());
            if (!rect.contains((int) event.getX() + layer[0], (int) event.getY() + layer[1])) {
                dismiss();
            }
        }
        return true;
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static Activity findActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** The popup's content frame: its size is the impl layout's, held to the popup's limits. */
    protected static class PopupContainer extends FrameLayout {
        int maxWidth, maxHeight, popupWidth, popupHeight;

        PopupContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            widthMeasureSpec = limit(widthMeasureSpec, popupWidth, maxWidth);
            heightMeasureSpec = limit(heightMeasureSpec, popupHeight, maxHeight);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        private static int limit(int spec, int exact, int max) {
            int size = MeasureSpec.getSize(spec);
            if (exact > 0) return MeasureSpec.makeMeasureSpec(exact, MeasureSpec.EXACTLY);
            if (max > 0 && (MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED || size > max)) {
                int mode = MeasureSpec.getMode(spec) == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST;
                return MeasureSpec.makeMeasureSpec(max, mode);
            }
            return spec;
        }
    }
}
