/*
 * Gives subclasses a presenter whose view is attached for the fragment's whole life, from onCreate
 * to onDestroy. View bindings live only from onCreateView to onDestroyView, so a fragment whose
 * view is rebuilt keeps the same presenter.
 */
package com.briletix.atteacher.mvp.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments with a hand-made presenter: createPresenter in onCreate, attached to this
 * view; the layout of provideContentViewId is bound with ButterKnife, then initView and initData
 * run.
 */
public abstract class DSBaseFragment<V, P extends BasePresenter<V>> extends Fragment {

    /**
     * Null when createPresenter returns null, and the attach and detach calls skip it then.
     */
    protected P mPresenter;
    protected Context context;
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured in onCreate, so it holds the host activity from that point on.
        context = getActivity();
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The cast is unchecked; the subclass is meant to be its own V.
            mPresenter.attachView((V) this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(provideContentViewId(), container, false);
        // Binding comes before initView and initData so @BindView fields are set when they run.
        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        initData();
        return rootView;
    }

    public void initView(View rootView) {
    }

    public void initData() {
    }

    @Override
    public void onDestroyView() {
        // Bindings are released with the view, since the fragment can outlive it.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * Returning null means no presenter is attached or detached.
     */
    protected abstract P createPresenter();

    protected abstract int provideContentViewId();
}
