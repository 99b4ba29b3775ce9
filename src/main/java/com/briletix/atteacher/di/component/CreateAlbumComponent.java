/*
 * Graph for the album creation screen: CreateAlbumModule plus AppComponent bindings under
 * ActivityScope, with the view supplied at build time and inject filling a CreateAlbumActivity.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.CreateAlbumModule;
import com.briletix.atteacher.mvp.contract.CreateAlbumContract;
import com.briletix.atteacher.mvp.ui.activity.album.CreateAlbumActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CreateAlbumModule.class, dependencies = AppComponent.class)
public interface CreateAlbumComponent {
    void inject(CreateAlbumActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view becomes an injectable binding for CreateAlbumModule; leaving it or appComponent
         * unset makes build() throw.
         */
        @BindsInstance
        Builder view(CreateAlbumContract.View view);

        Builder appComponent(AppComponent appComponent);

        CreateAlbumComponent build();
    }
}
