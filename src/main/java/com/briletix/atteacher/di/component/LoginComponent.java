/*
 * Dagger component that injects LoginActivity from LoginModule, the LoginContract view bound
 * through the builder and AppComponent's exposed bindings.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.LoginModule;
import com.briletix.atteacher.mvp.contract.LoginContract;
import com.briletix.atteacher.mvp.ui.activity.login.LoginActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {LoginModule.class})
public interface LoginComponent {

    void inject(LoginActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(LoginContract.View view);

        /**
         * Only bindings that AppComponent exposes through its own methods are visible to this
         * graph.
         */
        Builder appComponent(AppComponent appComponent);

        LoginComponent build();
    }

}
