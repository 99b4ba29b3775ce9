/*
 * Shows a bottom sheet listing the domain names passed to the constructor. Tapping a row reports
 * that name to an optional listener and closes the sheet; the cancel view only closes it. onCreate
 * binds the annotated views before initAdapter runs, because the adapter setup works on the bound
 * recyclerView.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.R;

import java.util.List;

public class PickTeaDomainDialog extends BottomPopupView {
    @BindView(com.briletix.faqs.student.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set once in the constructor; the click handler indexes this list directly by the tapped
     * row's position.
     */
    List<String> domainNames = null;

    PickDomainListener pickDomainListener;

    /**
     * The listener is read at click time, so it can be set any time before a row is tapped; if it
     * is never set, a tap only dismisses.
     */
    public void setPickDomainListener(PickDomainListener pickDomainListener) {
        this.pickDomainListener = pickDomainListener;
    }

    public PickTeaDomainDialog(Context context,List<String> domainNames) {
        super(context);
        this.domainNames = domainNames;
    }

    @OnClick(com.briletix.faqs.student.R.id.tvCancel)
    public void onViewClicked(View view) {
       // Repeats the single id bound by @OnClick, so any other view passed in is ignored.
       if (view.getId() == com.briletix.faqs.student.R.id.tvCancel){
           dismiss();
       }
    }

    @Override
    protected int getImplLayoutId() {
        return com.briletix.faqs.student.R.layout.dialog_pick_tea_domain;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first, since initAdapter calls methods on recyclerView, which stays
        // null until ButterKnife fills it.
        ButterKnife.bind(this);
        initAdapter();
    }
    private void initAdapter() {
        BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter=new BaseQuickAdapter<String, BaseViewHolder>(com.briletix.faqs.student.R.layout.item_grade_subject_name,domainNames) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_content,item);
            }
        };
        ArmsUtils.configRecyclerView(recyclerView,new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The sheet closes after a tap whether or not a listener is registered; e.g.
                // tapping position 2 of ["A","B","C"] sends "C" and then dismisses.
                if (pickDomainListener!=null){
                    pickDomainListener.pickDomain(domainNames.get(position));
                }
                dismiss();
            }
        });
    }
    public interface PickDomainListener{
        void pickDomain(String name);
    }
}
