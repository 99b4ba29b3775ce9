/*
 * Injects TabAlbumListFragment. The builder binds the fragment as TabAlbumListContract.View and
 * takes AppComponent, and TabAlbumListModule provides the objects placed in the fragment's fields.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.briletix.atteacher.di.module.TabAlbumListModule;
import com.briletix.atteacher.mvp.contract.TabAlbumListContract;
import com.briletix.atteacher.mvp.ui.fragment.album.TabAlbumListFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {TabAlbumListModule.class})
public interface TabAlbumListComponent {

    void inject(TabAlbumListFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(TabAlbumListContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * view and appComponent are both required; a missing one makes this throw
         * IllegalStateException.
         */
        TabAlbumListComponent build();
    }

}
