/*
 * Dagger graph for DataDetailActivity. The builder takes the activity as DataDetailContract.View
 * plus AppComponent, and inject fills the activity's @Inject members from DataDetailModule and
 * AppComponent's exposed bindings.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.DataDetailModule;
import com.briletix.atteacher.mvp.contract.DataDetailContract;
import com.briletix.atteacher.mvp.ui.activity.dc.DataDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {DataDetailModule.class})
public interface DataDetailComponent {

    void inject(DataDetailActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(DataDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Both view and appComponent must be set first, or this throws IllegalStateException.
         */
        DataDetailComponent build();
    }

}
