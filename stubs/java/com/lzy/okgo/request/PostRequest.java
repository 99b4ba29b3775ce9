// Stand-in for OkGo 3 (com.lzy.okgo), which the registry does not serve: only what this app calls, sent on the
// served OkHttp 3.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A POST: string params go as a form, or with any file param everything goes as multipart/form-data.
 * execute sends it and calls the callback back on the main thread.
 */
public class PostRequest<T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * A plain OkHttpClient with OkHttp's defaults. Any client, timeouts or common headers and
     * params set up through OkGo's init play no part in these requests.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private Object tag;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** isReplace changes nothing here: a key holds one value, the last one given. */
    public PostRequest<T> params(String key, String value, boolean... isReplace) {
        params.put(key, value);
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        files.put(key, file);
        return this;
    }

    public void execute(StringCallback callback) {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            for (Map.Entry<String, File> e : files.entrySet()) {
                File file = e.getValue();
                // Every file goes as application/octet-stream whatever its name, whereas OkGo
                // guesses the content type from the file name.
                multipart.addFormDataPart(e.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
            body = new ProgressBody(multipart.build(), callback);
        }
        Request request = new Request.Builder().url(url).tag(tag).post(body).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onError(Response.error(null, e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                String text;
                try {
                    text = response.body() == null ? null : response.body().string();
                } catch (IOException e) {
                    MAIN.post(() -> callback.onError(Response.error(null, e)));
                    return;
                } finally {
                    response.close();
                }
                if (response.isSuccessful()) {
                    MAIN.post(() -> callback.onSuccess(Response.success(text)));
                } else {
                    IOException e = new IOException("HTTP " + code + " " + response.message());
                    MAIN.post(() -> callback.onError(Response.error(text, e)));
                }
            }
        });
    }

    /** Counts the bytes written and reports them to the callback's uploadProgress on the main thread. */
    private static class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final StringCallback callback;

        ProgressBody(RequestBody delegate, StringCallback callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    Progress progress = new Progress();
                    progress.totalSize = total;
                    progress.fraction = total > 0 ? (float) written / total : 0f;
                    MAIN.post(() -> callback.uploadProgress(progress));
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
