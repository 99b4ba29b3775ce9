/*
 * Dependency graph for the code login screen, combining CodeLoginModule with AppComponent bindings
 * in activity scope; inject fills a CodeLoginActivity once the builder has both inputs.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.CodeLoginModule;
import com.briletix.atteacher.mvp.contract.CodeLoginContract;
import com.briletix.atteacher.mvp.ui.activity.login.CodeLoginActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CodeLoginModule.class, dependencies = AppComponent.class)
public interface CodeLoginComponent {
    void inject(CodeLoginActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the contract view; calling build() without it, or without appComponent, throws
         * instead of returning a half-built component.
         */
        @BindsInstance
        Builder view(CodeLoginContract.View view);

        Builder appComponent(AppComponent appComponent);

        CodeLoginComponent build();
    }
}
