package com.company.component.room.callback;

/**
 * Result of an RTM operation: onSuccess with its data, or onFailure with the cause.
 */
public interface ICallback<T> {

    void onSuccess(T data);

    void onFailure(Throwable throwable);
}
