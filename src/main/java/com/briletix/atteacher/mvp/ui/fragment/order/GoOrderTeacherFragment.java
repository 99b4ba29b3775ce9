/*
 * Shows a list of order entries for a teacher tab, filled with three Demo objects bound through
 * OrderTeacherAdapter. The layout is inflated in onCreateView, which this class overrides
 * directly, while initView returns null. initData then attaches the adapter to the bound
 * RecyclerView.
 */
package com.briletix.atteacher.mvp.ui.fragment.order;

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
import com.briletix.atteacher.mvp.ui.adapter.OrderTeacherAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoOrderTeacherFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    int postion;
    OrderTeacherAdapter orderTeaApapter;


    /**
     * The position is written straight into the field, and the arguments bundle stays empty.
     */
    public static GoOrderTeacherFragment newInstance(int postion) {

        Bundle args = new Bundle();
        GoOrderTeacherFragment fragment = new GoOrderTeacherFragment();
        fragment.setArguments(args);
        fragment.postion = postion;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 此处的resId写fragment的布局id
        return inflater.inflate(com.briletix.faqs.student.R.layout.order_question, container, false);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * Three default-constructed Demo objects are bound, giving three rows laid out with
     * item_order_question.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        List<Demo> dl = new ArrayList<>();
        dl.add(new Demo());
        dl.add(new Demo());
        dl.add(new Demo());
        orderTeaApapter = new OrderTeacherAdapter(com.briletix.faqs.student.R.layout.item_order_question, dl);
        mRecyclerView.setAdapter(orderTeaApapter);


    }

    @Override
    public void setData(Object data) {
    }

}
