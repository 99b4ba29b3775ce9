/*
 * Assembles the graph for the album management screen from AlbumManageModule bindings, the
 * app-wide AppComponent as a parent dependency, and the screen's own view, all under
 * ActivityScope.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.AlbumManageModule;
import com.briletix.atteacher.mvp.contract.AlbumManageContract;
import com.briletix.atteacher.mvp.ui.activity.album.AlbumManageActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
* 类描述：相册管理
*/
@ActivityScope
@Component(modules = AlbumManageModule.class, dependencies = AppComponent.class)
public interface AlbumManageComponent {
    /**
     * Fills the given activity's injected fields from this graph, so call it after build() and
     * before those fields are read.
     */
    void inject(AlbumManageActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AlbumManageContract.View view);

        Builder appComponent(AppComponent appComponent);

        AlbumManageComponent build();
    }
}
