/*
 * Uploads a photo for a record screen and saves edited student profile data. uploadPic posts the
 * local file as form data through OkGo, parses the JSON reply with Gson and, on success, writes
 * the server URL back into the same PhotoUploadBean, which later calls use to skip it. saveInfo
 * submits the profile through the Retrofit API. On success it replaces the application's cached
 * user while keeping its teacher data, saves it, posts a home-refresh event and closes the view.
 * Neither request is bound to the view lifecycle, and the view calls inside the callbacks check
 * mRootView for null first.
 */
package com.briletix.atteacher.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.mvp.contract.RecordContract;
import com.briletix.atteacher.mvp.model.api.Apis;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitUpdStu;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.PhotoUploadBean;
import com.briletix.atteacher.mvp.model.entity.ResultUploadBean;
import com.briletix.atteacher.mvp.model.entity.TeacherBean;
import com.briletix.atteacher.mvp.model.event.EventHome;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;

@ActivityScope
public class RecordPresenter extends BasePresenter<RecordContract.Model, RecordContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public RecordPresenter(RecordContract.Model model, RecordContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Injected references are nulled after the base class teardown.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    //上传图片
    public void uploadPic(PhotoUploadBean file) {
        if (file == null)
            return;
        String lpath = file.getLocalPath();
        if (TextUtils.isEmpty(lpath))
            return;
        if (!TextUtils.isEmpty(file.getPath()))
            return;

        // Tagging the request with this presenter groups it under that tag in OkGo, which cancels
        // requests by tag.
        PostRequest<String> request = OkGo.<String>post(Apis.URL_UPLOAD_PHOTO).tag(this);
        File realFile = new File(file.getLocalPath());
        // The file goes under "uploadify", its name under "uploadifyName" and the target folder
        // under "savePath".
        request.params("uploadify", realFile);
        request.params("uploadifyName", realFile.getName());
        request.params("savePath", "/upload/question");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String resStr = response.body();
                Log.d(TAG, resStr);
                Gson gson = new Gson();
                // A body that does not parse, or has no result, counts as a failed upload.
                ResultUploadBean res = null;
                try {
                    res = gson.fromJson(resStr, new TypeToken<ResultUploadBean>() {
                    }.getType());
                } catch (JsonParseException ignored) {
                }
                // Success needs a result of "success", compared ignoring case; the URL is then
                // stored on the caller's bean, so the caller sees the change.
                if (res != null && "success".equalsIgnoreCase(res.getResult())) {
                    file.setPath(res.getUrl());
                    if (mRootView != null)
                        mRootView.cbUploadPic(true);
                } else {
                    if (mRootView != null) {
                        mRootView.showMessage("图片上传失败，请重试");
                        mRootView.cbUploadPic(false);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The view gets the same failure callback and retry message as for an unparseable
                // reply, and then the base handler runs.
                if (mRootView != null) {
                    mRootView.cbUploadPic(false);
                    mRootView.showMessage("图片上传失败，请重试");
                }
                super.onError(response);
            }
        });
    }

    public void saveInfo(ReqSubmitUpdStu req) {
        // Unlike the callbacks below, this call is not null-checked, so a live view is needed when
        // saveInfo is called.
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.submitUpdStu(req.getMaps()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                respons -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                    if (respons.getSuccess()) {
                        AppUser user = respons.getResult();
                        if (user != null) {
                            // The teacher object of the currently cached user is copied onto the
                            // returned user before it replaces the cache, so the teacher data
                            // survives the update; a cached user must already exist here.
                            TeacherBean teacher = XswApplication.APP.user.getTeacher();
                            user.setTeacher(teacher);
                            XswApplication.APP.user = user;
                            XswApplication.saveUser();
                            // The event is posted only when the result carries a user, but the
                            // success message and the closing of the screen happen either way.
                            EventBus.getDefault().post(EventHome.newUpdateStuInfoEvent());
                        }
                        if (mRootView != null) {
                            mRootView.showMessage("信息保存成功!");
                            mRootView.killMyself();
                        }
                    } else {
                        LogUtil.d("Allen", "信息保存失败：" + respons.getMessage());
                        if (mRootView != null)
                            mRootView.showMessage(respons.getMessage());
                    }
                },
                err -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        mRootView.showMessage(err.getLocalizedMessage());
                    }
                    LogUtil.d("Allen", "信息保存失败：" + err.getLocalizedMessage());

                });
    }
}
