/*
 * Builds a POST call with an optional JSON body set through setBodyData. createObservable picks
 * the ApiService post overload with or without that body, and both overloads send the generated
 * parameters.
 */
package com.company.component.supplier.rxhttp.request;

import com.company.component.supplier.rxhttp.api.ApiService;
import com.google.gson.Gson;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class RequestPostBody extends RequestRetrofitBody<RequestPostBody> {

    private RequestBody requestBody;

    public RequestPostBody(String url) {
        super(url, "POST");
    }

    public RequestPostBody setBodyData(Object body) {
        String requestJson = new Gson().toJson(body);
        // Gson turns the given object into JSON text, so a map or an entity both work. A later
        // call replaces the earlier body.
        requestBody = RequestBody.create(MediaType.parse("application/json"), requestJson);
        return this;
    }

    @Override
    public Observable<Response<ResponseBody>> createObservable() {
        ApiService service = createService(ApiService.class);
        return requestBody == null ? service.post(apiUrl, super.generateRequestParams()) :
                service.post(apiUrl, super.generateRequestParams(), requestBody);
    }
}
