/*
 * Dagger component for MainFragment: the builder binds the MainContract view and takes
 * AppComponent, and inject() fills the fragment's @Inject fields from MainModule and those
 * sources.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.briletix.atteacher.di.module.MainModule;
import com.briletix.atteacher.mvp.contract.MainContract;
import com.briletix.atteacher.mvp.ui.fragment.mine.MainFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {MainModule.class})
public interface MainComponent {

    void inject(MainFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(MainContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException unless both setters were called.
         */
        MainComponent build();
    }

}
