/*
 * Dagger component for MyIncomeActivity: build it with the MyIncomeContract view and AppComponent,
 * then inject() fills the activity's @Inject fields from MyIncomeModule and those sources.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.MyIncomeModule;
import com.briletix.atteacher.mvp.contract.MyIncomeContract;
import com.briletix.atteacher.mvp.ui.activity.pay.MyIncomeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {MyIncomeModule.class})
public interface MyIncomeComponent {

    void inject(MyIncomeActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * This instance is what any binding needing MyIncomeContract.View receives.
         */
        @BindsInstance
        Builder view(MyIncomeContract.View view);

        Builder appComponent(AppComponent appComponent);

        MyIncomeComponent build();
    }

}
