/*
 * Handles callbacks from the Alibaba Cloud mobile push SDK. When a notification arrives,
 * onNotification reads numeric id, cmd and privId, an optional append string and a JSON body from
 * the extras. It then posts EventBus events and, for some cmd codes, shows a popup over the
 * activity currently in front. When a notification is tapped, onNotificationOpened parses the
 * extras JSON and opens a screen chosen by the same cmd codes. Both paths read the logged-in user
 * from XswApplication.APP, and the popup helpers build AlertDialog or CommonDialog views through
 * XPopup. The remaining callbacks only write a log line.
 */
package com.briletix.atteacher.app.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.company.business.room.api.RoomManager;
import com.company.business.room.api.data.QuestImpl;
import com.company.component.whiteboard.manager.InsertImageImpl;
import com.google.gson.Gson;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.AliNoticeBean;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.PushBodyRes;
import com.briletix.atteacher.mvp.model.event.EventContactTeacher;
import com.briletix.atteacher.mvp.model.event.EventGrow;
import com.briletix.atteacher.mvp.model.event.EventHome;
import com.briletix.atteacher.mvp.model.event.EventPriv;
import com.briletix.atteacher.mvp.model.event.EventStuQuestion;
import com.briletix.atteacher.mvp.model.event.EventTeaQuestion;
import com.briletix.atteacher.mvp.ui.activity.exchange.ExchangeManageActivity;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.OneToOneManageActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.TeachOne2OneSubscribeActivity;
import com.briletix.atteacher.mvp.ui.activity.script.ScriptManageActivity;
import com.briletix.atteacher.mvp.ui.activity.student.StuQuestionDetailActivity;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeaQuestionDetailActivity;
import com.briletix.atteacher.mvp.ui.dialog.AlertDialog;
import com.briletix.atteacher.mvp.ui.dialog.CommonDialog;
import com.briletix.atteacher.mvp.ui.fragment.student.StudentQuestionStatePagerFragment;

import ezy.boost.update.JsonHelper;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Holds no per-instance state; every callback reads the user and the front activity fresh from
 * application-wide holders, so each push sees the login state at the moment it arrives.
 */
public class AliyunMessageReceiver extends MessageReceiver {

    /**
     * Log tag shared by every callback in this receiver.
     */
    public static final String REC_TAG = "AliyunMessageReceiver";
    /**
     * Reacts to an arriving notification by its cmd code. Nothing happens when no user is logged
     * in, not even the log line. With extras present, id, cmd and privId must be numeric strings:
     * a missing or malformed one makes Integer.parseInt throw NumberFormatException, which leaves
     * the method before the switch and the log line.
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        AppUser user = XswApplication.APP.user;
        if(user == null){
            return;
        }
        // Looked up once before the switch, so every branch uses the same host activity.
        Activity activity = MyUtils.getCurrentActivity();
        if (extraMap != null) {
                // For some commands id is not a question id: cases 23 and 44 read it as a result
                // flag, where 0 selects one message and any other value the other.
                final int qid = Integer.parseInt(extraMap.get("id"));
                final int cmd = Integer.parseInt(extraMap.get("cmd"));
                final String append = extraMap.get("append");
                // A body that fails to parse leaves this null; the body-dependent cases 321, 322,
                // 324, 326, 327, 328 and 330 then do nothing instead of failing.
                PushBodyRes bodyRes = null;
                try {
                    bodyRes = JsonHelper.parseObject(extraMap.get("body"), PushBodyRes.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                final PushBodyRes body = bodyRes;
                int privId = Integer.parseInt(extraMap.get("privId"));
                // These two events go out for every notification with extras, before the switch,
                // so even an unrecognised cmd still posts the EventPriv add event and the
                // EventHome private-mark event.
                EventBus.getDefault().post(EventPriv.newAddEvent(privId));
                EventBus.getDefault().post(EventHome.newShowPrivateMarkEvent());
                switch (cmd) {
                    case 20:
                        EventBus.getDefault().post(EventTeaQuestion.newGrabNoticeEvent());
                        break;
                    case 21:
                        // append must hold a single integer here; a null or non-numeric value
                        // makes parseInt throw.
                        EventBus.getDefault().post(EventStuQuestion.newRefreshStuQuesListEvent(Integer.parseInt(append)));
                        EventBus.getDefault().post(EventContactTeacher.newGrabEvent(qid));
                        break;
                    case 22:
                        // append holds two comma-separated integers, the second a user id. If it
                        // equals the logged-in user's id, the student list is refreshed with the
                        // first number; otherwise a teacher cancel event is posted. For example
                        // append "5,12" refreshes with 5 for user 12 and posts the cancel event
                        // for user 7. An empty append or one with fewer than two parts posts
                        // nothing.
                        if(user != null){
                            int uid = user.getId();
                            if(!TextUtils.isEmpty(append)){
                                String[] parts = append.split(",");
                                if(parts.length >= 2){
                                    int userId = Integer.parseInt(parts[1]);
                                    if(uid == userId){
                                        EventBus.getDefault().post(EventStuQuestion.newRefreshStuQuesListEvent(Integer.parseInt(parts[0])));
                                    } else {
                                        EventBus.getDefault().post(EventTeaQuestion.newCancelEvent());
                                    }
                                }
                            }
                        }
                        break;
                    case 23:
                        // activity may be null when no activity is in front; each dialog helper
                        // used here checks for that and then shows nothing.
                        openApproveResDialog(activity, qid);
                        break;
                    case 30:
                        // The whole extras map is passed because openDialog reads id and append
                        // only after the user confirms.
                        openDialog(activity, extraMap, user);
                        break;
                    case 31:
                        EventBus.getDefault().post(EventTeaQuestion.newAppointEvent());
                        break;
                    case 32:
                        EventBus.getDefault().post(EventContactTeacher.newRejectEvent(qid));
                        break;
                    case 320:
                        goStuAskDialog(activity);
                        break;
                    case 321:
                        if(user != null && body != null){
                            // isStu decides which of goCancelAskDialog's two fixed messages is
                            // shown.
                            goCancelAskDialog(activity, body.isStu());
                        }
                        break;
                    case 322:
                        if(user != null && body != null){
                            // The parsed body is passed on so the dialog can take teacher id, name
                            // and UI mode from it if the user chooses to enter.
                            openGoLiveRoomDialog(activity, qid, body, user);
                        }
                        break;
                    case 323:
                    case 325:
                        // Both codes show the notification summary itself as the dialog text.
                        goTitleDialog(activity, summary);
                        break;
                    case 324:
                        if(user != null && body != null){
                            goProCancelDialog(activity, body.isStu());
                        }
                        break;
                    case 326:
                        if(user != null && body != null){
                            goScriptDialog(activity, body.getPass());
                        }
                        break;
                    case 327:
                    case 328:
                    case 330:
                        if (user != null && body != null) {
                            // Codes 327, 328 and 330 share one handler. A pass value of 1 also
                            // posts an approve-refresh event; every other value selects the other
                            // message.
                            goReLoginDialog(activity, body.getPass());
                        }
                        break;
                    case 346:
                        // Codes 346, 347 and 348 map to types 1, 2 and 3, which choose the message
                        // in goRemoveApproveDialog.
                        goRemoveApproveDialog(activity, 1);
                        break;
                    case 347:
                        goRemoveApproveDialog(activity, 2);
                        break;
                    case 348:
                        goRemoveApproveDialog(activity, 3);
                        break;
                    case 44:
                        // Here id doubles as the interview result. A value of 1 posts the
                        // approval-success event; openInterviewResDialog then picks one message
                        // for 0 and the other for any non-zero value. So an id of 2 gets the same
                        // text as 1 but no event.
                        if(qid == 1){
                            EventBus.getDefault().post(EventGrow.newTeaApproveSuccessEvent());
                        }
                        openInterviewResDialog(activity, qid);
                        break;
                }
        }
        // Reached for every logged-in user, whether or not extras were present or cmd was
        // recognised.
        LogUtil.e(REC_TAG, "Receive notification, title: " + title + ", summary: "
                + summary + ", extraMap: " + extraMap);
    }

    /**
     * Fixed-text dialog for cmd 320. Like every AlertDialog popup here, it closes on a tap outside
     * it.
     */
    private void goStuAskDialog(Activity activity) {
        if(activity == null) return;
        String hint = "您有新的预约，请注意查收";
        AlertDialog dialog = new AlertDialog(activity, hint, "知道了");
        new XPopup.Builder(activity).dismissOnTouchOutside(true).asCustom(dialog).show();
    }

    /**
     * Shows the given text unchanged as the dialog message.
     */
    private void goTitleDialog(Activity activity, String titile) {
        if(activity == null) return;
        AlertDialog dialog = new AlertDialog(activity, titile, "知道了");
        new XPopup.Builder(activity).dismissOnTouchOutside(true).asCustom(dialog).show();
    }

    /**
     * Used for cmd 324; isStu true selects the first of the two fixed messages, false the second.
     */
    private void goProCancelDialog(Activity activity, boolean isStu) {
        if(activity == null) return;
        String hint;
        if(isStu){
            hint = "老师申请取消预约，请注意官方私信";
        } else {
            hint = "学生申请取消预约，请注意官方私信";
        }
        AlertDialog dialog = new AlertDialog(activity, hint, "知道了");
        new XPopup.Builder(activity).dismissOnTouchOutside(true).asCustom(dialog).show();
    }

    /**
     * Used for cmd 321, with the same isStu choice as goProCancelDialog but its own pair of
     * messages.
     */
    private void goCancelAskDialog(Activity activity, boolean isStu) {
        if(activity == null) return;
        String hint;
        if(isStu){
            hint = "老师取消了您的预约，请注意查收";
        } else {
            hint = "学生取消了您的预约，请注意查收";
        }
        AlertDialog dialog = new AlertDialog(activity, hint, "知道了");
        new XPopup.Builder(activity).dismissOnTouchOutside(true).asCustom(dialog).show();
    }

    /**
     * The refresh event for pass == 1 is posted before the activity check. Approval therefore
     * still triggers a refresh when no activity is in front to host the dialog.
     */
    private void goReLoginDialog(Activity activity, int pass) {
        String hint;
        if (pass == 1) {
            hint = "恭喜您，您的认证审核通过了";
            EventBus.getDefault().post(EventHome.newApproveRefreshEvent());
        } else {
            hint = "您的认证审核未通过，请重新认证";
        }
        if(activity == null) return;
        AlertDialog dialog = new AlertDialog(activity, hint, "知道了");
        new XPopup.Builder(activity).dismissOnTouchOutside(true).asCustom(dialog).show();
    }

    /**
     * Posts the approve-refresh event first, for every type and before the null check. Types 1, 2
     * and 3 each have their own message; any other type keeps the generic default text.
     */
    private void goRemoveApproveDialog(Activity activity, int type){
        EventBus.getDefault().post(EventHome.newApproveRefreshEvent());
        if(activity == null) return;
        String hint = "您的认证取消了";
        switch (type){
            case 2:
                hint = "您的教师认证取消了";
                break;
            case 1:
                hint = "您的组织号认证取消了";
                break;
            case 3:
                hint = "您的实名认证取消了";
                break;
        }
        AlertDialog dialog = new AlertDialog(activity, hint, "知道了");
        new XPopup.Builder(activity).dismissOnTouchOutside(true).asCustom(dialog).show();
    }

    /**
     * Used for cmd 326: pass == 1 picks the first message, any other value the second.
     */
    private void goScriptDialog(Activity activity, int pass) {
        if(activity == null) return;
        String hint;
        if (pass == 1) {
            hint = "您的稿件审核通过了，请到稿件管理查看详情";
        } else {
            hint = "您的稿件审核未通过，请到稿件管理查看详情";
        }
        AlertDialog dialog = new AlertDialog(activity, hint, "知道了");
        new XPopup.Builder(activity).dismissOnTouchOutside(true).asCustom(dialog).show();
    }

    /**
     * resId 0 picks the first message and any other value the second; cmd 23 passes the
     * notification id here.
     */
    private void openApproveResDialog(Activity activity, int resId){
        if(activity != null){
            String content;
            if(resId == 0){
                content = "老师认证审核未通过";
            } else {
                content = "老师认证审核通过了，请您耐心等待面试";
            }
            AlertDialog dialog = new AlertDialog(activity, content, "知道了");
            new XPopup.Builder(activity).dismissOnTouchOutside(true).asCustom(dialog).show();
        }
    }

    /**
     * Same 0 versus non-zero choice as openApproveResDialog, used by cmd 44.
     */
    private void openInterviewResDialog(Activity activity, int resId){
        if(activity != null){
            String content;
            if(resId == 0){
                content = "老师认证面试未通过";
            } else {
                content = "恭喜您，老师认证面试通过了";
            }
            AlertDialog dialog = new AlertDialog(activity, content, "知道了");
            new XPopup.Builder(activity).dismissOnTouchOutside(true).asCustom(dialog).show();
        }
    }

    private void openAppointTeaDialog(Activity activity, Map<String, String> extraMap, AppUser user){
        CommonDialog dialog = new CommonDialog(activity, "接单提醒",
                "收到学生指定的问题！", "取消", "查看详情");
        new XPopup.Builder(activity).dismissOnTouchOutside(false).setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss() {
                if(dialog.isSubmit){
                    int qid = Integer.parseInt(extraMap.get("id"));
                    Intent toIntent = new Intent(activity, TeaQuestionDetailActivity.class);
                    toIntent.putExtra("questionId", qid);
                    toIntent.putExtra("from", 2);
                    ArmsUtils.startActivity(toIntent);
                }
            }
        }).asCustom(dialog).show();
    }

    /**
     * Asks whether to enter the live room. The answer is read in onDismiss through
     * dialog.isSubmit, so nothing happens until the popup closes, and a tap outside cannot close
     * it. On confirm it builds a QuestImpl from the question id, the logged-in user and the body's
     * teacher fields. It then hands that to StudentQuestionStatePagerFragment.joinRoom, with the
     * body's UI mode as the room type.
     */
    private void openGoLiveRoomDialog(Activity activity, final int qid, final PushBodyRes body, final AppUser user){
        if(activity == null) return;
        CommonDialog dialog = new CommonDialog(activity, "提示",
                "老师已进入直播间了，需要立即进入吗？", "等会", "进入");
        new XPopup.Builder(activity).dismissOnTouchOutside(false).setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss() {
                if(dialog.isSubmit){
                    int tid = body.getTeaId();
                    int roomType = body.getUiMode();
                    String teaName = body.getTeaNickName();
                    // Local copies for the anonymous QuestImpl. Its user getters read the user
                    // object each time they are called, not when the object is built.
                    int finalTid = tid;
                    String finalTeaName = teaName;
                    QuestImpl quest = new QuestImpl() {

                        @Override
                        public String getQuestId() {
                            return "" + qid;
                        }

                        @Override
                        public ArrayList<InsertImageImpl> getQuestImages() {
                            return null;
                        }

                        @Override
                        public String getUserId() {
                            // The logged-in user is reported both as the user and as the student,
                            // so getUserId and getStudentId return the same string.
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
                            return "" + finalTid;
                        }

                        @Override
                        public String getTeacherName() {
                            // A missing teacher nickname falls back to a fixed default name.
                            return finalTeaName == null ? "老师" : finalTeaName;
                        }
                    };
                    StudentQuestionStatePagerFragment.joinRoom(activity, roomType, quest);
                }
            }
        }).asCustom(dialog).show();
    }

    /**
     * Same confirm-then-join flow as openGoLiveRoomDialog, but the id and teacher data come from
     * the extras map. They are parsed only after the user confirms, so a malformed id or append
     * throws inside the dismiss callback rather than when the push arrives.
     */
    private void openDialog(Activity activity, Map<String, String> extraMap, AppUser user){
        if(activity == null) return;
        CommonDialog dialog = new CommonDialog(activity, "提示",
                "老师已进入直播间，是否立即进入", "否", "是");
        new XPopup.Builder(activity).dismissOnTouchOutside(false).setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss() {
                if(dialog.isSubmit){
                    int qid = Integer.parseInt(extraMap.get("id"));
                    // Defaults used when append is empty or has fewer than three parts: teacher id
                    // 0, room type 1 and the fallback teacher name.
                    int tid = 0;
                    int roomType = 1;
                    String teaName = null;
                    String append = extraMap.get("append");
                    // append format: teacherId,roomType,teacherName
                    if(!TextUtils.isEmpty(append)){
                        String[] parts = append.split(",");
                        // Example: append "15,2,T" gives tid 15, roomType 2 and name T. Parts
                        // beyond the third are ignored, so a name containing a comma is cut at
                        // that comma.
                        if(parts.length >= 3){
                            tid = Integer.parseInt(parts[0]);
                            roomType = Integer.parseInt(parts[1]);
                            teaName = parts[2];
                        }
                    }
                    // tid and teaName are reassigned above, so these effectively final copies are
                    // what the anonymous class is allowed to capture.
                    int finalTid = tid;
                    String finalTeaName = teaName;
                    QuestImpl quest = new QuestImpl() {

                        @Override
                        public String getQuestId() {
                            return "" + qid;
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
                            return "" + finalTid;
                        }

                        @Override
                        public String getTeacherName() {
                            return finalTeaName == null ? "老师" : finalTeaName;
                        }
                    };
                    StudentQuestionStatePagerFragment.joinRoom(activity, roomType, quest);
                }
            }
        }).asCustom(dialog).show();
    }

    /**
     * Only logs the message id, title and content; no event or dialog follows.
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        LogUtil.e(REC_TAG, "onMessage, messageId: " + cPushMessage.getMessageId() + ", title: "
                + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    /**
     * Handles a tap on a notification. Here extraMap arrives as a JSON string and is parsed with
     * Gson into AliNoticeBean. Each recognised cmd starts a screen from the application context,
     * mostly passing questionId and a from value of 2. Malformed JSON makes Gson throw before any
     * screen starts, while a null extraMap or a null bean reaches only the log line.
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        if(extraMap != null){
            AliNoticeBean bean = new Gson().fromJson(extraMap, AliNoticeBean.class);
            if(bean != null){
                // user may be null; only cases 22, 321, 323, 324, 325 and 77 read it, and each
                // checks it first.
                AppUser user = XswApplication.APP.user;
                final int qid = bean.getId();
                int cmd = bean.getCmd();
                String append = bean.getAppend();
                PushBodyRes body = bean.getBody();
                // Uses the same cmd codes as onNotification, but here they choose a destination
                // screen instead of a dialog or an event. Unlisted codes open nothing.
                switch (cmd){
                    // Both codes open the student-side question detail for the notification id.
                    case 21:
                    case 32:
                        Intent stuIntent = new Intent(XswApplication.APP, StuQuestionDetailActivity.class);
                        stuIntent.putExtra("questionId", qid);
                        stuIntent.putExtra("from", 2);
                        ArmsUtils.startActivity(stuIntent);
                        break;
                    case 22:
                        if(user != null){
                            int uid = user.getId();
                            if(!TextUtils.isEmpty(append)){
                                // Same "x,userId" layout as in onNotification. Here a matching
                                // user opens the student detail screen, and anyone else opens the
                                // teacher screen for question qid.
                                String[] parts = append.split(",");
                                if(parts.length >= 2){
                                    int userId = Integer.parseInt(parts[1]);
                                    Intent tempIntent;
                                    if(uid == userId){
                                        tempIntent = new Intent(XswApplication.APP, StuQuestionDetailActivity.class);
                                    } else {
                                        tempIntent = new Intent(XswApplication.APP, TeaQuestionDetailActivity.class);
                                    }
                                    tempIntent.putExtra("questionId", qid);
                                    tempIntent.putExtra("from", 2);
                                    ArmsUtils.startActivity(tempIntent);
                                }
                            }
                        }
                        break;
                    // Opens HomeActivity with no extras.
                    case 23:
                        ArmsUtils.startActivity(HomeActivity.class);
                        break;
                    case 30:
                        // the parsed values are not used; a malformed append still throws here
                        if(!TextUtils.isEmpty(append)){
                            String[] parts = append.split(",");
                            if(parts.length >= 2){
                                Integer.parseInt(parts[0]);
                                Integer.parseInt(parts[1]);
                            }
                        }
                        Intent intent30 = new Intent(XswApplication.APP, StuQuestionDetailActivity.class);
                        intent30.putExtra("questionId", qid);
                        intent30.putExtra("from", 2);
                        ArmsUtils.startActivity(intent30);
                        break;
                    // Teacher-side question detail, the counterpart of cases 21 and 32.
                    case 20:
                    case 31:
                        Intent teaIntent = new Intent(XswApplication.APP, TeaQuestionDetailActivity.class);
                        teaIntent.putExtra("questionId", qid);
                        teaIntent.putExtra("from", 2);
                        ArmsUtils.startActivity(teaIntent);
                        break;
                    case 320:
                        Intent  intent1 = new Intent(XswApplication.APP, OneToOneManageActivity.class);
                        intent1.putExtra("from", 2);
                        ArmsUtils.startActivity(intent1);
                        break;
                    case 321:
                    case 323:
                    case 324:
                    case 325:
                        // isStu true leads to TeachOne2OneSubscribeActivity and false to
                        // OneToOneManageActivity; without a user or a body nothing opens.
                        if(user != null && body != null) {
                            Intent intent2;
                            if(body.isStu()){
                                intent2 = new Intent(XswApplication.APP, TeachOne2OneSubscribeActivity.class);
                            } else {
                                intent2 = new Intent(XswApplication.APP, OneToOneManageActivity.class);
                            }
                            intent2.putExtra("from", 2);
                            ArmsUtils.startActivity(intent2);
                        }
                        break;
                    case 329:
                        Intent intent = new Intent(XswApplication.APP, ExchangeManageActivity.class);
                        intent.putExtra("from", 2);
                        ArmsUtils.startActivity(intent);
                        break;
                    case 322:
                        Intent  intent3 = new Intent(XswApplication.APP, TeachOne2OneSubscribeActivity.class);
                        intent3.putExtra("from", 2);
                        ArmsUtils.startActivity(intent3);
                        break;
                    case 326:
                        Intent  intent4 = new Intent(XswApplication.APP, ScriptManageActivity.class);
                        intent4.putExtra("from", 2);
                        ArmsUtils.startActivity(intent4);
                        break;
                    // The codes that show the re-login and remove-approval dialogs on arrival all
                    // open RegistActivity here.
                    case 327:
                    case 328:
                    case 330:
                    case 348:
                    case 347:
                    case 346:
                        ArmsUtils.startActivity(RegistActivity.class);
                        break;
                    // Opens home and then, for a logged-in user, asks RoomManager to enter the
                    // live room whose id is the notification id, passing the user id as a string.
                    case 77:
                        ArmsUtils.startActivity(HomeActivity.class);
                        if(user == null) break;
                        int uid = user.getId();
                        // The current activity is looked up at this moment, after the HomeActivity
                        // start was requested.
                        RoomManager.getInstance().gotoLiveRoom(MyUtils.getCurrentActivity(),
                                "" + qid, "" + uid, "学生", null, true, null);
                        break;
                }
            }
        }

        // Logged for every tap, including commands no case handles.
        LogUtil.e(REC_TAG, "onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    /**
     * Called for a tap that has no configured action; it only logs, and no screen opens.
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        LogUtil.e(REC_TAG, "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    /**
     * Only logs every argument; receiving a notification in-app produces no dialog or event here.
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        LogUtil.e(REC_TAG, "onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl);
    }

    /**
     * Logs the removal without including the message id.
     */
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        LogUtil.e(REC_TAG, "onNotificationRemoved");
    }
}
