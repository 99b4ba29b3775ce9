/*
 * Sends a multipart POST upload. addFile records each file with its name and a MIME type guessed
 * from that name. createObservable then turns each generated parameter into a text form part and
 * adds one file part per entry. buildRetrofit is overridden to build a separate OkHttp client with
 * 30-second connect, read and write timeouts, made through RxHttp's createHttpClient and
 * createRetrofit, in place of the shared default.
 */
package com.company.component.supplier.rxhttp.request;

import android.content.Context;
import android.util.ArrayMap;

import com.company.component.supplier.rxhttp.api.ApiService;
import com.company.component.supplier.rxhttp.utils.RequestBodyUtils;

import io.reactivex.Observable;

import java.io.File;
import java.io.InputStream;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

public class RequestUploadBody extends RequestRetrofitBody<RequestUploadBody> {

    /**
     * Keyed by form field name, so adding another file under the same key replaces the first. The
     * map is public, so callers may put FileWrapper entries that hold an InputStream or a byte
     * array directly.
     */
    public ArrayMap<String, FileWrapper> fileParamsMap = new ArrayMap<>();

    public RequestUploadBody(String url) {
        super(url, "POST");
    }

    /**
     * 单文件上传
     */
    public RequestUploadBody addFile(String key, File file) {
        // file.getName() is only the last path segment. It serves both as the part's file name and
        // as the input for MIME guessing.
        fileParamsMap.put(key,
                new FileWrapper<File>(file, file.getName(), guessMimeType(file.getName())));
        return this;
    }

    private MultipartBody.Part addFile(String key, FileWrapper fileWrapper) {
        RequestBody requestBody = getRequestBody(fileWrapper);
        //单独设置文件名
        return MultipartBody.Part.createFormData(key, fileWrapper.fileName, requestBody);
    }

    @Override
    protected Observable<Response<ResponseBody>> createObservable() {
        ApiService service = createService(ApiService.class);
        Map<String, String> requestParams = super.generateRequestParams();
        List<MultipartBody.Part> pars = new ArrayList<>();
        // Parameters travel as text form parts inside the multipart body, not in the URL.
        for (Map.Entry<String, String> mapEntry : requestParams.entrySet()) {
            pars.add(MultipartBody.Part.createFormData(mapEntry.getKey(), mapEntry.getValue()));
        }
        for (Map.Entry<String, FileWrapper> entry : fileParamsMap.entrySet()) {
            MultipartBody.Part part = addFile(entry.getKey(), entry.getValue());
            pars.add(part);
        }
        return service.uploadFiles(apiUrl, pars);
    }

    @Override
    protected Retrofit buildRetrofit() {
        Context context = client.getContext();

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);

        OkHttpClient httpClient = client.createHttpClient(context, builder);
        return client.createRetrofit(httpClient);
    }

    private RequestBody getRequestBody(FileWrapper fileWrapper) {
        RequestBody requestBody = null;
        // The body is chosen by the runtime type of the stored content. Any other type leaves the
        // body null.
        if (fileWrapper.file instanceof File) {
            requestBody = RequestBody.create(fileWrapper.contentType, (File) fileWrapper.file);
        } else if (fileWrapper.file instanceof InputStream) {
            requestBody = RequestBodyUtils
                    .create(fileWrapper.contentType, (InputStream) fileWrapper.file);
        } else if (fileWrapper.file instanceof byte[]) {
            requestBody = RequestBody
                    .create(fileWrapper.contentType, (byte[]) fileWrapper.file);
        }
        return requestBody;
    }

    /**
     * 文件类型
     */
    private MediaType guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        // Any '#' is removed before the lookup. A name with no known extension, such as "data",
        // falls back to application/octet-stream.
        String contentType = fileNameMap.getContentTypeFor(path.replace("#", ""));
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        return MediaType.parse(contentType);
    }

    /**
     * Holds upload content of type File, InputStream or byte[] together with its name and content
     * type. fileSize is set only for File and byte[]; for a stream it stays 0.
     */
    public class FileWrapper<T> {

        public T file;
        public String fileName;
        public MediaType contentType;
        public long fileSize;

        public FileWrapper(T file, String fileName, MediaType contentType) {
            this.file = file;
            this.fileName = fileName;
            this.contentType = contentType;
            if (file instanceof File) {
                this.fileSize = ((File) file).length();
            } else if (file instanceof byte[]) {
                this.fileSize = ((byte[]) file).length;
            }
        }

        @Override
        public String toString() {
            return "FileWrapper{" +
                    "countent=" + file +
                    ", fileName='" + fileName +
                    ", contentType=" + contentType +
                    ", fileSize=" + fileSize +
                    '}';
        }
    }
}
