/*
 * Turns any Throwable from a request into one exception that carries a numeric code and a
 * user-facing message. create tests the throwable's type in a fixed order and returns at the first
 * match. An HttpException keeps its HTTP status as the code and, where possible, the server's
 * "message" text, which parseErrMsg pulls from the error body. Each other kind maps to an ERROR
 * constant with a fixed message. The nested ERROR class holds the codes create assigns, and HTTP
 * holds plain status numbers.
 */
package com.company.component.supplier.rxhttp.exception;

import android.net.ParseException;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.NotSerializableException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class ApiException extends Exception{
    private final int code;
    private String errMsg;

    /**
     * The throwable becomes the cause, so its stack trace stays attached.
     */
    public ApiException(Throwable e, int code, String msg) {
        super(e);
        this.code = code;
        this.errMsg = msg;
    }

    public static ApiException create(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            String msg = parseErrMsg(httpException);
            // A null or empty server message falls back to "网络异常：" followed by Retrofit's own
            // text. For a 500 with reason "Internal Server Error", that gives "网络异常：HTTP 500
            // Internal Server Error".
            msg = TextUtils.isEmpty(msg) ? "网络异常："+httpException.getMessage() : msg;
            // The code here is the HTTP status, such as 404, not a value from ERROR, so callers
            // get 4xx/5xx for HTTP failures and 1000–1010 for the rest.
            return new ApiException(e, httpException.code(), msg);
        }

        if ((e instanceof JsonParseException)
                || (e instanceof JSONException)
                || (e instanceof JsonSyntaxException)
                || (e instanceof JsonSerializer)
                || (e instanceof NotSerializableException)
                || (e instanceof ParseException)) {
            return new ApiException(e, ERROR.PARSE_ERROR, "解析错误！后台小哥哥~你来解释解释...");
        }

        if (e instanceof ClassCastException) {
            return new ApiException(e, ERROR.CAST_ERROR, "类型转换错误！请稍后重试~");
        }

        // ConnectException, SSLHandshakeException, both timeout types and UnknownHostException are
        // all IOException subclasses. Their checks must therefore stay above the general
        // IOException branch, or they would all become CONNECT_ERROR.
        if (e instanceof ConnectException) {
            return new ApiException(e, ERROR.CONNECT_ERROR, "连接失败！服务器开小差了~");
        }

        if (e instanceof SSLHandshakeException) {
            return new ApiException(e, ERROR.SSL_ERROR, "证书验证失败！");
        }

        if ((e instanceof ConnectTimeoutException) || (e instanceof SocketTimeoutException)) {
            return new ApiException(e, ERROR.TIMEOUT_ERROR, "连接超时！");
        }

        if (e instanceof UnknownHostException) {
            return new ApiException(e, ERROR.UNKNOWN_HOST_ERROR, "网络错误！无法访问服务器~");
        }

        // Catches every other IOException. This includes the wrapper thrown by
        // HttpRequestInterceptor, because only the outer type is checked.
        if (e instanceof IOException) {
            return new ApiException(e, ERROR.CONNECT_ERROR, "哎呦~连接服务器失败！");
        }

        if (e instanceof NullPointerException) {
            return new ApiException(e, ERROR.NULL_POINTER_EXCEPTION, "哎呦！内容走丢，请稍后重试...~");
        }

        // Anything not matched above, including Errors, becomes UNKNOWN.
        return new ApiException(e, ERROR.UNKNOWN, "哎呦~有点忙！");
    }

    /**
     * 预留错误信息 解析达方法
     */
    private static String parseErrMsg(HttpException httpException){
        // Returns null on any failure, such as a missing error body, a body that is not JSON, or a
        // missing "message" key. The caller then uses its fallback text. string() reads and closes
        // the error body, so it cannot be read a second time. The contains check is a plain
        // substring test, so a body that merely mentions "message" elsewhere still reaches
        // getString, which then throws and leaves msg null. A message longer than 38 characters,
        // say 50, is replaced with a fixed maintenance notice.
        String msg = null;
        try {
            if(null != httpException && null != httpException.response() && null != httpException.response().errorBody()) {
                String errRes = httpException.response().errorBody().string();
                if(null != errRes && errRes.contains("message")){
                    JSONObject errorObj = new JSONObject(errRes);
                    msg = errorObj.getString("message");
                    if(null != msg && msg.length() > 38){
                        msg = "服务器升级维护中，请稍后...";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * Either an HTTP status or an ERROR constant, depending on which branch of create built this
     * exception.
     */
    public int getCode() {
        return code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * 约定异常
     */
    public static class ERROR {
        /**
         * 待定
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 连接错误
         */
        public static final int CONNECT_ERROR = 1002;
        /**
         * 网络错误
         */
        public static final int HTTP_ERROR = 1003;
        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1004;
        /**
         * 连接超时
         */
        public static final int TIMEOUT_ERROR = 1005;
        /**
         * 调用错误
         */
        public static final int INVOKE_ERROR = 1006;
        /**
         * 类转换错误
         */
        public static final int CAST_ERROR = 1007;
        /**
         * 请求取消
         */
        public static final int REQUEST_CANCEL = 1008;
        /**
         * 未知主机错误
         */
        public static final int UNKNOWN_HOST_ERROR = 1009;
        /**
         * 空指针错误
         */
        public static final int NULL_POINTER_EXCEPTION = 1010;
    }


    /**
     * HTTP 状态码
     */
    public static class HTTP {
        /**
         * Being private, these values can be read only within ApiException's own source.
         */
        private static final int BADREQUEST = 400;
        private static final int UNAUTHORIZED = 401;
        private static final int FORBIDDEN = 403;
        private static final int NOT_FOUND = 404;
        private static final int REQUEST_TIMEOUT = 408;
        private static final int INTERNAL_SERVER_ERROR = 500;
        private static final int BAD_GATEWAY = 502;
        private static final int SERVICE_UNAVAILABLE = 503;
        private static final int GATEWAY_TIMEOUT = 504;
        private static final int METHOD_NOT_ALLOWED = 405;
    }
}
