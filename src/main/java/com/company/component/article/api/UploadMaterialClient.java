/*
 * Posts a local file as a form upload to the app upload endpoint, with the material save path, and
 * reports progress and outcome through an UploadCallback. OkGo runs the request asynchronously.
 * Its progress, success and error hooks each forward to the callback when one is given. An upload
 * counts as successful only when the body parses into RichUploadData and isSuccess holds.
 */
package com.company.component.article.api;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import ezy.boost.update.UpdateManager;

import java.io.File;

public class UploadMaterialClient {
    public static final String UPLOAD_MATERIAL = "/upload/material";

	/**
	 * The request is tagged with this client instance. A null callback is allowed and simply
	 * receives nothing.
	 */
	public void upload(String localPath,UploadCallback callback) {
        String url = UpdateManager.BaseUrl + "/appUpload!uploadImg.action";
        File file = new File(localPath);
		((PostRequest)OkGo.post(url)
				.tag(this))
				.params("uploadify", file)
				.params("uploadifyName", file.getName())
				.params("savePath", UPLOAD_MATERIAL)
				.execute(new StringCallback() {
			@Override
			public void uploadProgress(Progress progress) {
				super.uploadProgress(progress);
				if(callback != null){
					callback.onProgress(progress);
				}
			}

			@Override
			public void onSuccess(Response<String> response) {
				String body = response.body();
				// A body that is not JSON for this class makes Gson throw here; that is reported as
				// a failure with null data.
				RichUploadData data;
				try {
					data = new Gson().fromJson(body, RichUploadData.class);
				} catch (JsonParseException e) {
					data = null;
				}
				if(callback != null){
					// A parsed response whose result is not success is still handed over with
					// success false, so the caller can inspect it.
					callback.onResult(data != null && data.isSuccess(),data);
				}
			}

			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				if(callback != null){
					// Transport or HTTP errors report failure with null data, the same as a body
					// that fails to parse.
					callback.onResult(false,null);
				}
			}
		});
	}
	
	public interface UploadCallback{
		/**
		 * @param success 上传是否成功
		 * @param data 请求出错时为null
		 */
		void onResult(boolean success,RichUploadData data);
		void onProgress(Progress progress);
	}
}
