/*
 * Shows one certification type, chosen by the "approve_type" argument, with a matching logo, title
 * and description. initData stores the current user and then fills the views. The submit button
 * opens the approval activity for that type and finishes the host activity. Type 2 is blocked when
 * the stored user lacks a certify record with a non-zero makId.
 */
package com.briletix.atteacher.mvp.ui.fragment.team;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.approve.CreatorApproveActivity;
import com.briletix.atteacher.mvp.ui.activity.approve.TeaNewApproveActivity;
import com.briletix.atteacher.mvp.ui.activity.approve.TeamApproveActivity;
import com.briletix.faqs.student.R;

public class TeamRepeatFragment extends BaseFragment {

    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvContent)
    TextView tvContent;

    /**
     * Set from the arguments in initValues; it stays 0 when no arguments exist, and then goApprove
     * starts nothing but still finishes the host.
     */
    int curType;
    /**
     * Snapshot of the application's user taken in initData; goApprove reads it only for type 2.
     */
    AppUser user;

    @OnClick({R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                goApprove();
                break;
        }
    }

    private void goApprove() {
        switch (curType) {
            case 1:
                ArmsUtils.startActivity(CreatorApproveActivity.class);
                break;
            case 2:
                // Both checks must pass before teacher approval opens; otherwise a toast is shown
                // and the early return keeps the host activity open.
                if (user.getCertify() == null || user.getCertify().getMakId() == 0) {
                    ToastUtils.showShortText("请先进行实名认证");
                    return;
                }
                ArmsUtils.startActivity(TeaNewApproveActivity.class);
                break;
            case 3:
                ArmsUtils.startActivity(TeamApproveActivity.class);
                break;

        }
        // Reached for every type except a blocked type 2, so this screen is closed after the next
        // activity starts.
        getActivity().finish();
    }

    /**
     * The type is later matched against cases 1 to 3 in initValues and goApprove.
     */
    public static TeamRepeatFragment newInstance(int type) {
        TeamRepeatFragment fragment = new TeamRepeatFragment();
        Bundle args = new Bundle();
        args.putInt("approve_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private void initValues() {
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, and 0 matches no case, so the views keep
            // their layout defaults.
            int type = getArguments().getInt("approve_type");
            curType = type;
            switch (type) {
                case 1:
                    ivLogo.setImageResource(R.drawable.shiming_big);
                    tvName.setText("实名认证");
                    tvContent.setText(getString(R.string.approve_real_content));
                    break;
                case 2:
                    ivLogo.setImageResource(R.drawable.jiaoshi_big);
                    tvName.setText("教师认证");
                    tvContent.setText(getString(R.string.approve_tea_content));
                    break;
                case 3:
                    ivLogo.setImageResource(R.drawable.zhuzhi_big);
                    tvName.setText("组织认证");
                    tvContent.setText(getString(R.string.approve_org_content));
                    break;
            }
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_approve_repeat_pager, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must be read before initValues so that goApprove has the user available.
        user = XswApplication.APP.user;
        initValues();
    }



    @Override
    public void setData(@Nullable Object data) {

    }
}
