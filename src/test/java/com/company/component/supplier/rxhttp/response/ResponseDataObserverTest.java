package com.company.component.supplier.rxhttp.response;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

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

    private final List<String> calls = new ArrayList<>();

    private <T> void post(Class<T> type, String json) {
        ResponseDataObserver<T> observer = new ResponseDataObserver<>();
        observer.setBaseContext(RuntimeEnvironment.getApplication());
        observer.setDataClass(type);
        observer.setDataCallback(new ResponseDataCallback<T>() {
            @Override public void onSuccess(T t) { calls.add("success:" + (t instanceof Bean ? ((Bean) t).name
                    : t instanceof ResponseArrayData ? ((ResponseArrayData<?>) t).getList() : t)); }
            @Override public boolean onFail(int code, String msg) { calls.add("fail:" + code + ":" + msg); return true; }
        });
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
        assertEquals("[success:[1.0, 2.0]]", calls.toString());
    }

    @Test
    public void errorCodeAndMissingCodeFailWithTheMessage() {
        post(Bean.class, "{\"code\":500,\"message\":\"bad\"}");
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
}
