/*
 * Activity-scoped graph for the code setting screen: CodeSetModule's bindings plus those of the
 * AppComponent dependency, put into a CodeSetActivity through inject.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.CodeSetModule;
import com.briletix.atteacher.mvp.contract.CodeSetContract;
import com.briletix.atteacher.mvp.ui.activity.login.CodeSetActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CodeSetModule.class, dependencies = AppComponent.class)
public interface CodeSetComponent {
    void inject(CodeSetActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Both setters must be called before build(); the bound view is then available to
         * CodeSetModule without a provider method for it.
         */
        @BindsInstance
        Builder view(CodeSetContract.View view);

        Builder appComponent(AppComponent appComponent);

        CodeSetComponent build();
    }
}
