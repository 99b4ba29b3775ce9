/*
 * Loads UpdateManager.BaseUrl with AgentWeb into a bare LinearLayout when data is initialised and
 * tears the web view down in onDestroyView; the AgentWeb lives in a static field reachable from
 * other classes.
 */
package com.briletix.atteacher.mvp.ui.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.briletix.faqs.student.R;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.just.agentweb.AgentWeb;

import butterknife.BindView;
import ezy.boost.update.UpdateManager;

/**
 * 旧版首页：网页课程页。mAgentWeb 供 HomeOldActivity 处理返回键
 */
public class MyCourseFragment extends BaseFragment {
    /**
     * One slot for all instances: it holds the AgentWeb from the latest initData until a view is
     * destroyed.
     */
    public static AgentWeb mAgentWeb;
    @BindView(R.id.ll_course)
    LinearLayout ll_course;

    public static MyCourseFragment newInstance() {
        return new MyCourseFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        // The id matches @BindView on ll_course, so binding finds this root without an inflated
        // layout.
        root.setId(R.id.ll_course);
        return root;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Needs ll_course bound already, since it becomes the web view's parent filling its full
        // width and height.
        mAgentWeb = AgentWeb.with(getActivity())
                .setAgentWebParent(ll_course, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(UpdateManager.BaseUrl);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onDestroyView() {
        if (mAgentWeb != null) mAgentWeb.getWebLifeCycle().onDestroy();
        mAgentWeb = null;
        super.onDestroyView();
    }
}
