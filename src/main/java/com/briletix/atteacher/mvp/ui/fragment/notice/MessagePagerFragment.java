/*
 * Shows a fixed list of three default Demo entries in a RecyclerView through MyMessageAdapter,
 * with no loading and no click handling. newInstance keeps the given position only in a field, not
 * in the arguments Bundle.
 */
package com.briletix.atteacher.mvp.ui.fragment.notice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.lxj.xpopupext.R;
import com.briletix.atteacher.mvp.model.entity.Demo;
import com.briletix.atteacher.mvp.ui.adapter.MyMessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessagePagerFragment extends BaseFragment {
    public static MessagePagerFragment newInstance(int postion) {
        Bundle args = new Bundle();
        MessagePagerFragment fragment = new MessagePagerFragment();
        fragment.setArguments(args);
        fragment.postion = postion;
        return fragment;
    }

    int postion;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    MyMessageAdapter myMessAdapter;

    /**
     * This override supplies the go_message layout as the fragment's view, while initView below
     * returns null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.briletix.faqs.student.R.layout.go_message, container, false);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Three new Demo objects are bound with the item_news layout each time initData runs,
        // replacing any earlier adapter.
        List<Demo> data = new ArrayList<>();
        data.add(new Demo());
        data.add(new Demo());
        data.add(new Demo());
        myMessAdapter = new MyMessageAdapter(com.briletix.faqs.student.R.layout.item_news, data);
        mRecyclerView.setAdapter(myMessAdapter);

    }

    @Override
    public void setData(Object data) {

    }
}
