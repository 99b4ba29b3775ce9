/*
 * Bottom popup for choosing domains. It starts from a copy of the given list, shows the chosen
 * entries in a horizontal list where each can be deleted, and adds new ones picked in a three-row
 * linkage view. Submitting hands the current list to the Interfaces callback and closes;
 * cancelling closes without calling back. Each new pick is put at the front and the adapter's data
 * is reset to the list.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.briletix.atteacher.app.db.bean.AppSyncData;
import com.briletix.atteacher.app.utils.ToastUtil;
import com.briletix.atteacher.app.widget.linkageLocal.ThreeRowLinkageView;
import com.briletix.atteacher.mvp.model.entity.ItemDomain;
import com.briletix.atteacher.mvp.ui.adapter.DomainAdapter;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class AddDomainPopupDialog extends BottomPopupView {
    @BindView(R.id.hScrollView)
    HorizontalScrollView hScrollView;
    @BindView(R.id.hrecyclerView)
    RecyclerView hrecyclerView;
    DomainAdapter adapter;
    /**
     * Built as a new list in the constructor, so the caller's list is not changed by this popup;
     * new picks are inserted here.
     */
    List<ItemDomain> itemDomains;
    private Interfaces interfaces;
    @BindView(R.id.linkage)
    ThreeRowLinkageView linkage;
    public AddDomainPopupDialog(Context context ,List<ItemDomain> mdata) {
        super(context);
        itemDomains=new ArrayList<>();
        itemDomains.addAll(mdata);
    }

    public void setInterfaces(Interfaces interfaces) {
        this.interfaces = interfaces;
    }
    @OnClick({ R.id.tvSubmit, R.id.tvCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvSubmit:
                // An empty selection is refused with a toast and the popup stays open.
                if(itemDomains.size()==0){
                    ToastUtil.showMessage("最少选一项");
                    return;
                }
                if(interfaces!=null){
                    interfaces.submitDomain(itemDomains);
                }
                dismiss();
                break;
        }


    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // initDomain runs first so the adapter exists before the linkage view is shown and can
        // report a pick.
        initDomain();
        initLinkage();

    }

    private void initDomain() {
        ArmsUtils.configRecyclerView(hrecyclerView, new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new DomainAdapter();
        hrecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that FastClickUtil judges too quick are ignored before any row is removed.
                if (FastClickUtil.isFastClick()) return;
                if (view.getId() == R.id.ivDel) {
                    adapter.remove(position);
                    adapter.notifyItemChanged(position);
                }
            }
        });
        OverScrollDecoratorHelper.setUpOverScroll(hScrollView);
        adapter.setNewData(itemDomains);

    }

    private void initLinkage() {
        linkage.setInterfaces(new com.briletix.atteacher.app.widget.linkageLocal.LinkageRowI() {
            @Override
            public void onClickFinalRow(AppSyncData data, String content) {
                // Empty content is ignored, and content already in the list is refused with a
                // toast, so each domain text appears once. A new pick goes to index 0, so the
                // latest choice shows first.
                if(!TextUtils.isEmpty(content)){
                    if(adapter!=null){
                        if(isSelected(content)){
                            ToastUtil.showMessage("已选择了："+ content);
                            return;
                        }
                        ItemDomain item=new ItemDomain(content,data);
                        itemDomains.add(0,item);
                        adapter.setNewData(itemDomains);
                    }
                }
            }
        }).show();
    }

    /**
     * Linear scan comparing content strings exactly; e.g. with entries A and B, picking B again
     * returns true.
     */
    public boolean isSelected(String content){
        for (ItemDomain itemDomain : itemDomains) {
            if(itemDomain.getContent().equals(content)){
                return true;
            }
        }
        return false;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_add_domain;
    }


    public interface Interfaces {
        void submitDomain(List<ItemDomain> mdata );
    }

}
