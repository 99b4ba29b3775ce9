/*
 * Shows the terms of an existing team agreement for one member and sends a request to end it.
 * initData reads the logged-in user's id and the anchorId and orgType extras, then getAgree
 * fetches the agreement and fillData copies its id, code, name and two percentages into the views.
 * Tapping submit runs removeAgree, which checks the percentages shown on screen and posts the
 * termination request. On success it broadcasts a list-refresh event and closes. agreeId stays 0
 * until the fetch succeeds, so a submit before then sends agreeId 0.
 */
package com.briletix.atteacher.mvp.ui.activity.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemTutor;
import com.briletix.atteacher.mvp.model.entity.TeamProtocolDetail;
import com.briletix.atteacher.mvp.model.event.EventOrg;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.faqs.student.R;

import java.util.Map;

import timber.log.Timber;

public class TeamRemoveAgreeActivity extends XswBaseActivity {
    @BindView(R.id.tvUID)
    TextView tvUID;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTeamPer)
    TextView tvTeamPer;
    @BindView(R.id.tvCreatorPer)
    TextView tvCreatorPer;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.llPer)
    LinearLayout llPer;

    /**
     * userId stays 0 when no user is logged in, and orgType stays 0 when the intent carries no
     * extra.
     */
    int userId = 0, orgType = 0;
    int anchorId;
    int agreeId;
    ItemTutor resUser;

    /**
     * Static launcher: anchorId and orgType travel as intent extras under the same keys that
     * initData reads back.
     */
    public static void goTeamRemoveAgreeActivity(Context context, int anchorId, int orgType) {
        Intent intent = new Intent(context, TeamRemoveAgreeActivity.class);
        intent.putExtra("anchorId", anchorId).putExtra("orgType", orgType);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_team_remove_agree;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initHeadTitle("申请解约");
        AppUser user = XswApplication.APP.user;
        if (user != null) userId = user.getId();
        Intent intent = getIntent();
        if (intent != null) {
            // The fallback is the field's current value, which is 0 for a newly created activity.
            anchorId = intent.getIntExtra("anchorId", anchorId);
            orgType = intent.getIntExtra("orgType", 0);
        }
        // For these two org types the percentage row is hidden.
        if (orgType == 2188 || orgType == 2190) {
            llPer.setVisibility(View.GONE);
        }
        // Runs last because the request needs both userId and anchorId already set.
        getAgree(userId, anchorId);
    }

    @OnClick(R.id.tvSubmit)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        if (vId == R.id.tvSubmit) {
            removeAgree();
        }
    }

    private void removeAgree() {
        Map<String, String> params = BaseParams.createParams();
        // Same identifying keys as getAgree, plus the agreeId that fillData stored.
        params.put("memberId", "" + anchorId);
        params.put("orgId", "" + userId);
        params.put("stuId", "" + userId);
        params.put("agreeId", "" + agreeId);
        // Only orgType 2188 skips the checks and always sends 0 for the org and 100 for the
        // creator. Every other type, including 2190, is validated from the views.
        if (orgType != 2188) {
            String teamP = tvTeamPer.getText().toString();
            String etP = tvCreatorPer.getText().toString();
            if (TextUtils.isEmpty(teamP)) {
                ToastUtils.showShortText("组织比例不能为空");
                return;
            }
            if (TextUtils.isEmpty(etP)) {
                ToastUtils.showShortText("创作者比例不能为空");
                return;
            }
            // The text comes from the views that fillData filled from the server response.
            int tp = Integer.parseInt(teamP);
            int ep = Integer.parseInt(etP);
            // Worked example: 30 and 70 pass every check, since each is at most 100, they sum to
            // 100 and the creator share is at least 60. 50 and 50 fail the 60 minimum, and 45 and
            // 60 fail the sum check.
            if (tp > 100 || ep > 100) {
                ToastUtils.showShortText("比例不能超过100%");
                return;
            }
            int res = tp + ep;
            if (res != 100) {
                ToastUtils.showShortText("比例分成不正确");
                return;
            }
            if (ep < 60) {
                ToastUtils.showShortText("创作者分成比例不得低于60%");
                return;
            }

            params.put("percentOrg", "" + tp);
            params.put("percentAnchor", "" + ep);
        }else {
            params.put("percentOrg", "0");
            params.put("percentAnchor", "100");
        }


        // The request runs through the app's scheduler transformer and is bound to this activity's
        // lifecycle.
        RetrofitManager.getInstance().mApis.submitTerminateInvite(params)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        // The refresh event is posted before finish so that screens subscribed to
                        // EventOrg can reload their lists.
                        EventBusManager.getInstance().post(EventOrg.newRefreshListEvent());
                        ToastUtils.showShortText("申请发送成功");
                        this.finish();
                    } else {
                        // On a server-side failure the message is shown and logged, and the screen
                        // stays open for another try.
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    private void getAgree(int userId, int anchorId) {
        Map<String, String> params = BaseParams.createParams();
        params.put("memberId", "" + anchorId);
        params.put("orgId", "" + userId);
        params.put("stuId", "" + userId);
        RetrofitManager.getInstance().mApis.getAgree(params)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    // A failed fetch is only logged, so the views keep their layout defaults and
                    // agreeId stays 0.
                    if (res.getSuccess()) {
                        fillData(res.getResult());
                    } else {
                        Timber.d(res.getMessage());
                    }
                }, err -> Timber.d(err.getMessage()));
    }

    public void fillData(TeamProtocolDetail res) {
        if (res != null) {
            // Kept in a field because removeAgree sends it as agreeId.
            agreeId = res.getId();
            tvUID.setText(res.getCode());
            tvName.setText(res.getNickName());
            // The values are turned into text by concatenation, and removeAgree later parses them
            // back with Integer.parseInt.
            tvTeamPer.setText("" + res.getPercentOrg());
            tvCreatorPer.setText("" + res.getPercentAnchor());
        }
    }

    /**
     * Left empty, so this activity injects no dependencies.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

}
