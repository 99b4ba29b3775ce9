package com.briletix.atteacher;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.DBAllUtil;
import com.briletix.atteacher.app.widget.cityPick.CityDBUtils;
import com.briletix.atteacher.app.widget.linkageLocal.RowUtils;
import com.briletix.atteacher.mvp.ui.activity.login.GateActivity;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;
import com.google.gson.Gson;
import com.haibin.calendarview.CalendarView;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Shared steps of the account tests: wait for the app's async calls, sign a user in. */
public final class AccountTestSupport {
    private AccountTestSupport() {
    }

    /** Runs the main looper until the condition holds (requests go through io threads). */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps a view as a user would: later than the app's 500 ms double-tap guard (FastClickUtil) and
     * after ButterKnife's one-click-per-frame guard has reopened (its reopening is posted to the main
     * looper, which Robolectric empties between tests, so a test ending right after a click would
     * leave the guard shut for the next), then lets the main looper run.
     */
    public static void tap(View view) {
        try {
            Thread.sleep(550);
            Field open = DebouncingOnClickListener.class.getDeclaredField("enabled");
            open.setAccessible(true);
            open.setBoolean(null, true);
        } catch (InterruptedException | ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The start as a new user goes through it, with nothing saved: 同意 on GateActivity's protocol dialog, then the wait for the synced
     * dictionary (apis/sync) to be stored. The readers of that table are singletons that would keep an earlier
     * test's database, so they are dropped first.
     */
    public static void agree() {
        try {
            for (Class<?> single : new Class<?>[]{RowUtils.class, DBAllUtil.class, CityDBUtils.class}) {
                Field f = single.getDeclaredField("sInstance");
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        SPUtils.getInstance().clear(); // SPUtils keeps one preferences object for the whole run
        Robolectric.buildActivity(GateActivity.class).setup().get().findViewById(R.id.tvSubmit).performClick();
        until(() -> RowUtils.getInstance().getCounts() > 0);
    }

    /** A student account kept by the backend stand-in, set as the app's signed-in user. */
    public static AppUser signIn(Backend backend, String mobile) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("mobile", mobile);
        fields.put("nickName", "user" + mobile.substring(7));
        return signIn(backend, fields);
    }

    /** A student account with these fields (a mobile among them) kept by the backend stand-in, set as the signed-in user. */
    public static AppUser signIn(Backend backend, Map<String, Object> fields) {
        AppUser user = new Gson().fromJson(new Gson().toJson(backend.update("stu", fields)), AppUser.class);
        XswApplication.APP.user = user;
        return user;
    }

    /** The backend's current record of that kind and id. */
    public static Map<String, Object> record(Backend backend, String kind, int id) {
        Map<String, Object> key = new HashMap<>();
        key.put("id", (long) id);
        return backend.update(kind, key);
    }

    /** What the backend keeps of a kind (e.g. "certifymak"), read through its list call. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> rows(String kind) {
        Request request = new Request.Builder().url("http://api.example/apis/list" + kind)
                .post(new FormBody.Builder().add("rows", "100").build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            Map<String, Object> body = new Gson().fromJson(response.body().string(), Map.class);
            return (List<Map<String, Object>>) ((Map<String, Object>) body.get("result")).get("list");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts on screen, popups included (they are laid over the activity's content). */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** The days the screen's month calendar (R.id.calendarView) marks, as yyyyMMdd. */
    @SuppressWarnings("unchecked")
    public static TreeSet<String> marked(Activity screen) {
        try {
            Field schemes = CalendarView.class.getDeclaredField("mSchemes");
            schemes.setAccessible(true);
            return new TreeSet<>(((Map<String, ?>) schemes.get(screen.findViewById(R.id.calendarView))).keySet());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
