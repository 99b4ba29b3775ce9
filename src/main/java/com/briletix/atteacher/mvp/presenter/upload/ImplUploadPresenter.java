/*
 * Uploads one local file as a POST through OkGo and reports back through UploadListener: progress
 * as it arrives, then a result. The file goes under uploadify and the name under uploadifyName. A
 * body that cannot be parsed, a failed result string and an HTTP or network error are all reported
 * as failure.
 */
package com.briletix.atteacher.mvp.presenter.upload;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.briletix.atteacher.mvp.model.api.Apis;
import com.briletix.atteacher.mvp.model.entity.ResultUploadBean;

import java.io.File;

/**
 * 单个文件上传（OkGo），结果与进度交给 UploadListener；解析失败按失败回调。
 */
public class ImplUploadPresenter {

    public interface UploadListener {
        void onResult(boolean success, ResultUploadBean rsl);

        void onProgress(Progress progress);
    }

    public void upload(String localPath, String name, UploadListener listener) {
        PostRequest<String> request = OkGo.<String>post(Apis.URL_UPLOAD_PHOTO).tag(this);
        request.params("uploadify", new File(localPath));
        request.params("uploadifyName", name);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ResultUploadBean res = null;
                // A malformed body makes Gson throw. The exception is swallowed and res stays
                // null, which is then reported as failure.
                try {
                    res = new Gson().fromJson(response.body(), ResultUploadBean.class);
                } catch (RuntimeException ignored) {
                }
                // Success needs a parsed body whose result equals success ignoring case; for
                // example, SUCCESS passes. A null res or any other result gives false, and res is
                // still passed along.
                listener.onResult(res != null && "success".equalsIgnoreCase(res.getResult()), res);
            }

            @Override
            public void onError(Response<String> response) {
                // On an error no body is passed, so the listener gets false with null.
                listener.onResult(false, null);
            }

            @Override
            public void uploadProgress(Progress progress) {
                listener.onProgress(progress);
            }
        });
    }
}
