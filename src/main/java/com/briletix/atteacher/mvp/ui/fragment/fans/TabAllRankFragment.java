/*
 * Shows a short fan ranking for one tab. The fragment reads a TabCommon and a position from its
 * arguments, picks one of three presenter requests by the tab id, and fills a list whose first
 * three rows get medal images. The current user id comes from the global application user in
 * initData and is sent with the request. The presenter answers through cbReqList, which replaces
 * the adapter's rows. The adapter is built only after the arguments check passes, so the list
 * setup and the request happen together or not at all.
 */
package com.briletix.atteacher.mvp.ui.fragment.fans;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopupext.R;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.di.component.DaggerTabAllRankComponent;
import com.briletix.atteacher.mvp.contract.TabAllRankContract;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemFansRankList;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.presenter.TabAllRankPresenter;
import com.briletix.atteacher.mvp.ui.fragment.base.XswBaseFragment;

import java.util.List;
import java.util.Map;

public class TabAllRankFragment extends XswBaseFragment<TabAllRankPresenter> implements TabAllRankContract.View {
    public static TabAllRankFragment newInstance() {
        return new TabAllRankFragment();
    }

    /**
     * Stays -1 until initData copies the tab's id; the request branch in initData() treats any id
     * other than 1 or 2 as the pay list.
     */
    private int tabId = -1;

    /**
     * Stores the tab data and its child position under the keys initData reads back. A fragment
     * made by newInstance has no arguments, so its initData stops after reading the user id and
     * never builds the list or sends a request.
     */
    public static Fragment create(TabCommon data, int position) {
        TabAllRankFragment fragment = new TabAllRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TAB_CHILD_POSITION", position);
        bundle.putParcelable("KEY_TAB_DATA", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerTabAllRankComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Stays 0 when the application holds no user, and is then sent as "0".
     */
    int stuId = 0;

    @Override
    protected int getImplLayoutId() {
        return com.briletix.faqs.student.R.layout.fragment_all_rank;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //获取学生Id
        AppUser user = XswApplication.APP.user;
        if(user!=null){
            stuId = user.getId();
        }

        //获取传递的参数
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        TabCommon data = bundle.getParcelable("KEY_TAB_DATA");
        int tabPosition = bundle.getInt("KEY_TAB_CHILD_POSITION", -1);
        // A missing tab, or a position stored as -1 (the default when the key is absent), ends
        // setup here, before the recycler view gets an adapter.
        if (data == null || tabPosition == -1) {
            return;
        }
        tabId = data.getId();
        // The adapter has to exist before initData() sends the request, because cbReqList writes
        // into it.
        setView();

        initData();
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BaseQuickAdapter fansOrderAdapter;

    private void setView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        fansOrderAdapter = new BaseQuickAdapter<ItemFansRankList, BaseViewHolder>
                (com.briletix.faqs.student.R.layout.item_fans_order) {
            // The row counter lives in the adapter and is taken from the row's list position on
            // each convert() call, so a medal goes to list positions 0 to 2.
            int index = 1;
            protected void convert(BaseViewHolder helper, ItemFansRankList item) {
                // With one header view, the row at layout position 1 gives index 1 - 1 + 1 = 1 and
                // gets the first medal. Only indexes 1, 2 and 3 set an image.
                index = helper.getLayoutPosition() - getHeaderLayoutCount() + 1;
                MyUtils.loadImg(mContext,item.getPhoto(),com.briletix.faqs.student.R.drawable.record_tx,helper.getView(com.briletix.faqs.student.R.id.rivHead));
                helper.setText(com.briletix.faqs.student.R.id.tvName, item.getNickName()).setText(com.briletix.faqs.student.R.id.tvNum, item.getTimes());

                switch (index){
                    case 1:
                        helper.setImageDrawable(com.briletix.faqs.student.R.id.ivOrder,mContext.getResources().getDrawable(com.briletix.faqs.student.R.drawable.one));
                        break;
                    case 2:
                        helper.setImageDrawable(com.briletix.faqs.student.R.id.ivOrder,mContext.getResources().getDrawable(com.briletix.faqs.student.R.drawable.two));
                        break;
                    case 3:
                        helper.setImageDrawable(com.briletix.faqs.student.R.id.ivOrder,mContext.getResources().getDrawable(com.briletix.faqs.student.R.drawable.three));
                        break;
                }
                index++;
            }
        };
        // configRecyclerView attaches the linear layout manager before the adapter is set on the
        // next line.
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext));
        recyclerView.setAdapter(fansOrderAdapter);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {

    }

    private String time;

    private void initData() {
        Map<String, String> params = BaseParams.createParams();
        // Asks for three rows, the same count the adapter has medals for.
        params.put("rows","3");
        params.put("stuId",""+stuId);
        // Tab id 1 calls reqListView, 2 calls reqListComment, and any other id calls reqListPay,
        // all with the same params map.
        if(tabId==1){
            mPresenter.reqListView(params);
        }else if(tabId==2){
            mPresenter.reqListComment(params);
        }else{
            mPresenter.reqListPay(params);
        }
    }

    @Override
    public void cbReqList(List<ItemFansRankList> list) {
        // A null list leaves the rows already shown; a non-null list, even an empty one, replaces
        // them all.
        if(list!=null){
            fansOrderAdapter.setNewData(list);
        }
    }

}
