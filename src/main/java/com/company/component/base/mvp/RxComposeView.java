/*
 * View contract supplying a Context and an RxLifecycle LifecycleTransformer for composing into
 * streams.
 */
package com.company.component.base.mvp;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface RxComposeView {
    <T> LifecycleTransformer<T> bindComposeDestroyEvent();
    Context getContext();
}
