/*
 * Dagger component for HomeFragment: the builder binds the HomeFragmentContract view and takes
 * AppComponent, and inject() fills the fragment's @Inject fields from HomeFragmentModule and those
 * two sources.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.briletix.atteacher.di.module.HomeFragmentModule;
import com.briletix.atteacher.mvp.contract.home.HomeFragmentContract;
import com.briletix.atteacher.mvp.ui.fragment.home.HomeFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {HomeFragmentModule.class})
public interface HomeFragmentComponent {

    void inject(HomeFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(HomeFragmentContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Both builder setters must be called before this, or it throws IllegalStateException.
         */
        HomeFragmentComponent build();
    }

}
