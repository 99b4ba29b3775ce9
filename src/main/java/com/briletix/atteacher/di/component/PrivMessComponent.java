/*
 * Dagger component for PrivMessActivity: build it with the PrivMessContract view and AppComponent,
 * then inject() fills the activity's @Inject fields from PrivMessModule and those sources.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.PrivMessModule;
import com.briletix.atteacher.mvp.contract.PrivMessContract;
import com.briletix.atteacher.mvp.ui.activity.exchange.PrivMessActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {PrivMessModule.class})
public interface PrivMessComponent {

    void inject(PrivMessActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(PrivMessContract.View view);

        /**
         * Only bindings that AppComponent exposes through its own methods reach this graph.
         */
        Builder appComponent(AppComponent appComponent);

        PrivMessComponent build();
    }

}
