/*
 * Loads pages of question lists for students and teachers, and lets a teacher accept or reject a
 * question, pushing each result back to a view. Both list methods share one page counter, one
 * last-type field and one busy flag, so a student request and a teacher request block each other
 * while either is in flight and both advance the same page. Each request runs on the io scheduler
 * and delivers on the main thread, where the busy flag is cleared. Accept and reject wrap their
 * call in show and hide loading, and post an event on the default EventBus only when the server
 * reports success.
 */
package com.briletix.atteacher.mvp.presenter;

import android.content.Intent;
import android.util.Log;

import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.QuestionContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqAcceptQues;
import com.briletix.atteacher.mvp.model.api.param.req.ReqQuesReject;
import com.briletix.atteacher.mvp.model.api.param.req.ReqStuQuestionListParams;
import com.briletix.atteacher.mvp.model.api.param.req.ReqTeaQuestionListParams;
import com.briletix.atteacher.mvp.model.event.EventTeaQuestion;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeaQuestionDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class QuestionPresenter implements QuestionContract.presenter {
    /**
     * Reset to 1 on refresh, advanced by one after each successful list response, or set directly
     * through setPage.
     */
    private int page = 1;// 问题列表起始页数
    /**
     * Last list type requested; it starts at -3, so a first call with any other type passes the
     * same-type check without forcing.
     */
    private int type = -3;
    private QuestionContract.view mView;
    /**
     * Set before a list request and cleared in both callbacks; list calls made in the meantime are
     * dropped, not queued.
     */
    private boolean isUpdating = false;

    public QuestionPresenter(QuestionContract.view view) {
        mView = view;
    }

    /**
     * Requests one page of the student list, but returns at once if a request is in flight, or if
     * type equals the last type and forceUpdate is false. Example: after a call with type 2, a
     * second call with type 2 and forceUpdate false does nothing; with forceUpdate true it loads
     * the current page, or page 1 if isRefresh is true.
     */
    public void list(boolean isRefresh, boolean forceUpdate, int type, ReqStuQuestionListParams reqParams) {
        if (isUpdating)
            return;
        if (!forceUpdate && this.type == type) {
            return;
        }
        isUpdating = true;
        // The type is recorded before any response arrives, so a failed load still counts as the
        // last type for the next same-type check.
        this.type = type;
        if (isRefresh) {
            page = 1;
        }
        reqParams.setPage(page);
        RetrofitManager.getInstance().mApis.listQues(reqParams.getMaps()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(respons -> {
                    if (respons.getSuccess()) {
                        mView.setStuList(respons.getResult().list, type, isRefresh, false);
                        // The page advances only on success, so a failed page is requested again
                        // with the same number on the next call.
                        page++;
                    } else {
                        Log.d("listQues", "22");
                        // A null list with the error flag true lets the view tell a failure from
                        // an empty page.
                        mView.setStuList(null, type, isRefresh, true);
                    }
                    isUpdating = false;
                },
                err -> {
                    mView.setStuList(null, type, isRefresh, true);
                    isUpdating = false;
                });
    }

    /**
     * Same gate and paging as list, but against the teacher endpoint and reporting to setTeaList;
     * it shares page, type and the busy flag with list.
     */
    public void teaList(boolean isRefresh, boolean forceUpdate, int type, ReqTeaQuestionListParams reqParams) {
        if (isUpdating)
            return;
        if (!forceUpdate && this.type == type) {
            return;
        }

        isUpdating = true;
        this.type = type;

        if (isRefresh) {
            page = 1;
        }
        reqParams.setPage(page);
        RetrofitManager.getInstance().mApis.teaListQues(reqParams.getMaps()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(respons -> {
                    if (respons.getSuccess()) {
                        Log.d("listQues", "11");
                        mView.setTeaList(respons.getResult().list, type, isRefresh, false);
                        page++;
                    } else {
                        Log.d("listQues", "22");
                        mView.setTeaList(null, type, isRefresh, true);
                    }
                    isUpdating = false;
                },
                err -> {
                    // String.valueOf keeps a null message from reaching Log.d.
                    Log.d("listQues", String.valueOf(err.getLocalizedMessage()));
                    mView.setTeaList(null, type, isRefresh, true);
                    isUpdating = false;
                });
    }

    /**
     * On success, posts a refresh event, shows a toast and opens the teacher detail screen for
     * this question id with 8 under "from". On a server failure or an error, the message goes to
     * the view's hint area instead.
     */
    public void acceptQues(ReqAcceptQues req) {
        mView.showLoading("正在抢单");
        RetrofitManager.getInstance().mApis.acceptQues(req.getMaps()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        respons -> {
                            mView.hideLoading();
                            if (respons.getSuccess()) {
                                //发送通知刷新
                                EventBus.getDefault().post(EventTeaQuestion.newGrabMeEvent());
                                ToastUtils.showShortText("抢单成功");
                                Intent intent = new Intent(mView.getContent(), TeaQuestionDetailActivity.class);
                                intent.putExtra("questionId", req.getQuesId());
                                intent.putExtra("from", 8);
                                ArmsUtils.startActivity(intent);
                            } else {
                                mView.showHintInfo(respons.getMessage());
                                LogUtil.d("balance", "抢单失败 " + respons.getMessage());
                            }
                        },
                        err -> {
                            mView.hideLoading();
                            mView.showHintInfo(err.getLocalizedMessage());
                            LogUtil.d("balance", "抢单失败 " + err.getLocalizedMessage());
                        });
    }

    /**
     * Sets the counter that both list methods send; the next list call uses this value unless
     * isRefresh resets it to 1.
     */
    public void setPage(int p) {
        page = p;
    }

    /**
     * Works like acceptQues but reports every outcome as a toast and opens no screen; only a
     * success posts the reject event.
     */
    public void rejectQues(ReqQuesReject req) {
        mView.showLoading("正在拒单");
        RetrofitManager.getInstance().mApis.submitQuesReject(req.getMaps()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        respons -> {
                            mView.hideLoading();
                            if (respons.getSuccess()) {
                                //发送通知刷新
                                EventBus.getDefault().post(EventTeaQuestion.newRejectMeEvent());
                                ToastUtils.showShortText("拒单成功");
                            } else {
                                ToastUtils.showShortText(respons.getMessage());
                                LogUtil.d("submitQuesReject", "拒单失败 " + respons.getMessage());
                            }
                        },
                        err -> {
                            mView.hideLoading();
                            ToastUtils.showShortText(err.getLocalizedMessage());
                            LogUtil.d("submitQuesReject", "拒单失败 " + err.getLocalizedMessage());
                        });
    }
}
