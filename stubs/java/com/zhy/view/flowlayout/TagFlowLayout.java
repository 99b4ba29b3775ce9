// Stand-in for hongyang's FlowLayout (com.zhy.view.flowlayout), which the registry does not serve: only what this app calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * A FlowLayout of tags from a TagAdapter. A click toggles the tag's selection (View.setSelected),
 * up to the maximum count (-1, the default, for no limit), then tells the click listener.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mAdapter;
    private int mMaxSelect = -1;
    private final Set<Integer> mSelected = new TreeSet<>();
    private OnTagClickListener mListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mListener = listener;
    }

    public void setMaxSelectCount(int count) {
        mMaxSelect = count;
    }

    public void setAdapter(TagAdapter adapter) {
        mAdapter = adapter;
        adapter.setOnDataChangedListener(this);
        mSelected.clear();
        onChanged();
    }

    public Set<Integer> getSelectedList() {
        return new TreeSet<>(mSelected);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged() {
        removeAllViews();
        Set<Integer> preset = mAdapter.takeSelected();
        if (preset != null) {
            mSelected.clear();
            mSelected.addAll(preset);
        }
        int count = mAdapter.getCount();
        for (Iterator<Integer> it = mSelected.iterator(); it.hasNext(); ) {
            if (it.next() >= count) it.remove();
        }
        for (int i = 0; i < count; i++) {
            final int position = i;
            View tag = mAdapter.getView(this, i, mAdapter.getItem(i));
            tag.setSelected(mSelected.contains(i));
            tag.setOnClickListener(v -> onTagClick(v, position));
            addView(tag);
        }
    }

    /**
     * Selection is shown with View.setSelected, so tag backgrounds must react to state_selected.
     * When the maximum count is reached, a click on an unselected tag does nothing. With a maximum
     * of one, the library would instead move the selection to the clicked tag.
     */
    private void onTagClick(View tag, int position) {
        if (mSelected.remove(position)) {
            tag.setSelected(false);
        } else if (mMaxSelect < 0 || mSelected.size() < mMaxSelect) {
            mSelected.add(position);
            tag.setSelected(true);
        }
        if (mListener != null) mListener.onTagClick(tag, position, this);
    }
}
