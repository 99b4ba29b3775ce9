/*
 * Collects a student's question photos, uploads each one that has not been sent yet, and submits
 * the question once every photo has a server URL. uploadPic starts the uploads; each successful
 * upload writes its URL back into the adapter and calls checkFinish, which counts the photos and
 * calls submit only when all of them are uploaded. submit sends the question parameters, then
 * opens the teacher-contact screen and closes the view. lastTime, set only after a successful
 * submit, blocks another attempt for one minute.
 */
package com.briletix.atteacher.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.ArmsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.AskTeaContract;
import com.briletix.atteacher.mvp.model.api.Apis;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqQuestionParams;
import com.briletix.atteacher.mvp.model.api.param.res.WebReturnResult;
import com.briletix.atteacher.mvp.model.entity.PhotoUploadBean;
import com.briletix.atteacher.mvp.model.entity.QuesImgsBean;
import com.briletix.atteacher.mvp.model.entity.Question;
import com.briletix.atteacher.mvp.model.entity.ResultUploadBean;
import com.briletix.atteacher.mvp.model.event.EventStuQuestion;
import com.briletix.atteacher.mvp.ui.activity.student.ContactTeacherActivity;
import com.briletix.atteacher.mvp.ui.adapter.PhotoSubmitAdapter;

import ezy.boost.update.UpdateManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AskTeaPresenter implements AskTeaContract.presenter {
    /**
     * Time in milliseconds of the last successful submit. The initial 0 means the first attempt
     * always passes the one-minute check in uploadPic.
     */
    private long lastTime = 0L;
    private AskTeaContract.view mRootView;

    public AskTeaPresenter(AskTeaContract.view view) {
        this.mRootView = view;
    }

    //每张图片都需要上传，统计成功数量与总量，以确定是否都上传完成
    private void checkFinish(final PhotoSubmitAdapter adapter) {
        // count is the number of real photos and sendedCount is how many already have a server
        // path. For example, three photos with one uploaded gives count 3 and sendedCount 1, so
        // nothing is submitted until the other two uploads finish.
        int sendedCount = 0;
        int count = 0;
        ReqQuestionParams params = mRootView.getReqQuestionParams();
        List<QuesImgsBean> beans = new ArrayList<>();

        List<PhotoUploadBean> list = adapter.getData();
        for (PhotoUploadBean tmp : list) {
            // An entry counts if it has either a local or a remote path, so entries with neither
            // are left out of the total.
            if (!TextUtils.isEmpty(tmp.getLocalPath()) || !TextUtils.isEmpty(tmp.getPath())) {
                count++;
            }
            if (!TextUtils.isEmpty(tmp.getPath())) {
                sendedCount++;
                // Every occurrence of UpdateManager.ResUrl is removed from the server URL before
                // it is stored, and the image width and height go with it.
                QuesImgsBean bean = new QuesImgsBean(tmp.getPath().replace(UpdateManager.ResUrl, ""), tmp.getWidth(), tmp.getHeight());
                beans.add(bean);
            }
        }

        // Equal counts mean every counted photo is uploaded. With no photos, 0 equals 0 and the
        // question is submitted without images.
        if (sendedCount == count) {
            // imgJson is only overwritten when at least one image exists, so otherwise params keep
            // their current value.
            if (beans.size() > 0) {
                String json = new Gson().toJson(beans);
                params.setImgJson(json);
                LogUtil.d("Morgan", "图片地址：" + params.getImgJson());
            }
            submit(params);
        }
    }

    /**
     * Entry point for submitting a question with photos. Success and failure reach the view
     * through hideLoading and submitResult, or through submit.
     */
    public void uploadPic(final List<PhotoUploadBean> list, final PhotoSubmitAdapter adapter) {
        // Rejects any attempt made less than 60,000 ms after the last successful submit and
        // reports failure to the view straight away.
        if (System.currentTimeMillis() - lastTime < 1000 * 60) {
            mRootView.hideLoading();
            ToastUtils.showShortText("一分钟内不能重复提交问题");
            mRootView.submitResult(false);
            return;
        }

        // Only lists with more than one entry are processed. A shorter list returns without
        // calling back to the view.
        if (list.size() > 1) {
            boolean checked = false;
            for (int i = 0, count = list.size(); i < count; i++) {
                final PhotoUploadBean file = list.get(i);
                final String localPath = file.getLocalPath();
                if (!TextUtils.isEmpty(localPath)) {
                    // Only photos that have a local file but no server path are uploaded. Each one
                    // is a separate request tagged with this presenter, and they run concurrently.
                    if (TextUtils.isEmpty(file.getPath())) {
                        PostRequest request = OkGo.post(Apis.URL_UPLOAD_PHOTO)
                                .tag(this);
                        File realFile = new File(file.getLocalPath());
                        request.params("uploadify", realFile);
                        request.params("uploadifyName", realFile.getName(), new boolean[0]);
                        request.params("savePath", "/upload/question", new boolean[0]);

                        request.execute(new StringCallback() {
                            @Override
                            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                String result = response.body();
                                Type type = new TypeToken<ResultUploadBean>() {
                                }.getType();
                                ResultUploadBean data = null;
                                try {
                                    data = new Gson().fromJson(result, type);
                                } catch (JsonParseException ignored) {
                                }
                                // A non-success result or empty body hides loading and reports
                                // submitResult(false), like onError.
                                if (data != null && "success".equalsIgnoreCase(data.getResult())) {
                                    // The entry is found again by the local path captured for this
                                    // request, so the returned URL is written to the photo that
                                    // was uploaded.
                                    int pos = adapter.findPosByLocalPath(localPath);
                                    PhotoUploadBean uploadBean = adapter.getItem(pos);
                                    uploadBean.setPath(data.getUrl());

                                    // Each successful upload re-runs the count, and only the call
                                    // that sees every photo uploaded goes on to submit.
                                    checkFinish(adapter);
                                } else {
                                    // A failed upload only reports failure. Photos that were
                                    // already uploaded keep their paths, so a retry sends only the
                                    // rest.
                                    mRootView.hideLoading();
                                    ToastUtils.showShortText("图片上传失败，请重试");
                                    mRootView.submitResult(false);
                                }
                            }

                            @Override
                            public void onError(com.lzy.okgo.model.Response<String> response) {
                                // hideLoading and submitResult(false) are called here too, so the
                                // view leaves its loading state whichever way the upload fails.
                                mRootView.hideLoading();
                                ToastUtils.showShortText("图片上传失败，请重试");
                                super.onError(response);
                                mRootView.submitResult(false);
                            }

                        });
                    } else if (!checked) {
                        // Photos that already have a server path trigger checkFinish only once,
                        // through this flag. That lets a list whose photos are all uploaded still
                        // submit, and stops it from submitting more than once.
                        checked = true;
                        checkFinish(adapter);
                    }
                }
            }
        }
    }

    /**
     * Sends the question on the io scheduler and handles the reply on the main thread.
     */
    public void submit(final ReqQuestionParams params) {
        Apis api = RetrofitManager.getInstance().mApis;
        Observable<WebReturnResult<Question>> observable = api.submitQues(params.getMaps());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    mRootView.hideLoading();
                    if (respons.getSuccess()) {
                        // The one-minute throttle starts only here, so a failed submission can be
                        // retried at once.
                        lastTime = System.currentTimeMillis();
                        ToastUtils.showShortText(respons.getMessage());
                        // Tells listeners to refresh the student question list for this subject.
                        EventBus.getDefault().post(EventStuQuestion.newRefreshStuQuesListEvent(params.getSubject()));

                        //卡页
                        Question question = respons.getResult();
                        // Both ids stay 0 when the server returns no question object. In that case
                        // the teacher id from params is not passed on either.
                        int quesId = 0, teaId = 0;
                        if (question != null) {
                            quesId = question.getId();
                            teaId = params.getTeaId();
                        }

                        Intent intent = new Intent(XswApplication.APP, ContactTeacherActivity.class);
                        intent.putExtra("questionId", quesId);
                        intent.putExtra("teaId", teaId);
                        intent.putExtra("gradeId", params.getGrade());
                        intent.putExtra("subjectId", params.getSubject());
                        ArmsUtils.startActivity(intent);
                        // The view is closed only after the contact screen has been started.
                        mRootView.killMyself();
                    } else {
                        LogUtil.d("Morgan", "获取数据失败：" + new Gson().toJson(respons));
                        ToastUtils.showShortText(respons.getMessage());
                        // A response that is not a success re-enables the view through
                        // submitResult(false) but does not hide loading.
                        mRootView.submitResult(false);
                    }
                }, err -> {
                    mRootView.hideLoading();
                    LogUtil.d("Morgan", "获取数据失败：" + err.getLocalizedMessage());
                    ToastUtils.showShortText(err.getLocalizedMessage());
                    // A network or parsing error hides loading and reports failure, the same as a
                    // failed upload.
                    mRootView.submitResult(false);
                });
    }

}
