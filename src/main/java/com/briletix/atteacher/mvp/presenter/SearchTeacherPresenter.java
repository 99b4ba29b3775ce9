/*
 * Uploads a student's question photos, then submits the question and opens the teacher chat screen
 * on success. uploadPic posts each photo that has a local file but no server path as its own
 * multipart request. Each accepted reply writes the returned URL into the matching adapter item
 * and calls checkFinish, which submits only when every item with any path has a server path.
 * submit sends the view's ReqQuestionParams through Retrofit, and on success sets lastTime, which
 * makes uploadPic refuse new attempts for one minute.
 */
package com.briletix.atteacher.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.mvp.contract.SearchTeacherContract;
import com.briletix.atteacher.mvp.model.api.Apis;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqQuestionParams;
import com.briletix.atteacher.mvp.model.entity.PhotoUploadBean;
import com.briletix.atteacher.mvp.model.entity.QuesImgsBean;
import com.briletix.atteacher.mvp.model.entity.Question;
import com.briletix.atteacher.mvp.model.entity.ResultUploadBean;
import com.briletix.atteacher.mvp.model.event.EventStuQuestion;
import com.briletix.atteacher.mvp.ui.activity.student.ContactTeacherActivity;
import com.briletix.atteacher.mvp.ui.adapter.PhotoSubmitAdapter;

import ezy.boost.update.UpdateManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@ActivityScope
public class SearchTeacherPresenter extends BasePresenter<SearchTeacherContract.Model, SearchTeacherContract.View> {
    /**
     * Milliseconds timestamp of the last question the server accepted. Starting at 0 means the
     * first call passes the one-minute check, since the current time minus 0 far exceeds 60000.
     */
    private long lastTime = 0;

    @Inject
    public SearchTeacherPresenter(SearchTeacherContract.Model model, SearchTeacherContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Counts items with any photo (local or server path) against items already holding a server
     * path, and submits only when the counts match. Example: three photos picked and two uploads
     * done gives 2 against 3, so nothing happens; the third upload's callback gives 3 against 3
     * and submits. It reads adapter.getData(), so server paths must be written into the adapter's
     * items.
     */
    private void checkFinish(PhotoSubmitAdapter adapter) {
        int sendedCount = 0;
        int count = 0;
        ReqQuestionParams params = mRootView.getReqQuestionParams();
        List<QuesImgsBean> beans = new ArrayList<>();
        List<PhotoUploadBean> list = adapter.getData();
        for (PhotoUploadBean tmp : list) {
            if ((!TextUtils.isEmpty(tmp.getLocalPath())) || (!TextUtils.isEmpty(tmp.getPath()))) {
                count++;
            }
            if (TextUtils.isEmpty(tmp.getPath())) {
                continue;
            }
            sendedCount++;
            // The URL is stored with every occurrence of UpdateManager.ResUrl replaced by an empty
            // string, and each image keeps its width and height.
            QuesImgsBean bean = new QuesImgsBean(tmp.getPath().replace(UpdateManager.ResUrl, ""), tmp.getWidth(), tmp.getHeight());
            beans.add(bean);
        }
        Log.d(TAG, "已发送图片" + sendedCount);
        // With no paths at all both counts are 0, so the question is submitted without image JSON,
        // because imgJson is set only when beans is non-empty.
        if (sendedCount == count) {
            if (beans.size() > 0) {
                params.setImgJson(new Gson().toJson(beans));
                LogUtil.d("Morgan", "图片地址：" + params.getImgJson());
            }
            submit(params);
        }
    }

    public void uploadPic(List<PhotoUploadBean> list, final PhotoSubmitAdapter adapter) {
        // 1 * 60 * 1000 is 60000 ms. If a question was accepted at time t, a retry at t + 30000
        // gives 30000 < 60000, so loading is hidden, the warning is shown and submitResult(false)
        // is reported.
        if (System.currentTimeMillis() - lastTime < (1 * 60 * 1000)) {
            mRootView.hideLoading();
            mRootView.showMessage("一分钟内不能重复提交问题");
            mRootView.submitResult(false);
            return;
        }
        // With zero or one item nothing past the time check happens, so no upload or submit
        // starts.
        if (list.size() > 1) {
            int count = list.size();
            boolean checkNeeded = false;
            for (int index = 0; index < count; index++) {
                final PhotoUploadBean file = list.get(index);
                // Kept final for the callback, which finds the item in the adapter by this path
                // rather than by index.
                final String localPath = file.getLocalPath();
                if (!TextUtils.isEmpty(localPath)) {
                    // Items that already have a server path skip the upload, and the completion
                    // check runs once after the loop. That check may submit at once if every item
                    // is already uploaded.
                    if (TextUtils.isEmpty(file.getPath())) {
                        PostRequest request = OkGo.<String>post(Apis.URL_UPLOAD_PHOTO).tag(this);
                        File realFile = new File(file.getLocalPath());
                        request.params("uploadify", realFile);
                        request.params("uploadifyName", realFile.getName(), new boolean[]{});
                        request.params("savePath", "/upload/question", new boolean[]{});
                        request.execute(new StringCallback() {
                            @Override
                            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                String result = response.body();
                                Log.d(TAG, result);
                                ResultUploadBean data = null;
                                try {
                                    // A malformed body leaves data null, which falls into the
                                    // failure branch below.
                                    data = new Gson().fromJson(result, new TypeToken<ResultUploadBean>() {
                                    }.getType());
                                } catch (JsonParseException ignored) {
                                }
                                // Only a result of "success", in any letter case, counts. On
                                // failure this item keeps an empty server path, so checkFinish's
                                // counts never match and no submit follows even if the other
                                // uploads succeed.
                                if (data != null && "success".equalsIgnoreCase(data.getResult())) {
                                    int pos = adapter.findPosByLocalPath(localPath);
                                    PhotoUploadBean uploadBean = adapter.getItem(pos);
                                    uploadBean.setPath(data.getUrl());
                                    checkFinish(adapter);
                                } else {
                                    mRootView.hideLoading();
                                    mRootView.showMessage("图片上传失败，请重试");
                                    mRootView.submitResult(false);
                                }
                            }

                            @Override
                            public void onError(com.lzy.okgo.model.Response<String> response) {
                                mRootView.hideLoading();
                                mRootView.showMessage("图片上传失败，请重试");
                                // A transport error takes the same path as a rejected reply, with
                                // the base callback's onError run before submitResult(false).
                                super.onError(response);
                                mRootView.submitResult(false);
                            }
                        });
                    } else {
                        checkNeeded = true;
                    }
                }
            }
            if (checkNeeded) {
                checkFinish(adapter);
            }
        }
    }

    public void submit(final ReqQuestionParams params) {
        Log.d(TAG, "发送成功");
        RetrofitManager
                .getInstance()
                .mApis
                .submitQues(params.getMaps())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    mRootView.hideLoading();
                    if (respons.getSuccess()) {
                        // Only an accepted question starts the one-minute block; failures leave
                        // lastTime unchanged so the user can retry at once.
                        lastTime = System.currentTimeMillis();
                        mRootView.showMessage(respons.getMessage());
                        EventBus.getDefault().post(EventStuQuestion.newRefreshStuQuesListEvent(params.getSubject()));
                        //保存问题后跳转聊天界面
                        Question question = respons.getResult();
                        // Both ids stay 0 when the reply has no Question; the teacher id is read
                        // from params only when a Question is present.
                        int quesId = 0;
                        int teaId = 0;
                        if (question != null) {
                            quesId = question.getId();
                            teaId = params.getTeaId();
                        }
                        Intent intent = new Intent(XswApplication.APP, ContactTeacherActivity.class);
                        intent.putExtra("questionId", quesId);//问题id
                        intent.putExtra("teaId", teaId);//老师id
                        intent.putExtra("gradeId", params.getGrade());//年级id
                        intent.putExtra("subjectId", params.getSubject());//科目id
                        ArmsUtils.startActivity(intent);
                        // The current screen closes after the chat screen has been started.
                        mRootView.killMyself();
                    } else {
                        Log.d(TAG, "获取数据失败：" + new Gson().toJson(respons));
                        mRootView.showHintInfo(respons.getMessage());
                        mRootView.submitResult(false);
                    }
                }, err -> {
                    mRootView.hideLoading();
                    Log.d(TAG, "获取数据失败：" + err.getLocalizedMessage());
                    mRootView.showHintInfo(err.getLocalizedMessage());
                    mRootView.submitResult(false);
                });
    }
}
