/*
 * Shows the final submitted-application page of the teacher approval flow, a single text view
 * whose text is the flow description from the host activity's teacher info. initData stores the
 * host TeaApproveActivity. When setData later receives the load event message, initInfoView reads
 * the info and shows the flow's description if both the info and its flow are present; otherwise
 * the text is left as it was.
 */
package com.briletix.atteacher.mvp.ui.fragment.approve;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.app.utils.Events;
import com.briletix.atteacher.mvp.model.api.param.res.ResTeacherRegisterInfo;
import com.briletix.atteacher.mvp.ui.activity.approve.TeaApproveActivity;
import com.briletix.faqs.student.R;

/**
 * 提交申请
 */
public class SubmitApplyPagerFragment extends BaseFragment {
    @BindView(R.id.tv_info_show)
    TextView tv_info_show;

    public static SubmitApplyPagerFragment newInstance() {
        return new SubmitApplyPagerFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_submit_apply, container, false);
    }

    TeaApproveActivity activity;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The host must be a TeaApproveActivity, or this cast throws ClassCastException.
        activity = (TeaApproveActivity) getActivity();
    }

    @Override
    public void setData(Object data) {
        // Only a Message whose what is EVENT_LOAD_TEACHER_APPROVE refreshes the text, and initData
        // must have run first so that activity is set.
        if (data != null && data instanceof android.os.Message){
            Message msg = (Message) data;
            switch (msg.what){
                case Events.EVENT_LOAD_TEACHER_APPROVE:
                    initInfoView();
                    break;
            }
        }
    }

    private void initInfoView(){
        ResTeacherRegisterInfo teaInfo = activity.getTeaInfo();
        if (teaInfo!=null){
            ResTeacherRegisterInfo.FlowBean flow = teaInfo.getFlow();
            if (flow!=null){
                tv_info_show.setText(flow.getDes());
                return;
            }
        }
    }

}
