/*
 * Wires the album screen: an AlbumActivity gets its fields from AlbumModule plus the bindings
 * AppComponent exports, with scoped objects kept once per component under ActivityScope.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.AlbumModule;
import com.briletix.atteacher.mvp.contract.AlbumContract;
import com.briletix.atteacher.mvp.ui.activity.album.AlbumActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AlbumModule.class, dependencies = AppComponent.class)
public interface AlbumComponent {
    void inject(AlbumActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view so AlbumModule can take it as a dependency; build() rejects a missing
         * view or appComponent.
         */
        @BindsInstance
        Builder view(AlbumContract.View view);

        Builder appComponent(AppComponent appComponent);

        AlbumComponent build();
    }
}
