/*
 * Builds a GET call through ApiService: createObservable gets the service and passes the API URL
 * with the generated parameter map, which includes the token fields and common parameters.
 */
package com.company.component.supplier.rxhttp.request;

import com.company.component.supplier.rxhttp.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class RequestGetBody extends RequestRetrofitBody<RequestGetBody> {

    public RequestGetBody(String url) {
        super(url, "GET");
    }

    @Override
    public Observable<Response<ResponseBody>> createObservable() {
        ApiService service = createService(ApiService.class);
        Map<String, String> params = super.generateRequestParams();
        return service.get(apiUrl, params);
    }
}
