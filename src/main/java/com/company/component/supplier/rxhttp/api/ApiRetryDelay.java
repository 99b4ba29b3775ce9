/*
 * Each error from the source is mapped either to a timer, which makes retryWhen resubscribe after
 * the delay, or to that same error once the count is spent, which ends the stream. With retryCount
 * 2, the first two failures retry and the third is delivered.
 */
package com.company.component.supplier.rxhttp.api;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * retryWhen handler: resubscribes up to retryCount times, retryDelay ms apart, then passes the
 * error on.
 */
public class ApiRetryDelay implements Function<Observable<Throwable>, ObservableSource<?>> {
    private final int retryCount;
    private final int retryDelay;
    /**
     * Kept on the instance and never reset, so one instance counts failures across every
     * subscription that uses it.
     */
    private int retried;

    public ApiRetryDelay(int retryCount, int retryDelay) {
        this.retryCount = retryCount;
        this.retryDelay = retryDelay;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(e -> ++retried <= retryCount
                ? Observable.timer(retryDelay, TimeUnit.MILLISECONDS)
                : Observable.error(e));
    }
}
