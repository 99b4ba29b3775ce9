/*
 * Builds the object graph for the all-role home page activity from AllRoleHomePageModule and
 * AppComponent. The caller passes the view and the app component through the builder, then calls
 * inject.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.AllRoleHomePageModule;
import com.briletix.atteacher.mvp.contract.AllRoleHomePageContract;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AllRoleHomePageModule.class, dependencies = AppComponent.class)
public interface AllRoleHomePageComponent {
    void inject(AllRoleHomePageActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view instance is bound as given rather than made by the module, so every binding in
         * this graph that needs the view receives that same object.
         */
        @BindsInstance
        Builder view(AllRoleHomePageContract.View view);

        Builder appComponent(AppComponent appComponent);

        AllRoleHomePageComponent build();
    }
}
