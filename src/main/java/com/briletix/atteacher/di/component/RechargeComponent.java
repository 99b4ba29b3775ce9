/*
 * Dagger component for RechargeActivity: RechargeModule, the RechargeContract view bound through
 * the builder and AppComponent supply what inject() writes into the activity's @Inject fields.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.RechargeModule;
import com.briletix.atteacher.mvp.contract.RechargeContract;
import com.briletix.atteacher.mvp.ui.activity.pay.RechargeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {RechargeModule.class})
public interface RechargeComponent {

    void inject(RechargeActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(RechargeContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails with IllegalStateException unless both setters were called first.
         */
        RechargeComponent build();
    }

}
