package com.briletix.atteacher;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Shared steps of the album, material, team and data-centre tests. */
public final class CreatorTestSupport {
    private CreatorTestSupport() {
    }

    /** What the backend stand-in keeps of a kind, named as the app's calls name it (e.g. "Cart"). */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> kept(String kind) {
        Request request = new Request.Builder().url("http://api.example/apis/list" + kind)
                .post(new FormBody.Builder().add("rows", "100").build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            Map<String, Object> body = new Gson().fromJson(response.body().string(), Map.class);
            return (List<Map<String, Object>>) ((Map<String, Object>) body.get("result")).get("list");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
