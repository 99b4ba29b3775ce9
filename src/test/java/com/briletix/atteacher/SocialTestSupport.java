package com.briletix.atteacher;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import androidx.viewpager.widget.ViewPager;

import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.fragment.follow.TabFollowFragment;
import com.briletix.atteacher.mvp.ui.fragment.home.HomeNewFragment;
import com.briletix.faqs.student.R;
import com.briletix.backend.Backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Shared steps of the home and social tests: the backend stand-in, requests run in line (io and
 * main thread on the caller), and a screen stand-in that records what the presenter tells it.
 */
public final class SocialTestSupport {
    private SocialTestSupport() {
    }

    public static Backend start() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        return Backend.start(null);
    }

    public static void stop() {
        Backend.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The user's 主页, opened as a feed row's author opens it. */
    public static AllRoleHomePageActivity authorPage(int author) {
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        new AllRoleHomePageActivity.Builder(author).startActivity(feed);
        return Robolectric.buildActivity(AllRoleHomePageActivity.class, PayTestSupport.started(feed)).setup().visible().get();
    }

    /** The list of the 主页 tab (its title, its place in the pager), tapped. */
    public static RecyclerView pageTab(AllRoleHomePageActivity page, String tab, int place) {
        AccountTestSupport.tap(viewWithText(page, tab));
        return page.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpTabContent + ":" + place)
                .getView().findViewById(R.id.recyclerView);
    }

    /** The time shown on the one row of the author's 主页 tab (its title, its place in the pager) once the tab lists it. */
    public static String pageWorkTime(int author, String tab, int place) {
        RecyclerView works = pageTab(authorPage(author), tab, place);
        AccountTestSupport.until(() -> works.getAdapter().getItemCount() == 1);
        return ((TextView) PayTestSupport.row(works, 0).findViewById(R.id.tvTime)).getText().toString();
    }

    /** A new follower of the author (kept as + 关注, requestFocus, keeps it) taps the one row of 首页 › 关注: the home screen that opened it. */
    public static HomeActivity tapFollowedWork(Backend backend, String mobile, int author) {
        int follower = AccountTestSupport.signIn(backend, mobile).getId();
        backend.update("follow", row("stuId", follower, "focusedId", author));
        HomeActivity home = openHome();
        ((ViewPager) fragment(home, HomeNewFragment.class).getView().findViewById(R.id.vpTabContent)).setCurrentItem(0);
        RecyclerView followed = fragment(home, TabFollowFragment.class).getView().findViewById(R.id.recyclerViewContent);
        AccountTestSupport.until(() -> followed.getAdapter().getItemCount() == 1);
        AccountTestSupport.tap(item(followed, 0));
        return home;
    }

    /** HomeActivity as the start opens it after the protocol, for the signed-in user (if any). */
    public static HomeActivity openHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        while (nextStarted() != null) {
            // what home opens on its own does not count
        }
        return home;
    }

    /** The screen that opens next from here: the started activity's class name. */
    public static String nextStarted() {
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The row view at that position, after a layout pass of the list. */
    public static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first added fragment of that class, nested ones included. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        return find(activity.getSupportFragmentManager(), cls);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The view with this text, the topmost (latest popup's) first, or its nearest clickable parent. */
    public static View viewWithText(Activity activity, String text) {
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS); // a popup's show animation
        View v = withText(activity.getWindow().getDecorView(), text);
        while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first web view of the screen (e.g. an article's body, once the detail has answered), or null. */
    public static WebView web(Activity activity) {
        return web(activity.getWindow().getDecorView());
    }

    private static WebView web(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = web(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** A record of fields, given as name, value, name, value... */
    public static Map<String, Object> row(Object... nameValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < nameValues.length; i += 2) row.put((String) nameValues[i], nameValues[i + 1]);
        return row;
    }

    /** The base of the screen stand-ins: a resumed lifecycle, as the presenters bind to it. */
    public abstract static class Screen implements LifecycleOwner {
        public final List<String> calls = new ArrayList<>();
        private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        protected Screen() {
            lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        }

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }

        public void showMessage(String message) {
            calls.add("message:" + message);
        }

        public void showLoading() {
            calls.add("loading");
        }

        public void hideLoading() {
            calls.add("hide");
        }

        public void destroy() {
            lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        }
    }
}
