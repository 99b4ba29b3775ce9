package ezy.boost.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's server addresses, and the version check against the server.
 */
public class UpdateManager {
    /** Base of the main Retrofit interfaces (Apis, Api, module services). */
    public static final String APIS_BASE_URL = "http://api.example/";
    /** Web pages and uploads of the site (no trailing slash). */
    public static final String BaseUrl = "http://atteacher.example";
    /** Resource host that relative file paths are joined to (no trailing slash). */
    public static final String ResUrl = "http://res.example";
    /** Host of the web course and playback pages (no trailing slash). */
    public static final String PlaybackUrlPrefix = "http://atteacher.example";
    /** Playback page; signed query params are appended. */
    public static final String PlaybackUrl = PlaybackUrlPrefix + "/app/atteacher!goPlayback.action";
    /** Version check: answers {success, message, result:{versionCode, versionName, content, downloadUrl}}. */
    public static final String UPDATE_URL = APIS_BASE_URL + "apis/checkVersion";

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** Checks quietly: only a newer version shows a dialog. */
    public static void checkVersion(Context context, Activity activity, String channel) {
        check(context, activity, channel, false);
    }

    /** Checked by the user: also says when the app is up to date or the check failed. */
    public static void checkVersionManu(Context context, Activity activity, String channel) {
        check(context, activity, channel, true);
    }

    private static void check(Context context, Activity activity, String channel, boolean manual) {
        int versionCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (Exception ignored) {
        }
        final int current = versionCode;
        HttpUrl url = HttpUrl.get(UPDATE_URL).newBuilder()
                .addQueryParameter("versionCode", String.valueOf(current))
                .addQueryParameter("appKey", context.getPackageName())
                .addQueryParameter("channel", channel)
                .build();
        Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (manual) main.post(() -> toast(context, "检查更新失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JsonObject result = null;
                boolean failed = false;
                try {
                    JsonObject json = JsonHelper.parseObject(response.body().string(), JsonObject.class);
                    if (json.has("result") && json.get("result").isJsonObject()) {
                        result = json.getAsJsonObject("result");
                    }
                } catch (Exception ignored) {
                    failed = true;
                } finally {
                    response.close();
                }
                final JsonObject latest = result;
                final boolean parseFailed = failed;
                main.post(() -> {
                    if (latest != null && latest.has("versionCode") && latest.get("versionCode").getAsInt() > current) {
                        showUpdate(activity, latest);
                    } else if (manual) {
                        toast(context, parseFailed ? "检查更新失败" : "已是最新版本");
                    }
                });
            }
        });
    }

    private static void showUpdate(Activity activity, JsonObject latest) {
        if (activity == null || activity.isFinishing()) return;
        String name = latest.has("versionName") ? latest.get("versionName").getAsString() : "";
        String content = latest.has("content") ? latest.get("content").getAsString() : "";
        String apk = latest.has("downloadUrl") ? latest.get("downloadUrl").getAsString() : null;
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + name)
                .setMessage(content)
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", (d, w) -> {
                    if (apk != null) activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apk)));
                })
                .show();
    }

    private static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
