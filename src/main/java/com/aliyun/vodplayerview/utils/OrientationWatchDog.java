/*
 * Turns raw sensor angles from an OrientationEventListener into portrait, forward-landscape and
 * reverse-landscape callbacks. Each callback is told whether the phone came from the other family.
 * The last reported family is kept in mLastOrientation and starts as portrait, so the first
 * landscape reading counts as coming from portrait. Call setOnOrientationListener and startWatch
 * to receive events. destroy stops the sensor and drops both listeners, after which startWatch
 * does nothing.
 */
package com.aliyun.vodplayerview.utils;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * 屏幕方向监听：手机转到竖屏、正横屏、反横屏时通知
 */
public class OrientationWatchDog {

    private enum Orientation {
        Port, Land
    }

    private OrientationEventListener mLandOrientationListener;
    private OnOrientationListener mOrientationListener;
    /**
     * Changes only when a callback fires; angles in the gaps between the ranges leave it
     * unchanged.
     */
    private Orientation mLastOrientation = Orientation.Port;

    public OrientationWatchDog(Context context) {
        mLandOrientationListener = new OrientationEventListener(context.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                onOrientation(orientation);
            }
        };
    }

    void onOrientation(int orientation) {
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN || mOrientationListener == null) {
            return;
        }
        // Angles between the ranges, such as 45 or 200, match nothing and fire nothing, so small
        // tilts near a boundary do not flip the state. 270 is forward landscape and 90 is reverse
        // landscape.
        boolean isPortrait = orientation < 30 || orientation > 330;
        boolean isLandForward = orientation > 240 && orientation < 300;
        boolean isLandReverse = orientation > 60 && orientation < 120;
        if (isPortrait) {
            mOrientationListener.changedToPortrait(mLastOrientation == Orientation.Land);
            mLastOrientation = Orientation.Port;
        } else if (isLandForward) {
            mOrientationListener.changedToLandForwardScape(mLastOrientation == Orientation.Port);
            mLastOrientation = Orientation.Land;
        } else if (isLandReverse) {
            mOrientationListener.changedToLandReverseScape(mLastOrientation == Orientation.Port);
            mLastOrientation = Orientation.Land;
        }
    }

    public void startWatch() {
        // If the device cannot report orientation, the listener stays disabled and no callbacks
        // arrive.
        if (mLandOrientationListener != null && mLandOrientationListener.canDetectOrientation()) {
            mLandOrientationListener.enable();
        }
    }

    public void stopWatch() {
        if (mLandOrientationListener != null) {
            mLandOrientationListener.disable();
        }
    }

    public void destroy() {
        stopWatch();
        mLandOrientationListener = null;
        mOrientationListener = null;
    }

    public void setOnOrientationListener(OnOrientationListener listener) {
        mOrientationListener = listener;
    }

    public interface OnOrientationListener {
        /**
         * 转为正横屏
         *
         * @param fromPort 是否从竖屏转过来
         */
        void changedToLandForwardScape(boolean fromPort);

        /**
         * 转为反横屏
         */
        void changedToLandReverseScape(boolean fromPort);

        /**
         * 转为竖屏
         *
         * @param fromLand 是否从横屏转过来
         */
        void changedToPortrait(boolean fromLand);
    }
}
