/*
 * Shows one student question's current state on a pager page and turns its single button into the
 * action that state allows. The host StuQuestionDetailActivity pushes a Message through setData,
 * and on EVENT_LOAD_QUESTION_STATE the fragment pulls the detail from that activity, fills the
 * views and stores the numeric state that later drives dealNext. A tap then joins a class room
 * after a permission check, opens a cancel dialog that sends a cancel request, starts a replay
 * player, or shows the current progress. Before setData runs, state is 0, so a tap opens the
 * cancel dialog, and confirming it does nothing because detail is still null.
 */
package com.briletix.atteacher.mvp.ui.fragment.student;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.business.room.api.RoomManager;
import com.company.business.room.api.data.QuestImpl;
import com.company.business.video.api.UIVideoAgent;
import com.company.component.whiteboard.manager.InsertImageImpl;
import com.jess.arms.di.component.AppComponent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Events;
import com.briletix.atteacher.app.utils.TabData;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.StuQuestionDetail;
import com.briletix.atteacher.mvp.model.event.EventStuQuestion;
import com.briletix.atteacher.mvp.ui.activity.student.StuQuestionDetailActivity;
import com.briletix.atteacher.mvp.ui.dialog.CommonDialog;
import com.briletix.atteacher.mvp.ui.fragment.base.XswBaseFragment;
import com.briletix.faqs.student.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class StudentQuestionStatePagerFragment extends XswBaseFragment {
    int postion;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_give)
    TextView tv_give;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_grade_subject)
    TextView tv_grade_subject;
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * Set in initData by casting the host activity, and used both to read the detail and to finish
     * the screen after a cancel.
     */
    StuQuestionDetailActivity parentActivity;
    /**
     * Filled only by setData; null until the load-state message arrives, and every action path
     * checks it first.
     */
    StuQuestionDetail detail;
    /**
     * Solve-state code copied from the detail: 0, 10 and 20 get their own actions and labels, and
     * any other value falls through to a progress toast.
     */
    int state;
    AppUser user;
    /**
     * Holds the room request across a permission prompt, so the join can run later from the grant
     * callback; cleared once the join is issued.
     */
    QuestImpl pendingQuest;
    int pendingRoomType;

    /**
     * The position goes straight into the field, and the arguments bundle stays empty.
     */
    public static StudentQuestionStatePagerFragment newInstance(int position) {
        Bundle args = new Bundle();
        StudentQuestionStatePagerFragment fragment = new StudentQuestionStatePagerFragment();
        fragment.setArguments(args);
        fragment.postion = position;
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fragment_pager_question_state;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The host must be a StuQuestionDetailActivity, or this cast throws ClassCastException;
        // the current user is read once from the application here.
        parentActivity = (StuQuestionDetailActivity) getActivity();
        user = XswApplication.APP.user;
    }

    @OnClick({R.id.btn_next})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_next) {
            dealNext();
        }
    }

    /**
     * State 10 joins a room for uiMode 0 or 1 and only toasts for uiMode 2; state 0 asks to
     * cancel; state 20 plays a replay, class player for uiMode 0, video player for uiMode 1. Other
     * uiMode values do nothing in those branches.
     */
    private void dealNext() {
        if (state == 10) {
            if (detail != null) {
                switch (detail.getUiMode()) {
                    case 0:
                    case 1: {
                        // The getters read detail and user when they are called, not when the
                        // object is built, so they return whatever those fields hold at join time.
                        // The student id and user id are both the current user's id, and no images
                        // are supplied.
                        QuestImpl quest = new QuestImpl() {
                            @Override
                            public String getQuestId() {
                                return "" + detail.getId();
                            }

                            @Override
                            public ArrayList<InsertImageImpl> getQuestImages() {
                                return null;

                            }

                            @Override
                            public String getUserId() {
                                return "" + user.getId();
                            }

                            @Override
                            public String getUserName() {
                                return user.getNickName();
                            }

                            @Override
                            public String getStudentId() {
                                return "" + user.getId();
                            }

                            @Override
                            public String getStudentName() {
                                return user.getNickName();
                            }

                            @Override
                            public String getTeacherId() {
                                return "" + detail.getTeaId();
                            }

                            @Override
                            public String getTeacherName() {
                                return detail.getTeaName();
                            }
                        };
                        // May ask for permissions first; the join then happens once they are
                        // granted.
                        pendingQuest = quest;
                        // The uiMode, 0 or 1 here, is passed as the room type.
                        pendingRoomType = detail.getUiMode();
                        joinPendingRoom();
                    }
                    break;
                    case 2:
                        ToastUtils.showShortText("请耐心等待上课通知");
                        break;
                }
            }
        } else if (state == 0) {
            openCancelQuesDialog();
        } else if (state == 20) {
            if (detail != null) {
                String qid = "" + detail.getId();
                if (detail.getUiMode() == 0) {
                    UIVideoAgent.getInstance().startClassPlayer(mContext, qid);

                } else if (detail.getUiMode() == 1) {
                    UIVideoAgent.getInstance().startVideoPlayer(mContext, qid);
                }

            }

        } else {
            // This local hides the state field and holds the button's current label, which is
            // shown as the progress text.
            String state = btn_next.getText().toString().trim();
            ToastUtils.showShortText("当前进度：" + state);
        }
    }

    /**
     * Touching outside cannot close the popup, so it closes only through the dialog's own buttons;
     * the cancel request is sent on dismiss only when the dialog reports isSubmit.
     */
    private void openCancelQuesDialog() {
        CommonDialog dialog = new CommonDialog(mContext, "提示", "确定取消@老师吗？");
        new XPopup.Builder(mContext).dismissOnTouchOutside(false).setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss() {
                if (dialog.isSubmit) {
                    quesCancelAtTea();
                }
            }
        }).asCustom(dialog).show();

    }

    /**
     * Sends a cancel request for this question; does nothing while detail is not set.
     */
    public void quesCancelAtTea() {
        if (detail == null) {
            return;
        }
        int quesId = detail.getId();
        // The request sends the question id, the current user id, a fixed userType of "100" and an
        // empty reason.
        Map<String, String> params = BaseParams.createParams();
        params.put("id", "" + quesId);
        params.put("userId", "" + XswApplication.APP.user.getId());
        params.put("userType", "100");
        params.put("reason", "");
        // The call runs on the io scheduler and its results arrive on the main thread, so the
        // toasts and finish() run on the UI thread. On success, a refresh event tagged with the
        // question's subject is posted before the activity finishes.
        RetrofitManager.getInstance().mApis.quesCancel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    if (respons.getSuccess()) {
                        ToastUtils.showShortText("取消成功");
                        EventBus.getDefault().post(EventStuQuestion.newRefreshStuQuesListEvent(detail.getSubject()));
                        parentActivity.finish();
                    } else {
                        Log.d(TAG, "取消失败1：" + respons.getMessage());
                        ToastUtils.showShortText(respons.getMessage());
                    }
                }, err -> {
                    Log.d(TAG, "取消失败：" + err.getLocalizedMessage());
                    ToastUtils.showShortText(err.getLocalizedMessage());
                });
    }


    @Override
    public void setData(Object data) {
        // Only the load-state message is handled; any other data is ignored.
        if (data != null && data instanceof Message && ((Message) data).what == Events.EVENT_LOAD_QUESTION_STATE) {
            detail = parentActivity.getQuestionDetail();
            if (detail != null) {
                // The price row is made visible only when a price exists; nothing in this class
                // hides it again.
                if (detail.getQuestionPrice() != null) {
                    llPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText(detail.getQuestionPrice() + "学币/分钟");
                }
                String preTime = detail.getPreStartTime();
                if (!TextUtils.isEmpty(preTime)) {
                    // Keeps the first 16 characters, so a "yyyy-MM-dd HH:mm:ss" value keeps
                    // "yyyy-MM-dd HH:mm". A non-empty value shorter than 16 characters makes
                    // substring throw.
                    tv_time.setText(preTime.substring(0, 16));
                }

                // Stored so dealNext can pick the action that matches the label set below.
                state = detail.getIsSolveInt();
                if (state == 10) {
                    switch (detail.getUiMode()) {
                        case 0:
                        case 1:
                            btn_next.setText("立即上课");
                            break;
                        case 2:
                            btn_next.setText("等待上课");
                            break;
                    }


                } else if (state == 20) {
                    btn_next.setText("查看回放");
                } else if (state == 0) {
                    btn_next.setText("取消At老师");
                } else {
                    // States without a fixed label show the server's own state text.
                    btn_next.setText(detail.getIsSolve());
                }
                // The button background is looked up in the shared map by the same state code.
                btn_next.setBackgroundResource(TabData.stuQuesStateColorMap.get(state));

                tv_grade_subject.setText(detail.getGradeName() + " " + detail.getSubjectName());
                tv_content.setText(detail.getQuestion());

            }
        }
    }


    /**
     * Shared by the instance path and the static joinRoom, so both show the same rationale and use
     * the same request code.
     */
    public static String PERMISSION_STORAGE_MSG = "请授予权限，否则影响部分使用功能";
    public static int PERMISSION_STORAGE_CODE = 10002;
    public static String[] PERMS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 申请权限回调方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Handing the result to EasyPermissions lets it call the method annotated with this
        // request code once every permission is granted, which re-enters joinPendingRoom.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    /**
     * @description 检查权限后进入教室，未获得权限时先申请
     */
    @AfterPermissionGranted(10002)
    private void joinPendingRoom() {
        // A grant callback that arrives when no request is pending does nothing.
        if (pendingQuest == null) {
            return;
        }
        if (EasyPermissions.hasPermissions(mContext, PERMS)) {
            RoomManager.getInstance().joinClassRoom(parentActivity, pendingRoomType, pendingQuest);
            // Clearing the request keeps a later grant callback from joining the same room again.
            pendingQuest = null;
        } else {
            EasyPermissions.requestPermissions(this, PERMISSION_STORAGE_MSG, PERMISSION_STORAGE_CODE, PERMS);
        }
    }

    /**
     * Static variant for callers that hold only an Activity. It keeps no pending request, so
     * granting permissions through this path does not by itself repeat this join.
     */
    public static void joinRoom(Activity activity, int roomType, QuestImpl quest) {
        if (EasyPermissions.hasPermissions(activity, PERMS)) {
            //已获得权限
            RoomManager.getInstance().joinClassRoom(activity, roomType, quest);
        } else {
            //申请权限
            EasyPermissions.requestPermissions(activity, PERMISSION_STORAGE_MSG, PERMISSION_STORAGE_CODE, PERMS);
        }
    }

}
