/*
 * Dagger component for HisFootActivity: build it with the HisFootContract view and AppComponent,
 * then call inject() to fill the activity's @Inject fields from HisFootModule and those sources.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.HisFootModule;
import com.briletix.atteacher.mvp.contract.HisFootContract;
import com.briletix.atteacher.mvp.ui.activity.history.HisFootActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {HisFootModule.class})
public interface HisFootComponent {

    void inject(HisFootActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Passing null here fails at once unless the parameter is marked nullable.
         */
        @BindsInstance
        Builder view(HisFootContract.View view);

        Builder appComponent(AppComponent appComponent);

        HisFootComponent build();
    }

}
