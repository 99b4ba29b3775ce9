/*
 * Dagger component that pairs OrderPayModule and the OrderPayContract view with OrderListActivity,
 * injecting objects from them and from AppComponent into that activity's @Inject fields.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.OrderPayModule;
import com.briletix.atteacher.mvp.contract.OrderPayContract;
import com.briletix.atteacher.mvp.ui.activity.order.OrderListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {OrderPayModule.class})
public interface OrderPayComponent {

    // Takes OrderListActivity, so a subclass passed as that type only gets OrderListActivity's
    // @Inject members filled.
    void inject(OrderListActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(OrderPayContract.View view);

        Builder appComponent(AppComponent appComponent);

        OrderPayComponent build();
    }

}
