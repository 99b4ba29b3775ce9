/*
 * Injects SignActivity, bound as SignContract.View, using SignModule and the bindings AppComponent
 * exposes. An @ActivityScope binding here lives as long as this component.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.SignModule;
import com.briletix.atteacher.mvp.contract.SignContract;
import com.briletix.atteacher.mvp.ui.activity.sign.SignActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {SignModule.class})
public interface SignComponent {

    void inject(SignActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(SignContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws if a setter was skipped.
         */
        SignComponent build();
    }

}
