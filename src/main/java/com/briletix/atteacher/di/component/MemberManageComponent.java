/*
 * Dagger component that builds MemberManageActivity's dependencies from MemberManageModule, the
 * MemberManageContract view given at build time and AppComponent, then injects them into the
 * activity's @Inject fields.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.MemberManageModule;
import com.briletix.atteacher.mvp.contract.MemberManageContract;
import com.briletix.atteacher.mvp.ui.activity.team.MemberManageActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {MemberManageModule.class})
public interface MemberManageComponent {

    void inject(MemberManageActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Null is rejected here unless the parameter is marked nullable.
         */
        @BindsInstance
        Builder view(MemberManageContract.View view);

        Builder appComponent(AppComponent appComponent);

        MemberManageComponent build();
    }

}
