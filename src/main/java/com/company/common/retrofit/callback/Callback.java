package com.company.common.retrofit.callback;

/**
 * Callers receive a result through exactly one of these two methods for each request.
 */
public interface Callback<T> {
    /**
     * 回调成功
     * <p>
     * 当网络请求正确返回时，会在 {@link retrofit2.Callback#onResponse} 调用。
     * <p>
     * retrofit 获取的返回数据均会存储成 {@link com.company.common.retrofit.response.ResponseData} 的格式。
     * 调用处获取到的结果：
     * <pre>
     * {@code
     * new Callback<ResponseData<String>>{
     *     @Override
     *     public void onSuccess(ResponseData<String> data){
     *          if(data != null){
     *              result = data.getData();
     *          }
     *      }
     * }
     * </pre>
     *
     * @param data 请求成功后返回的数据
     */
    void onSuccess(T data);

    /**
     * 回调失败
     * <p>
     * - 当网络请求异常，则会直接在 {@link retrofit2.Callback#onFailure} 中调用。
     * - 当网络请求正确返回，但是服务端返回的 body 数据为 null 时，会在 {@link retrofit2.Callback#onResponse} 中调用。
     *
     * @param ex 请求失败原因
     */
    void onFailure(Throwable ex);
}
