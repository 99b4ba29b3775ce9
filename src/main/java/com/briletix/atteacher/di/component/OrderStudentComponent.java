/*
 * Dagger component for OrderStudentActivity: the builder binds the OrderStudentContract view and
 * takes AppComponent, and inject() fills the activity's @Inject fields from OrderStudentModule and
 * those sources.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.OrderStudentModule;
import com.briletix.atteacher.mvp.contract.OrderStudentContract;
import com.briletix.atteacher.mvp.ui.activity.order.OrderStudentActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {OrderStudentModule.class})
public interface OrderStudentComponent {

    void inject(OrderStudentActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(OrderStudentContract.View view);

        Builder appComponent(AppComponent appComponent);

        OrderStudentComponent build();
    }

}
