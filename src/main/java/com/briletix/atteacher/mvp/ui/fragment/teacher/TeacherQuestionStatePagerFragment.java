/*
 * Shows one question's details on a pager page of TeaQuestionDetailActivity and drives the
 * teacher's next action according to the question's solve state. setData fills the views and sets
 * state, ROOM_TYPE and the action button's label once the host sends a Message whose what is
 * Events.EVENT_LOAD_QUESTION_STATE; until then detail is null and dealNext does nothing. The
 * action button routes by state: 0 grabs the question after a confirm dialog, 10 checks
 * permissions, asks whether to notify the student, posts the room mode and joins the room, and 20
 * starts a replay player. A successful grab or reject posts an EventBus event and finishes the
 * host activity. setData and joinRoom read parentActivity, which initData sets.
 */
package com.briletix.atteacher.mvp.ui.fragment.teacher;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.business.room.api.RoomManager;
import com.company.business.room.api.data.QuestImpl;
import com.company.business.video.api.UIVideoAgent;
import com.company.component.whiteboard.manager.InsertImageImpl;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Events;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.TabData;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqAcceptQues;
import com.briletix.atteacher.mvp.model.api.param.req.ReqQuesReject;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitUiMode;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.TeaQuestionDetail;
import com.briletix.atteacher.mvp.model.event.EventTeaQuestion;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeaQuestionDetailActivity;
import com.briletix.atteacher.mvp.ui.dialog.CommonDialog;
import com.briletix.atteacher.mvp.ui.fragment.base.XswBaseFragment;
import com.briletix.faqs.student.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class TeacherQuestionStatePagerFragment extends XswBaseFragment {

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_grade_subject)
    TextView tv_grade_subject;
    @BindView(com.lxj.xpopupext.R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_give)
    TextView tv_give;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.btn_reject)
    Button btnReject;
    @BindView(R.id.iv_bb)
    ImageView ivBb;
    @BindView(R.id.ll_bb)
    LinearLayout llBb;
    @BindView(com.luck.picture.lib.R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;

    @BindView(R.id.ll_video_style)
    LinearLayout llVideoStyle;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_tea_notice)
    TextView tvTeaNotice;
    /**
     * Host activity, cast in initData; supplies the question detail and whiteboard pictures and is
     * finished after a successful grab or reject.
     */
    TeaQuestionDetailActivity parentActivity;

    /**
     * Solve state from detail.getIsSolveInt(): 0 means grab, 10 means start class, 20 means
     * replay, and any other value only shows detail.getIsSolve().
     */
    int state;
    int postion;
    /**
     * Null until setData receives the load message; dealNext returns early while it is null.
     */
    TeaQuestionDetail detail;
    /**
     * Logged-in user read in initData; reject and grab show a toast and stop when it is null.
     */
    AppUser user;

    /**
     * The position is written straight onto the instance while the Bundle stays empty, so the
     * value lives only in this object.
     */
    public static TeacherQuestionStatePagerFragment newInstance(int postion) {
        Bundle args = new Bundle();
        TeacherQuestionStatePagerFragment fragment = new TeacherQuestionStatePagerFragment();
        fragment.setArguments(args);
        fragment.postion = postion;
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fragment_pager_question_state;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        parentActivity = (TeaQuestionDetailActivity) getActivity();
        user = XswApplication.APP.user;
    }

    /**
     * ll_bb selects ROOM_TYPE 0 and ll_video selects 1, then the icons are swapped; the chosen
     * type is what openNoticeDialog sends and joinRoom uses.
     */
    @OnClick({R.id.btn_next, R.id.btn_reject, R.id.ll_bb, R.id.ll_video})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                dealNext();
                break;
            case R.id.btn_reject:
                dealReject();
                break;
            case R.id.ll_bb:
                ROOM_TYPE = 0;
                changeStateView();
                break;
            case R.id.ll_video:
                ROOM_TYPE = 1;
                changeStateView();
                break;
        }
    }

    /**
     * Marks the selected option with danx_a and the other with danx; a ROOM_TYPE other than 0 or 1
     * leaves both icons unchanged.
     */
    private void changeStateView() {
        switch (ROOM_TYPE) {
            case 0:
                ivBb.setImageResource(R.drawable.danx_a);
                ivVideo.setImageResource(R.drawable.danx);
                break;
            case 1:
                ivBb.setImageResource(R.drawable.danx);
                ivVideo.setImageResource(R.drawable.danx_a);
                break;
        }
    }

    /**
     * onDismiss runs whenever the dialog closes, so isSubmit separates confirm from cancel;
     * touching outside cannot close it. Only a confirm with a logged-in user builds the reject
     * request from the question id and teacher id.
     */
    private void dealReject() {
        CommonDialog cdialog = new CommonDialog(mContext,"提示","确定拒绝学生指定的问题吗？");
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        if (cdialog.isSubmit) {
                            if (user==null) {
                                ToastUtils.showShortText("请先登录");
                                return;
                            }
                            ReqQuesReject req = new ReqQuesReject(detail.getId(),user.getTeacherId(),"拒单理由还在开发中");
                            rejectQues(req);
                        }
                    }
                })
                .asCustom(cdialog)
                .show();
    }

    /**
     * The request runs on the io scheduler and the result is handled on the main thread; the
     * loading view is hidden on both paths. Success posts newRejectMeEvent, shows a toast and
     * finishes the host; failure shows the server message or error text and keeps the page open.
     */
    public void rejectQues(ReqQuesReject req) {
        showLoading("正在拒单");
        RetrofitManager.getInstance().mApis.submitQuesReject(req.getMaps())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    hideLoading();
                    if (respons.getSuccess()) {
                        EventBus.getDefault().post(EventTeaQuestion.newRejectMeEvent());
                        ToastUtils.showShortText("拒单成功");
                        parentActivity.finish();
                    } else {
                        ToastUtils.showShortText(respons.getMessage());
                        LogUtil.d("submitQuesReject", "拒单失败 " + respons.getMessage());
                    }
                }, err -> {
                    hideLoading();
                    ToastUtils.showShortText(err.getLocalizedMessage());
                    LogUtil.d("submitQuesReject", "拒单失败 " + err.getLocalizedMessage());
                });
    }

    /**
     * Routes the action button by state as set in setData.
     */
    private void dealNext() {
        if (detail==null) {
            return;
        }
        if (state == 0) {
            openDialog(detail.getId());
        } else if (state == 10) {
            checkPerm();
        } else if (state == 20) {
            if (detail != null) {
                String qid = detail.getId() + "";
                // uiMode 0 starts the class player and 1 the video player; any other mode does
                // nothing.
                if (detail.getUiMode() == 0) {
                    UIVideoAgent.getInstance().startClassPlayer(mContext,qid);
                } else if (detail.getUiMode() == 1) {
                    UIVideoAgent.getInstance().startVideoPlayer(mContext,qid);
                }
            }
        } else {
            ToastUtils.showShortText("当前进度：" + detail.getIsSolve());
        }
    }

    String PERMISSION_STORAGE_MSG = "请授予权限，否则影响部分使用功能";
    int PERMISSION_STORAGE_CODE = 10003;

    //权限申请
    String[] PERMS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * When all three permissions are held it opens the notice dialog; otherwise it requests them,
     * and after a grant EasyPermissions calls this method again, which then takes the first
     * branch.
     */
    @AfterPermissionGranted(10003)
    public void checkPerm() {
        if (EasyPermissions.hasPermissions(mContext, PERMS)) {
            openNoticeDialog();
        }else{
            EasyPermissions.requestPermissions(this, PERMISSION_STORAGE_MSG, PERMISSION_STORAGE_CODE, PERMS);
        }
    }

    /**
     * Either answer starts the class: push becomes 1 on confirm and stays 0 otherwise, and both
     * paths send ROOM_TYPE with push and then join the room. sendNotice2Stu is asynchronous, so
     * joinRoom runs without waiting for its response.
     */
    private void openNoticeDialog() {
        CommonDialog dialog = new CommonDialog(mContext,"提示","是否通知学生上课？","否","是");
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        int push = 0; //不通知
                        if (dialog.isSubmit) {
                            push = 1;
                        }
                        ReqSubmitUiMode req = new ReqSubmitUiMode(detail.getId(),ROOM_TYPE,push);
                        sendNotice2Stu(req);
                        joinRoom();
                    }
                })
                .asCustom(dialog)
                .show();
    }

    /**
     * Each QuestImpl getter reads detail, user or parentActivity when RoomManager calls it, not
     * when the object is built, so it reflects the fields at call time; for example a detail id of
     * 42 makes getQuestId return "42".
     */
    private void joinRoom() {
        QuestImpl quest = new QuestImpl() {
            @Override
            public String getQuestId() {
                return detail.getId()+"";
            }

            @Override
            public ArrayList<InsertImageImpl> getQuestImages() {
                return parentActivity.getWhiteBoardPics();
            }

            @Override
            public String getUserId() {
                return user.getId()+"";
            }

            @Override
            public String getUserName() {
                return user.getTeacher().getNickName();
            }

            @Override
            public String getStudentId() {
                return detail.getStuId()+"";
            }

            @Override
            public String getStudentName() {
                return detail.getStuName();
            }

            @Override
            public String getTeacherId() {
                return user.getTeacherId()+"";
            }

            @Override
            public String getTeacherName() {
                return user.getTeacher().getTeacherName();
            }
        };
        RoomManager.getInstance().joinClassRoom(parentActivity,ROOM_TYPE,quest);
    }

    /**
     * Any server response, success or not, runs judgeUiMode to hide the option that was not
     * chosen; a network error is only logged.
     */
    public void sendNotice2Stu(ReqSubmitUiMode req) {
        RetrofitManager.getInstance().mApis.submitUiMode(req.getMaps())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    judgeUiMode();
                    if (respons.getSuccess()) {
                        LogUtil.d("submitUiMode", "通知学生成功");
                    } else {
                        LogUtil.d("submitUiMode", "通知学生失败 " + respons.getMessage());
                    }
                }, err -> LogUtil.d("submitUiMode", "通知学生失败 " + err.getLocalizedMessage()));
    }

    /**
     * The question id is captured when the dialog opens and used unchanged after confirmation; the
     * login check mirrors dealReject.
     */
    private void openDialog(int qid) {
        CommonDialog cdialog = new CommonDialog(mContext,"提示","确定抢单吗？");
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        if (cdialog.isSubmit) {
                            if (user==null) {
                                ToastUtils.showShortText("请先登录");
                                return;
                            }
                            ReqAcceptQues req = new ReqAcceptQues(qid,user.getTeacherId());
                            acceptQues(req);
                        }
                    }
                })
                .asCustom(cdialog)
                .show();
    }

    /**
     * On success it relabels the button, posts newGrabMeEvent, starts a fresh
     * TeaQuestionDetailActivity with the questionId extra and finishes the current one, so the
     * detail reloads in the new screen. Failures use showHintInfo rather than a toast.
     */
    public void acceptQues(ReqAcceptQues req) {
        showLoading("抢单中...");
        RetrofitManager.getInstance().mApis.acceptQues(req.getMaps())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    hideLoading();
                    if (respons.getSuccess()) {
                        btn_next.setText("立即上课");
                        EventBus.getDefault().post(EventTeaQuestion.newGrabMeEvent());
                        ToastUtils.showShortText("抢单成功");
                        Intent intent = new Intent(getContext(), TeaQuestionDetailActivity.class);
                        intent.putExtra("questionId",detail.getId());
                        ArmsUtils.startActivity(intent);
                        parentActivity.finish();
                    } else {
                        showHintInfo(respons.getMessage());
                        LogUtil.d("acceptQues", "抢单失败 " + respons.getMessage());
                    }
                }, err -> {
                    hideLoading();
                    showHintInfo(err.getLocalizedMessage());
                    LogUtil.d("acceptQues", "抢单失败 " + err.getLocalizedMessage());
                });
    }

    /**
     * Set true when setData finds a stored uiMode of 0 or 1.
     */
    boolean isSelectUiMode = false;
    /**
     * 0 for the ll_bb option, 1 for ll_video, 0 by default; sent to submitUiMode and passed to
     * joinClassRoom.
     */
    int ROOM_TYPE = 0;

    /**
     * Anything that is not a Message with what equal to Events.EVENT_LOAD_QUESTION_STATE is
     * ignored, and a null detail from the host leaves the views untouched.
     */
    @Override
    public void setData(Object data) {
        if (data!=null&&data instanceof Message&&((Message)data).what==Events.EVENT_LOAD_QUESTION_STATE) {
            TeaQuestionDetail questionDetail = parentActivity.getQuestionDetail();
            detail = questionDetail;
            if (detail!=null) {
                // The price row appears only for a non-null price, shown as the price followed by
                // a per-minute suffix.
                if (detail.getQuestionPrice()!=null) {
                    llPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText(detail.getQuestionPrice()+"学币/分钟");
                }
                String preTime = detail.getPreStartTime();
                if (!TextUtils.isEmpty(preTime)) {
                    // Keeps the first 16 characters, so a "yyyy-MM-dd HH:mm:ss" timestamp becomes
                    // "yyyy-MM-dd HH:mm"; a non-empty string shorter than 16 characters throws
                    // StringIndexOutOfBoundsException.
                    tv_time.setText(preTime.substring(0,16));
                }
                state = detail.getIsSolveInt();
                // For state 10 a stored uiMode of 0 or 1 preselects that option and hides the
                // other; any other uiMode leaves both for the teacher to pick.
                if (state == 10) {
                    int uimode = detail.getUiMode();
                    if (uimode==0||uimode==1) {
                        isSelectUiMode = true;
                        ROOM_TYPE = detail.getUiMode();
                        changeStateView();
                        judgeUiMode();
                    }
                    llVideoStyle.setVisibility(View.VISIBLE);
                    tvTeaNotice.setVisibility(View.VISIBLE);
                    btn_next.setText("立即上课");

                } else if (state == 20) {
                    btn_next.setText("查看回放");
                } else if (state == 0) {
                    btn_next.setText("抢单");
                    // The reject button appears only when a teacher has been appointed, meaning
                    // appointTeaId is greater than 0.
                    if (detail.getAppointTeaId()>0) { //存在被指定老师
                        btnReject.setVisibility(View.VISIBLE);
                    }
                } else {
                    btn_next.setText(detail.getIsSolve());
                }
                // The map lookup returns an Integer that is unboxed, so every state value must
                // have an entry or this throws NullPointerException.
                btn_next.setBackgroundResource(TabData.teaQuesStateColorMap.get(state));
                tv_grade_subject.setText(detail.getGradeName()+" "+detail.getSubjectName());
                tv_content.setText(detail.getQuestion());
            }
        }
    }

    /**
     * Hides whichever option ROOM_TYPE did not select; the visibility check makes repeat calls do
     * nothing.
     */
    private void judgeUiMode() {
        if (ROOM_TYPE==0&&llVideo.getVisibility()==View.VISIBLE) {
            llVideo.setVisibility(View.GONE);
        } else if (ROOM_TYPE==1&&llBb.getVisibility()==View.VISIBLE) {
            llBb.setVisibility(View.GONE);
        }
    }
}
