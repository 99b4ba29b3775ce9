/*
 * Turns the Retrofit response stream into callbacks. onSubscribe shows the loading view. onNext
 * reads the body as UTF-8 JSON, checks the code field and hands the decoded result to onSuccess.
 * onError wraps any throwable in an ApiException. Every outcome hides the loading view first. Each
 * failure goes to the callback's onFail first, and a toast through baseContext follows only when
 * it returns false. requestLoading must be set before subscribing for the loading view to appear.
 */
package com.company.component.supplier.rxhttp.response;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.company.component.base.https.RequestLoading;
import com.company.component.base.utils.ToastUtils;
import com.company.component.supplier.rxhttp.exception.ApiException;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ResponseDataObserver<T> implements Observer<Response<ResponseBody>> {
    public static final String TAG_FORMAT = "HttpResultCallback，api: %s";
    protected Disposable mDisposable;

    /* RxJava onNetwork data  event */
    protected ResponseDataInterceptor<T> mDataCallback;
    protected RequestLoading requestLoading;

    /* rxHttp build property  */
    protected String tag;
    /**
     * When false, errors are logged at verbose level before they are reported.
     */
    protected boolean inProduction;
    protected Class<T> dataClass;
    protected Context baseContext;

    /* Respond to field data */
    public static final int SUCCESS_CODE = 200;
    public static final String DATA = "result";
    public static final String ERR_CODE = "code";
    public static final String ERR_MSG = "message";

    @Override
    public void onSubscribe(Disposable d) {
        this.mDisposable = d;
        showRequestLoading();
    }

    @Override
    public void onNext(Response<ResponseBody> response) {
        // Any exception from the callback or from parsing, such as malformed JSON, is caught and
        // reported through onError.
        try {
            /* accept you origin data */
            onResponseAccept(response);

            /* parse the data entity */
            onResponseBody(response.body());
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            // The catch stops an exception thrown by onFail or by the toast from leaving onError;
            // such exceptions are only printed.
            ApiException exception = ApiException.create(e);
            onResponseError(exception);
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        onResponseComplete();
    }

    /* ============================================================================= */

    /* do some thinks with Response origin data */
    protected void onResponseAccept(Response<ResponseBody> response) {
        if (mDataCallback != null) {
            mDataCallback.onResponseAccept(response);
        }
    }

    /* do some thinks with Response decode data */
    public void onResponseBody(ResponseBody tResponseBody) throws Exception {
        hideRequestLoading();
        if (tResponseBody != null) {
            // The body is read in full and closed here, before any parsing.
            BufferedSource source = Okio.buffer(tResponseBody.source());
            String responseJson = source.readUtf8();
            source.close();
            if (parseResponseData(responseJson)) {
                return;
            }
        }

        // Reached when the body is null or parseResponseData returns false, for example when the
        // result is not empty, not a listed simple type and does not start with { or [. It is
        // reported with code 0.
        if (!onFail(0, "服务器异常，请稍后~")) {
            onApiError(0, "服务器异常，请稍后~");
        }
    }

    /* do some thinks with Response error data */
    public void onResponseError(ApiException e) {
        hideRequestLoading();
        if (!inProduction) {
            Log.v(String.format(TAG_FORMAT, tag), String.format("onError: %s", e));
        }

        if (!onFail(e.getCode(), e.getErrMsg())) {
            onApiException(e);
        }
    }

    /* do some thinks with Response complete date */
    protected void onResponseComplete() {
        hideRequestLoading();
        if (mDataCallback != null) {
            mDataCallback.onComplete();
        }
    }

    /* ============================================================================= */
    public void setInProduction(boolean inProduction) {
        this.inProduction = inProduction;
    }

    public void setBaseContext(Context baseContext) {
        this.baseContext = baseContext;
    }

    public void setDataClass(Class<T> dataClass) {
        this.dataClass = dataClass;
    }

    public void setDataCallback(ResponseDataInterceptor<T> mDataCallback) {
        this.mDataCallback = mDataCallback;
    }

    public void setRequestLoading(RequestLoading requestLoading) {
        this.requestLoading = requestLoading;
    }

    /* ============================================================================= */
    protected void showRequestLoading() {
        // The isRequestLoading checks let show and hide run more than once per request without
        // effect, since several outcomes call hide.
        if (requestLoading != null && !requestLoading.isRequestLoading()) {
            requestLoading.showRequestLoading();
        }
    }

    protected void hideRequestLoading() {
        if (requestLoading != null && requestLoading.isRequestLoading()) {
            requestLoading.hideRequestLoading();
        }
    }
    /* ============================================================================= */

    /**
     * 解析返回response信息
     */
    protected boolean parseResponseData(String responseJson) throws JSONException {
        JSONObject jsonOBJ = new JSONObject(responseJson);
        // A missing code becomes 250, which is not SUCCESS_CODE, so an envelope without a code
        // counts as an error. The || chain stops at the first step that handles the data. For
        // example, {"code":200} has no result, so responseData is null and parseResponseEmpty
        // calls onSuccess(null).
        int code = jsonOBJ.has(ERR_CODE) ? jsonOBJ.getInt(ERR_CODE) : 250;
        String responseData = jsonOBJ.has(DATA) ? jsonOBJ.getString(DATA) : null;
        return parseResponseError(code, jsonOBJ) // parse response error,
                || parseResponseEmpty(responseData) // parse response empty,
                || parseResponseDecode(responseData); // parse response decode,
    }

    private boolean parseResponseError(int code, JSONObject jsonOBJ) throws JSONException {
        if (code != SUCCESS_CODE) {
            String errMsg = jsonOBJ.has(ERR_MSG) ? jsonOBJ.getString(ERR_MSG) : "哎呦，服务器tips~";
            if (!onFail(code, errMsg)) {
                onApiError(code, errMsg);
            }
            // Returning true skips the later steps and the generic server-error message.
            return true;
        }
        return false;
    }

    private boolean parseResponseEmpty(String responseJson) {
        if (TextUtils.isEmpty(responseJson) || TextUtils.equals("null", responseJson)) {
            onSuccess(null);
            return true;
        }
        return false;
    }

    protected boolean parseResponseDecode(String responseData) {
        if (dataClass == null) {
            onFail(-1, "开发中，开稍后...");
            return false;
        }

        String className = dataClass.getName();
        // A String receives the raw result text; a Double, Integer or Boolean is parsed from it.
        if ("java.lang.String".equals(className) ||
                "java.lang.Double".equals(className) ||
                "java.lang.Integer".equals(className) ||
                "java.lang.Boolean".equals(className)) {
            // For Integer, the result text "42" goes through Gson and becomes 42.
            onSuccess(String.class == dataClass ? (T) responseData : parseData(responseData));
            return true;
        } else {
            // Don't wrap JSON object directly into the list like:{"list": [...]}
            String objectData;
            // responseData is not null here, because parseResponseEmpty already handled null and
            // empty text.
            if (responseData.startsWith("{")) {
                objectData = responseData;
                onSuccess(parseData(objectData));
                return true;
            } else if (responseData.startsWith("[")) {
                // An array such as [1,2] becomes {"list":[1,2]}, so a data class with a list field
                // can receive it.
                objectData = String.format("{\"list\":%s}", responseData);
                onSuccess(parseData(objectData));
                return true;
            }
        }
        return false;
    }

    /* ============================================================================= */

    /**
     * 解析服务端返回的有效数据
     */
    protected T parseData(String responseDataJson) {
        // A new Gson is made per call. A mismatch between the JSON and dataClass can throw, and
        // onNext sends that to onError.
        return new Gson().fromJson(responseDataJson, dataClass);
    }

    protected void onSuccess(T t) {
        hideRequestLoading();
        if (mDataCallback != null) {
            mDataCallback.onSuccess(t);
        }
    }

    /**
     * Returns the callback's answer: true means the callback handled the failure and no toast is
     * shown. With no callback the result is false.
     */
    protected boolean onFail(int errCode, String errMsg) {
        hideRequestLoading();

        if (mDataCallback != null) {
            return mDataCallback.onFail(errCode, errMsg);
        }
        return false;
    }

    protected void onApiError(int errCode, String errMsg) {

        if (errCode == 1104) { // no toast for code 1104
            return;
        }

        ToastUtils.showToast(baseContext, errMsg);
    }

    protected void onApiException(ApiException e) {
        ToastUtils.showToast(baseContext, e.getErrMsg());
    }
}
