/*
 * Vertical LinearLayoutManager that pages with a PagerSnapHelper so that each fling stops on one
 * item. It tracks the last scroll delta to tell whether a page leaving the screen was passed going
 * forward. Three events reach the listener: a page is selected when scrolling goes idle, the first
 * page arrives when a child attaches while the child count is one, and a page is released when its
 * view detaches. The snap helper and the child listener are attached with the RecyclerView window
 * attachment and removed on detachment.
 */
package com.company.business.video.ui.player.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向整页滑动的列表：一次停在一页，并通知页面的初始化、选中与离开
 */
public class PagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    /**
     * One snap helper per manager; it is attached to the RecyclerView in onAttachedToWindow and
     * detached in onDetachedFromWindow.
     */
    private final PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    /**
     * Needed to map a detached child view to its adapter position; it is null while not attached
     * to a window.
     */
    private RecyclerView mRecyclerView;
    /**
     * 最近一次滑动的位移，大于等于 0 为向下一页
     */
    private int mDrift;

    public PagerLayoutManager(Context context) {
        // Not reversed, so a positive dy moves toward later positions.
        super(context, VERTICAL, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        mPagerSnapHelper.attachToRecyclerView(view);
        // Child attach and detach events drive onInitComplete and onPageRelease.
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(this);
        // Detaching the snap helper removes its fling and scroll listeners along with the list.
        mPagerSnapHelper.attachToRecyclerView(null);
        mRecyclerView = null;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Records every requested delta, so a later detach can tell the direction of the scroll
        // that removed a page.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Selection is reported only when scrolling stops, so a page that is merely passed during
        // a fling is never selected.
        if (state == RecyclerView.SCROLL_STATE_IDLE && mOnViewPagerListener != null) {
            View snapView = mPagerSnapHelper.findSnapView(this);
            if (snapView != null) {
                int position = getPosition(snapView);
                // With 10 items, stopping on position 9 reports bottom = true.
                mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // 列表第一次显示出一页时
        if (mOnViewPagerListener != null && getChildCount() == 1) {
            // Fires whenever the child count is one at attach time, which is the case when the
            // first page appears.
            mOnViewPagerListener.onInitComplete();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        if (mOnViewPagerListener != null && mRecyclerView != null) {
            // A view that is no longer bound to the adapter gives NO_POSITION and is skipped.
            int position = mRecyclerView.getChildAdapterPosition(view);
            if (position != RecyclerView.NO_POSITION) {
                // A drift of 0 also counts as moving to the next page.
                mOnViewPagerListener.onPageRelease(mDrift >= 0, position);
            }
        }
    }

    public interface OnViewPagerListener {
        /**
         * 第一页显示出来
         */
        void onInitComplete();

        /**
         * 一页离开屏幕
         *
         * @param isNext 是否滑向下一页
         */
        void onPageRelease(boolean isNext, int position);

        /**
         * 滑动停在一页
         *
         * @param bottom 是否最后一页
         */
        void onPageSelected(int position, boolean bottom);
    }
}
