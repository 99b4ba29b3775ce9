/*
 * Runs when a push notification is tapped: AndroidPopupActivity delivers the notification's title,
 * summary and extra map to onSysNoticeOpened. That method reads "cmd" as a numeric command and
 * "id" as a question or room number, then starts the screen chosen for that command and finishes
 * itself. Many commands share one branch by falling through, and several act only when a user is
 * present. A missing map leads straight to HomeActivity.
 */
package com.briletix.atteacher.mvp.ui.activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.company.business.room.api.RoomManager;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.PushBodyRes;
import com.briletix.atteacher.mvp.ui.activity.exchange.ExchangeManageActivity;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.OneToOneManageActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.TeachOne2OneSubscribeActivity;
import com.briletix.atteacher.mvp.ui.activity.script.ScriptManageActivity;
import com.briletix.atteacher.mvp.ui.activity.student.StuQuestionDetailActivity;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeaQuestionDetailActivity;

import ezy.boost.update.JsonHelper;

import java.util.Map;

import org.json.JSONException;

public class NoticeActivity extends AndroidPopupActivity {
	
	/**
	 * Label attached to every log line from this activity.
	 */
	static final String TAG = "AndroidPopupActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Logged before super.onCreate, so the entry shows even if the base class goes on to
        // handle the notification.
        LogUtil.d(TAG, "我进来了");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extMap) {
        LogUtil.d(TAG, "OnMiPushSysNoticeOpened, title: " + title + ", content: " + summary + ", extMap: " + extMap);

        if (extMap != null) {
            // readUser is called before XswApplication.APP.user is read; user may still be null,
            // and the branches that need its id then start nothing.
            XswApplication.readUser();
            AppUser user = XswApplication.APP.user;
            // Integer.parseInt throws NumberFormatException when "id" or "cmd" is absent or not
            // numeric; nothing here catches it, so finish() is not reached in that case.
            int qid = Integer.parseInt(extMap.get("id"));
            int type = Integer.parseInt(extMap.get("cmd"));
            switch (type) {
                // HomeActivity is started first, then the live room is opened on
                // MyUtils.getCurrentActivity() with qid as the room id, the user id and the role
                // string 学生.
                case 77://上课
                    ArmsUtils.startActivity(HomeActivity.class);
                    if (user != null) {
                        int uid = user.getId();
                        RoomManager.getInstance().gotoLiveRoom(MyUtils.getCurrentActivity(), qid + "", uid + "", "学生", null, true, null);
                    }
                    break;

                // Commands 20 and 31 share one branch that opens TeaQuestionDetailActivity for
                // question qid with from = 2.
                case 20://确定老师提问

                case 31://学生通过答案

                    Intent intent = new Intent(this, TeaQuestionDetailActivity.class);
                    intent.putExtra("questionId", qid);
                    intent.putExtra("from", 2);
                    ArmsUtils.startActivity(intent);
                    break;

                case 23://须知公告
                    ArmsUtils.startActivity(HomeActivity.class);
                    break;

                case 44://开始上课
                    ArmsUtils.startActivity(RegistActivity.class);
                    break;
                // append is a comma-separated list whose second entry is compared with the user
                // id, e.g. append "5,12" with user id 12 opens TeaQuestionDetailActivity, while
                // user id 7 opens StuQuestionDetailActivity. An empty append or fewer than two
                // entries starts nothing.
                case 22://确定学生提问

                    if (user != null) {
                        int uid = user.getId();
                        String append = extMap.get("append");
                        if (!TextUtils.isEmpty(append)) {
                            String[] users = append.split(",");
                            if (users.length >= 2) {

                                int id = Integer.parseInt(users[1]);
                                Intent intent1;
                                if (uid == id) {
                                    intent1 = new Intent(this, TeaQuestionDetailActivity.class);
                                } else {
                                    intent1 = new Intent(this, StuQuestionDetailActivity.class);
                                }
                                intent1.putExtra("questionId", qid);
                                intent1.putExtra("from", 2);
                                ArmsUtils.startActivity(intent1);
                            }
                        }
                    }
                    break;


                // This block has no break, so after parsing it falls through into the 21/32 branch
                // and opens StuQuestionDetailActivity; a non-numeric entry throws before that
                // point.
                case 30://老师回答_待提问人确认
                    {
                        // the append ids are only parsed, not used
                        String append = extMap.get("append");
                        if (!TextUtils.isEmpty(append)) {
                            String[] ids = append.split(",");
                            if (ids.length >= 2) {
                                Integer.parseInt(ids[0]);
                                Integer.parseInt(ids[1]);
                            }
                        }
                    }

                case 21://老师有答案_待提问人确认

                case 32://学生有结果

                    Intent intent1 = new Intent(this, StuQuestionDetailActivity.class);
                    intent1.putExtra("questionId", qid);
                    intent1.putExtra("from", 2);
                    ArmsUtils.startActivity(intent1);
                    break;

                case 320://通知老师结算时间

                    Intent intent3 = new Intent(this, OneToOneManageActivity.class);
                    intent3.putExtra("from", 2);
                    ArmsUtils.startActivity(intent3);
                    break;


                case 322://学生排课成功

                    Intent intent4 = new Intent(this, TeachOne2OneSubscribeActivity.class);
                    intent4.putExtra("from", 2);
                    ArmsUtils.startActivity(intent4);
                    break;
                // Commands 321, 323, 324 and 325 parse the "body" JSON into PushBodyRes; isStu()
                // picks TeachOne2OneSubscribeActivity, otherwise OneToOneManageActivity. A
                // JSONException is printed and no screen starts.
                case 321://补课成功

                case 323://老师确认补课

                case 324://学生不同意补课

                case 325://老师取消补课

                    if (user != null) {
                        try {
                            PushBodyRes pushBodyRes = JsonHelper.parseObject(extMap.get("body"), PushBodyRes.class);
                            Intent mIntent;
                            if (pushBodyRes.isStu()) {
                                mIntent = new Intent(this, TeachOne2OneSubscribeActivity.class);

                            } else {
                                mIntent = new Intent(this, OneToOneManageActivity.class);
                            }
                            mIntent.putExtra("from", 2);
                            ArmsUtils.startActivity(mIntent);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 326://老师收到收藏返回语音

                    Intent intentScript = new Intent(this, ScriptManageActivity.class);
                    intentScript.putExtra("from", 2);
                    ArmsUtils.startActivity(intentScript);
                    break;

                case 329://学生拒绝兑换
                    // This intent is built on the application object rather than this activity.
                    Intent iExchange = new Intent(XswApplication.APP, ExchangeManageActivity.class);
                    iExchange.putExtra("from", 2);
                    ArmsUtils.startActivity(iExchange);
                    break;
                // Commands 327, 328, 330, 346, 347 and 348 all open RegistActivity.
                case 327://老师回复请求

                case 328://学生同意兑换

                case 330://收藏回复和点评回复

                case 346:

                case 347:

                case 348:
                    ArmsUtils.startActivity(RegistActivity.class);
                    break;
                // Any command not listed falls back to HomeActivity.
                default:
                    ArmsUtils.startActivity(HomeActivity.class);
                    break;
            }

        } else {
            ArmsUtils.startActivity(HomeActivity.class);
        }

        // Reached on every path that does not throw, so this activity closes once the target
        // screen has been started.
        finish();
    }
}
