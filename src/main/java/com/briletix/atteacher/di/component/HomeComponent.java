/*
 * Dagger component that injects HomeActivity, drawing on HomeModule, the HomeContract view bound
 * at build time and the bindings AppComponent exposes.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.HomeModule;
import com.briletix.atteacher.mvp.contract.home.HomeContract;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {HomeModule.class})
public interface HomeComponent {

    void inject(HomeActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(HomeContract.View view);

        Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }

}
