package com.briletix.faqs.student;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briletix.backend.Backend;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start runner, not a test: starts the backend stand-in, then the manifest's launcher activity
 * through the real Application under Robolectric, prints the visible texts and writes a PNG.
 * Run: mvn -q test -Pstart   (PNG: -Dstart.png=..., default target/start.png)
 * -Dstart.agree=true presses "agree" in the protocol dialog and snapshots the activity started next (HomeActivity);
 * -Dstart.tab=LABEL then also taps the bottom tab with that label (e.g. 我的).
 * -Dstart.activity=CLASS starts that manifest activity instead of the launcher, as `am start -n` would;
 * -Dstart.click=TEXT,TEXT... then taps the views showing those texts in turn, following each activity a tap starts.
 */
public class StartApp {
    static final String APPLICATION = "com.briletix.atteacher.app.XswApplication";

    @Test
    public void start() throws Exception {
        for (String name : new String[]{APPLICATION, "com.briletix.atteacher.mvp.ui.activity.login.GateActivity"}) {
            try {
                Class.forName(name, false, getClass().getClassLoader());
            } catch (ClassNotFoundException e) {
                System.out.println("START STOPPED: " + name + " is not in the build yet (see the compile set in pom.xml).");
                return;
            }
        }
        Backend.start(System.getProperty("backend.seed", "stubs/backend-seed.json"));
        Result result = new JUnitCore().run(Launch.class);
        for (Failure f : result.getFailures()) {
            System.out.println("START STOPPED: " + f.getException());
            f.getException().printStackTrace(System.out);
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Launch {
        @Test
        public void launch() throws Exception {
            Context app = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + app.getClass().getName());
            String named = System.getProperty("start.activity");
            Intent launch = named != null ? new Intent().setClassName(app, named)
                    : app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            String name = launch.getComponent().getClassName();
            System.out.println((named != null ? "Started: " : "Launcher activity: ") + name);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            Activity activity = Robolectric.buildActivity(cls, launch).setup().visible().get();
            ShadowLooper.idleMainLooper();
            if (Boolean.getBoolean("start.agree")) {
                activity.findViewById(R.id.tvSubmit).performClick();
                Intent next = null;
                for (int i = 0; i < 200 && next == null; i++) {
                    settle(1);
                    next = Shadows.shadowOf(activity).getNextStartedActivity();
                }
                System.out.println("Started next: " + next);
                activity = start(next);
                String tab = System.getProperty("start.tab");
                if (tab != null) {
                    clickText(activity.getWindow().getDecorView(), tab);
                    settle(40);
                }
            }
            String clicks = System.getProperty("start.click");
            for (String text : clicks == null ? new String[0] : clicks.split(",")) {
                System.out.println("Tap \"" + text + "\": " + clickText(activity.getWindow().getDecorView(), text));
                settle(40);
                Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    System.out.println("Started next: " + next);
                    activity = start(next);
                }
            }
            snapshot(activity, System.getProperty("start.png", "target/start.png"));
        }
    }

    /** Builds, shows and settles the activity this intent names. */
    static Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        settle(40);
        return activity;
    }

    /** Runs the main looper n times, 50 ms apart, so that replies from the backend arrive. */
    static void settle(int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the first visible view showing this text, or its nearest clickable parent. */
    static boolean clickText(View v, String text) {
        if (!v.isShown()) return false;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View c = v;
            while (!c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
            return c.performClick();
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (clickText(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Prints the visible view tree of the activity's windows and writes a PNG of its window. */
    static void snapshot(Activity activity, String png) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("--- " + activity.getClass().getSimpleName() + ": visible texts ---");
        dump(root, 0);
        int w = root.getWidth(), h = root.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(png).getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("Screenshot " + w + "x" + h + ": " + out);
    }

    private static void dump(View v, int depth) {
        if (!v.isShown()) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
