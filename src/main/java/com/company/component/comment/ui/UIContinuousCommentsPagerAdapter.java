/*
 * A base PagerAdapter whose page object is the page View itself. instantiateItem gets the page
 * from the subclass's hydrate and adds it to the container, destroyItem removes it, and
 * isViewFromObject matches by identity.
 */
package com.company.component.comment.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * 评论分页适配器：子类通过 hydrate 为每个位置创建页面视图
 */
public abstract class UIContinuousCommentsPagerAdapter extends PagerAdapter {

    /** 为 position 创建页面，返回的对象必须是 View */
    protected abstract Object hydrate(ViewGroup container, int position);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = hydrate(container, position);
        // This cast throws ClassCastException if hydrate returns anything other than a View.
        container.addView((View) item);
        return item;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
