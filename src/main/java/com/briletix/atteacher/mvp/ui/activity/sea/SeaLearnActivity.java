/*
 * Main learning screen. A header icon opens a settings popup, two buttons open the my-questions
 * and publish-question screens, and a filter panel toggles a three-row linkage view with a yes/no
 * choice. A vertical list of sample entries opens SubjectDetailActivity. initData reads the user
 * from the application object and then builds the linkage view and the list. Every bound click
 * goes through allClick, which drops it when there is no user or when FastClickUtil reports a
 * quick repeat, and then dispatches on the view id. The filter's state lives in llDialog's
 * visibility and in isFinish.
 */
package com.briletix.atteacher.mvp.ui.activity.sea;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.linkageLocal.ThreeRowLinkageView;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.MultiItemSea;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.SeaMultiAdapter;
import com.briletix.atteacher.mvp.ui.dialog.SeaSetDialog;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

public class SeaLearnActivity extends XswBaseActivity {
    int userId = 0;
    AppUser user;
    @BindView(R.id.ivOneToOneSet)
    ImageView ivOneToOneSet;
    @BindView(R.id.tvSubmitQues)
    TextView tvSubmitQues;
    @BindView(R.id.tvMyQues)
    TextView tvMyQues;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llDialog)
    LinearLayout llDialog;
    @BindView(R.id.linkage)
    ThreeRowLinkageView linkage;
    /*      Filter begin */
    boolean isFinish = false;
    @BindView(R.id.ivYes)
    ImageView ivYes;
    @BindView(R.id.ivNo)
    ImageView ivNo;
    /*      Filter end */

    SeaMultiAdapter seaMultiAdapter;

    /**
     * Ids without a field (llFilter, tvUp, tvSubmit, llYes, llNo) are still wired to this method
     * through listeners kept in the binding.
     */
    @OnClick({R.id.ivOneToOneSet, R.id.tvMyQues, R.id.tvSubmitQues, R.id.llFilter, R.id.tvUp, R.id.tvSubmit,R.id.llYes, R.id.llNo})
    public void allClick(View v) {
        if (user==null){
            ToastUtils.showShortText("请先登录");
            return;
        }
        // The login check runs first, so with no user every click shows the toast, however fast it
        // follows the last one.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivOneToOneSet:
                openSeaSet();
                break;
            case R.id.tvMyQues:
                ArmsUtils.startActivity(MyFaqActivity.class);
                break;
            case R.id.tvSubmitQues:
                ArmsUtils.startActivity(PublishQuesActivity.class);
                break;
            case R.id.llFilter:
                // A second tap on the filter hides the panel. When the panel opens, linkage.show
                // runs before it becomes visible.
                if (llDialog.getVisibility() == View.VISIBLE) {
                    llDialog.setVisibility(View.GONE);
                } else {
                    linkage.show();
                    llDialog.setVisibility(View.VISIBLE);
                }
                break;
            // tvUp and tvSubmit both only hide the panel; neither reads the linkage selection or
            // isFinish.
            case R.id.tvUp:
                llDialog.setVisibility(View.GONE);
                break;
            case R.id.tvSubmit:
                llDialog.setVisibility(View.GONE);
                break;
            case R.id.llYes:
                changeYesOrNo(true);
                break;
            case R.id.llNo:
                changeYesOrNo(false);
                break;
            default:
                break;
        }
    }

    private void openSeaSet() {
        SeaSetDialog dialog = new SeaSetDialog(context);
        // dismissOnTouchOutside(false) means a tap outside the popup does not close it.
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show();
    }

    private void changeYesOrNo(boolean yesOrNo) {
        // Picking the current choice again returns without touching the icons. Example: with
        // isFinish false, tapping llNo changes nothing; tapping llYes sets isFinish to true, ivYes
        // gets duox_a and ivNo gets duox.
        if (yesOrNo != isFinish) {
            isFinish = yesOrNo;
            if (yesOrNo) {
                ivYes.setImageResource(R.drawable.duox_a);
                ivNo.setImageResource(R.drawable.duox);
            } else {
                ivYes.setImageResource(R.drawable.duox);
                ivNo.setImageResource(R.drawable.duox_a);
            }

        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_sea_learn;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("学海");
        ivOneToOneSet.setVisibility(View.VISIBLE);
        user = XswApplication.APP.user;
        setView();
    }

    private void setView() {
        // The linkage view is shown once at start, and again each time the filter panel opens.
        initLinkage();
        initRecyclerView();
    }

    private void initRecyclerView() {
        List<MultiItemSea> list = new ArrayList<>();
        // Sample items with view types 2, 3, 1 and 4. Their list order, not their type, sets the
        // order they are shown in.
        list.add(new MultiItemSea(2));
        list.add(new MultiItemSea(3));
        list.add(new MultiItemSea(1));
        list.add(new MultiItemSea(4));

        // The adapter is built only once. A later call would reuse it, and the new list would not
        // reach it.
        if (seaMultiAdapter == null) {
            seaMultiAdapter = new SeaMultiAdapter(list);
        }
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(seaMultiAdapter);
        seaMultiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item clicks have a fast-click check but no login check, so entries open even
                // when user is null.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                MultiItemSea multiItemSea = (MultiItemSea) adapter.getItem(position);
                int type = multiItemSea.getItemType();
                // Types 1 to 4 all open SubjectDetailActivity with no extras; any other type is
                // ignored.
                switch (type)
                {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        ArmsUtils.startActivity(SubjectDetailActivity.class);
                        break;
                    default: break;
                }
            }
        });
    }

    private void initLinkage() {
        linkage.show();
    }
}
