/*
 * Loads users into an injected list that the injected adapter displays. requestUsers asks the
 * model for users starting at offset 0 on refresh, or at the current list size otherwise. The call
 * runs on the io scheduler, delivers on the main thread and is bound to the view's lifecycle.
 */
package com.briletix.atteacher.mvp.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.mvp.contract.UserContract;
import com.briletix.atteacher.mvp.model.entity.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * 用户列表（示例）：刷新从头取，加载更多接着已有的条数取
 */
@ActivityScope
public class UserPresenter extends BasePresenter<UserContract.Model, UserContract.View> {
    @Inject
    List<User> mUsers;
    @Inject
    RecyclerView.Adapter mAdapter;

    @Inject
    public UserPresenter(UserContract.Model model, UserContract.View rootView) {
        super(model, rootView);
    }

    public void requestUsers(boolean pullToRefresh) {
        mRootView.startLoadMore();
        // Offset example: with 20 users already shown, load-more asks from offset 20, while a
        // refresh asks from 0.
        mModel.getUsers(pullToRefresh ? 0 : mUsers.size(), pullToRefresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(users -> {
                    // The list is cleared only inside the success path, so a failed refresh leaves
                    // the old users visible. The adapter is notified after the list changes, and
                    // endLoadMore runs on both paths.
                    if (pullToRefresh) mUsers.clear();
                    mUsers.addAll(users);
                    mAdapter.notifyDataSetChanged();
                    mRootView.endLoadMore();
                }, err -> {
                    mRootView.endLoadMore();
                    mRootView.showMessage("加载失败");
                });
    }
}
