// Stand-in for hongyang's FlowLayout (com.zhy.view.flowlayout), which the registry does not serve: only what this app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Gives a TagFlowLayout one view per item of its list. A selection set here is taken by the layout
 * the next time it builds its tags (setAdapter or notifyDataChanged).
 */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> mDatas;
    private Set<Integer> mSelected;
    private OnDataChangedListener mListener;

    public TagAdapter(List<T> datas) {
        mDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public void setSelectedList(int... positions) {
        Set<Integer> set = new HashSet<>();
        for (int p : positions) set.add(p);
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> set) {
        mSelected = new HashSet<>(set);
    }

    public void notifyDataChanged() {
        if (mListener != null) mListener.onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mListener = listener;
    }

    Set<Integer> takeSelected() {
        Set<Integer> set = mSelected;
        mSelected = null;
        return set;
    }
}
