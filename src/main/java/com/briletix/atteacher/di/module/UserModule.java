/*
 * Dagger module for the user list: UserModel serves UserContract.Model, the view's activity feeds
 * both RxPermissions and a LinearLayoutManager, and the adapter renders the scoped List<User> as
 * plain text rows.
 */
package com.briletix.atteacher.di.module;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.briletix.atteacher.mvp.contract.UserContract;
import com.briletix.atteacher.mvp.model.UserModel;
import com.briletix.atteacher.mvp.model.entity.User;

import java.util.ArrayList;
import java.util.List;

import dagger.Binds;
import dagger.Provides;

/**
 * The user list is scoped, so the adapter shows the same list the screen fills.
 */
@dagger.Module
public abstract class UserModule {

    @Binds
    abstract UserContract.Model bindUserModel(UserModel model);

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(UserContract.View view) {
        // Throws ClassCastException unless the view's activity is a FragmentActivity.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(UserContract.View view) {
        // A LayoutManager can be attached to only one RecyclerView, and this scoped instance is
        // shared across the component, so it can serve just a single RecyclerView.
        return new LinearLayoutManager(view.getActivity());
    }

    @ActivityScope
    @Provides
    static List<User> provideUserList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static RecyclerView.Adapter provideUserAdapter(List<User> list) {
        return new BaseQuickAdapter<User, BaseViewHolder>(android.R.layout.simple_list_item_1, list) {
            @Override
            protected void convert(BaseViewHolder helper, User item) {
                // String.valueOf writes "null" for a null item and otherwise the User's toString,
                // into text1 of the platform simple_list_item_1 row.
                helper.setText(android.R.id.text1, String.valueOf(item));
            }
        };
    }
}
