/*
 * Dagger component for TeachOne2OneActivity: the builder binds the FindOneToOneContract view and
 * takes AppComponent, and inject() fills the activity's @Inject fields from FindOneToOneModule and
 * those two sources.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.FindOneToOneModule;
import com.briletix.atteacher.mvp.contract.FindOneToOneContract;
import com.briletix.atteacher.mvp.ui.activity.one2one.TeachOne2OneActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {FindOneToOneModule.class})
public interface FindOneToOneComponent {

    void inject(TeachOne2OneActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(FindOneToOneContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if view or appComponent was not set before this call.
         */
        FindOneToOneComponent build();
    }

}
