/*
 * An OkHttp interceptor that stamps each outgoing request with app and device identity headers,
 * sends it on, and, when not in production, logs the request and the full response. intercept runs
 * renewRequest and then requestProceed inside one try, so a failure in either step reaches the
 * caller as the same wrapped IOException. The device values come from the MobDeviceAgent
 * singleton, using the Context held by the RxHttp singleton. Logging reads the whole response
 * body, so requestProceed hands back a rebuilt response whose body is backed by those bytes.
 */
package com.company.component.supplier.rxhttp.Interceptor;

import android.content.Context;
import android.util.Log;

import com.company.component.base.utils.MobDeviceAgent;
import com.company.component.supplier.rxhttp.RxHttp;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;

/**
 * @remark 请求拦截器，给所有的请求添加上 headers 头
 */
public class HttpRequestInterceptor implements Interceptor {

    private final String TAG = "HttpLogInterceptor-";
    // 是否属于生产环境
    private final boolean inProduction;

    /**
     * The flag is fixed for the life of the instance; true skips all logging and leaves the
     * response body unread.
     */
    public HttpRequestInterceptor(boolean inProduction) {
        this.inProduction = inProduction;
    }

    /**
     * Any exception is wrapped in a new IOException with a fixed message and the original kept as
     * its cause. This covers a network IOException from chain.proceed and a runtime error from a
     * header lookup. Code that checks only the outer type sees an IOException;
     * ApiException.create, for one, would give CONNECT_ERROR.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        try {
            Request newRequest = renewRequest(originalRequest);
            return requestProceed(chain, newRequest);
        } catch (Exception e) {
            throw new IOException("服务器（IO）升级维护中，请稍后...", e);
        }
    }

    /**
     * header() replaces any existing value with the same name rather than adding a second one.
     * app_guid and os_device_id both take the value of getGUID. The Context is fetched from RxHttp
     * again on every request.
     */
    private Request renewRequest(Request originalRequest) {
        Context context = RxHttp.getInstance().getContext();
        return originalRequest
                .newBuilder()
                .method(originalRequest.method(), originalRequest.body())
                .header("app_type", "android")
                .header("app_package", MobDeviceAgent.getInstance().getAppPackage(context))
                .header("app_version", MobDeviceAgent.getInstance().getAppVersion(context))
                .header("app_guid", MobDeviceAgent.getInstance().getGUID(context))
                .header("os_brand", MobDeviceAgent.getInstance().getDeviceBrand())
                .header("os_model", MobDeviceAgent.getInstance().getDeviceModel())
                .header("os_version", MobDeviceAgent.getInstance().getDeviceVersion())
                .header("os_device_id", MobDeviceAgent.getInstance().getGUID(context))
                .header("os_oaid", MobDeviceAgent.getInstance().getOAID())
                .header("os_imei", MobDeviceAgent.getInstance().getIMEI(context))
                .header("os_android_id", MobDeviceAgent.getInstance().getAndroidId(context))
                .header("os_mac", MobDeviceAgent.getInstance().getMacAddress(context))
                .build();
    }

    /**
     * tStart is taken before the call and tEnd after the body has been fully read into memory, so
     * the logged time includes the body download. For example, 123,456,789 ns becomes 123.5ms.
     */
    protected Response requestProceed(Chain chain, Request request) throws IOException {
        if(!inProduction){
            Log.w(TAG, String.format("Request{method=%s，\ntags=%s，url=%s}",
                    request.method(), request.tag(), request.url()));
        }

        long tStart = System.nanoTime();
        Response response = chain.proceed(request);
        // In production the response goes back untouched, and its body stays a stream for the
        // caller to read.
        if (inProduction) return response;
        ResponseBody body = response.body();
        // bytes() reads the body to the end and closes it, so the original body cannot be read
        // again.
        byte[] bytes = body.bytes();
        String content = new String(bytes, StandardCharsets.UTF_8);
        long tEnd = System.nanoTime();

        if(!inProduction){
            // The elapsed value is formatted with the device's default Locale, so it may show a
            // comma decimal separator. readUtf8Params serialises the request body a second time
            // just for this log.
            Log.w(TAG, String.format(Locale.getDefault(), "Response %s in %.1fms%n|-HEADERS-|%n%s|-PARAMS-|%n%s%n|-CONTENT-|%n%s",
                    request.url(), (tEnd - tStart) / 1e6, request.headers().toString(), readUtf8Params(request), content));
        }

        // The response is rebuilt from the buffered bytes and the original content type, so
        // callers further up can still read the body that was consumed above.
        return response.newBuilder().body(ResponseBody.create(body.contentType(), bytes)).build();
    }

    // 读取请求结果内容
    private String readUtf8Response(Response response) throws IOException {
        // Reading the source to the end and closing it consumes the body, so this can be used at
        // most once per response.
        ResponseBody body = response.body();
        // A null body is reported as a fixed JSON string with code 404 rather than as null.
        if (null == body) return "{\"code\": 404,\"message\": \"服务器升级维护中，请稍后...\"}";
        BufferedSource source = Okio.buffer(body.source());
        String content = source.readUtf8();
        source.close();
        return content;
    }

    // 读取请求参数内容
    private String readUtf8Params(Request request){
        RequestBody body = request.body();
        // A request with no body, such as a GET, is logged as "{}".
        if(null == body) return "{}";

        MediaType contentType = body.contentType();
        Charset charset = StandardCharsets.UTF_8;
        // The charset parameter of Content-Type is used when present; for example
        // "application/x-www-form-urlencoded" with no charset falls back to UTF-8.
        if (contentType != null) {
            charset = contentType.charset(charset);
        }

        Buffer buffer = new Buffer();
        try {
            body.writeTo(buffer);
            return buffer.readString(charset);
        } catch (IOException e) {
            e.printStackTrace();
            return "{}";
        }
    }

}
