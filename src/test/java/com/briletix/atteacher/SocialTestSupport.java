package com.briletix.atteacher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.briletix.backend.Backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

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
