/*
 * Dagger component that injects NowPayActivity from NowPayModule, the NowPayContract view given to
 * the builder and the bindings AppComponent exposes.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.NowPayModule;
import com.briletix.atteacher.mvp.contract.NowPayContract;
import com.briletix.atteacher.mvp.ui.activity.pay.NowPayActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {NowPayModule.class})
public interface NowPayComponent {

    void inject(NowPayActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(NowPayContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Requires both the view and appComponent setters first; otherwise it throws
         * IllegalStateException.
         */
        NowPayComponent build();
    }

}
