// Stand-in for MVPArms (com.jess.arms), which the registry does not serve: only what this app calls.
package com.jess.arms.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.subjects.BehaviorSubject;

/** Ends a stream when its screen (an activity or fragment) is destroyed, on RxLifecycle 2. */
public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    /** The view must be an activity or fragment (a LifecycleOwner), as every view of this app is. */
    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        return bindToLifecycle((LifecycleOwner) view);
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(LifecycleOwner owner) {
        BehaviorSubject<Lifecycle.Event> destroyed = BehaviorSubject.create();
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            destroyed.onNext(Lifecycle.Event.ON_DESTROY);
        } else {
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        destroyed.onNext(event);
                    }
                }
            });
        }
        return RxLifecycle.bind(destroyed);
    }
}
