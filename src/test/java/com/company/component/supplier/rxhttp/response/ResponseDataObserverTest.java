/*
 * Tests ResponseDataObserver by wiring one to an application context, a data class and a callback,
 * then feeding it a Retrofit reply with a JSON envelope through onNext, or an exception through
 * onError. The recorder callback writes each outcome into the shared calls list as "success:…" or
 * "fail:code:msg", and every test checks that list's contents and order.
 */
package com.company.component.supplier.rxhttp.response;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.Response;

/** The RxHttp envelope {code, message, result}: how a reply turns into onSuccess or onFail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResponseDataObserverTest {
    public static class Bean { public String name; }

    /**
     * JUnit makes a new test instance per test, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    private <T> ResponseDataCallback<T> recorder() {
        return new ResponseDataCallback<T>() {
            // A Bean is shown by its name and a ResponseArrayData by its list, so the assertions
            // can compare plain strings.
            @Override public void onSuccess(T t) { calls.add("success:" + (t instanceof Bean ? ((Bean) t).name
                    : t instanceof ResponseArrayData ? ((ResponseArrayData<?>) t).getList() : t)); }
            @Override public boolean onFail(int code, String msg) { calls.add("fail:" + code + ":" + msg); return true; }
        };
    }

    private <T> ResponseDataObserver<T> observer(Class<T> type, ResponseDataCallback<T> callback) {
        ResponseDataObserver<T> observer = new ResponseDataObserver<>();
        // Robolectric supplies the application as the observer's context.
        observer.setBaseContext(RuntimeEnvironment.getApplication());
        observer.setDataClass(type);
        observer.setDataCallback(callback);
        return observer;
    }

    private <T> void post(Class<T> type, String json) {
        reply(observer(type, recorder()), json);
    }

    private static void reply(ResponseDataObserver<?> observer, String json) {
        // The HTTP reply is always a success, so only the envelope's code decides between
        // onSuccess and onFail.
        observer.onNext(Response.success(ResponseBody.create(MediaType.parse("application/json"), json)));
    }

    @Test
    public void successDecodesTheResultObject() {
        post(Bean.class, "{\"code\":200,\"result\":{\"name\":\"a\"}}");
        assertEquals("[success:a]", calls.toString());
    }

    @Test
    public void anArrayResultIsWrappedAsList() {
        post(ResponseArrayData.class, "{\"code\":200,\"result\":[1,2]}");
        // The expected 1.0 and 2.0 show the array's numbers decoded as doubles, not ints.
        assertEquals("[success:[1.0, 2.0]]", calls.toString());
    }

    @Test
    public void errorCodeAndMissingCodeFailWithTheMessage() {
        post(Bean.class, "{\"code\":500,\"message\":\"bad\"}");
        // An envelope with no code must fail too; only the code 250 is asserted, not the message.
        post(Bean.class, "{\"result\":{}}");
        assertEquals("fail:500:bad", calls.get(0));
        assertEquals(true, calls.get(1).startsWith("fail:250:"));
    }

    @Test
    public void emptyResultIsSuccessWithNull() {
        post(Bean.class, "{\"code\":200,\"result\":null}");
        assertEquals("[success:null]", calls.toString());
    }

    @Test
    public void noDataClassReportsFailureTwice() {
        // With no data class, two failures are expected in order: first code -1, then code 0.
        post(null, "{\"code\":200,\"result\":{\"name\":\"a\"}}");
        assertEquals(2, calls.size());
        assertEquals(true, calls.get(0).startsWith("fail:-1:"));
        assertEquals(true, calls.get(1).startsWith("fail:0:"));
    }

    @Test
    public void textTypesGetTheRawResult() {
        post(String.class, "{\"code\":200,\"result\":\"x\"}");
        assertEquals("[success:x]", calls.toString());
    }

    @Test
    public void aNumberResultReachesATypedCallbackAsANumber() {
        reply(observer(Integer.class, new ResponseDataCallback<Integer>() {
            // Adding 1 to get 6 proves the result 5 arrives as an Integer, not as text.
            @Override public void onSuccess(Integer n) { calls.add("success:" + (n + 1)); }
        }), "{\"code\":200,\"result\":5}");
        assertEquals("[success:6]", calls.toString());
    }

    @Test
    public void networkFailuresKeepTheirOwnCodeAndMessage() {
        ResponseDataObserver<String> observer = observer(String.class, recorder());
        // Each exception type gets its own code and fixed message: timeout 1005, unknown host
        // 1009, SSL handshake 1004, refused connection 1002, recorded in call order.
        observer.onError(new SocketTimeoutException("timeout"));
        observer.onError(new UnknownHostException("host"));
        observer.onError(new SSLHandshakeException("handshake"));
        observer.onError(new ConnectException("refused"));
        assertEquals("[fail:1005:连接超时！, fail:1009:网络错误！无法访问服务器~, fail:1004:证书验证失败！, "
                + "fail:1002:连接失败！服务器开小差了~]", calls.toString());
    }
}
