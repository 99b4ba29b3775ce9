/*
 * Dagger component for OrderTeacherActivity: OrderTeacherModule, the OrderTeacherContract view
 * supplied to the builder and AppComponent's exposed bindings are written into the activity by
 * inject().
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.OrderTeacherModule;
import com.briletix.atteacher.mvp.contract.OrderTeacherContract;
import com.briletix.atteacher.mvp.ui.activity.order.OrderTeacherActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {OrderTeacherModule.class})
public interface OrderTeacherComponent {

    void inject(OrderTeacherActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(OrderTeacherContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if view or appComponent was not set beforehand.
         */
        OrderTeacherComponent build();
    }

}
