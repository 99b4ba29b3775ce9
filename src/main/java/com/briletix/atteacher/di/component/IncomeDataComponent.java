/*
 * Dagger component for IncomeDataActivity: build it with the IncomeDataContract view and
 * AppComponent, then inject() fills the activity's @Inject fields from IncomeDataModule and those
 * sources.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.IncomeDataModule;
import com.briletix.atteacher.mvp.contract.IncomeDataContract;
import com.briletix.atteacher.mvp.ui.activity.pay.IncomeDataActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {IncomeDataModule.class})
public interface IncomeDataComponent {

    void inject(IncomeDataActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds this exact instance, so anything in the graph that needs IncomeDataContract.View
         * receives it.
         */
        @BindsInstance
        Builder view(IncomeDataContract.View view);

        Builder appComponent(AppComponent appComponent);

        IncomeDataComponent build();
    }

}
