/*
 * Dagger component for OrderGoodsActivity: build it with the OrderGoodsContract view and
 * AppComponent, then inject() fills the activity's @Inject fields from OrderGoodsModule and those
 * sources.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.OrderGoodsModule;
import com.briletix.atteacher.mvp.contract.OrderGoodsContract;
import com.briletix.atteacher.mvp.ui.activity.order.OrderGoodsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {OrderGoodsModule.class})
public interface OrderGoodsComponent {

    void inject(OrderGoodsActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Null is rejected here unless the parameter is marked nullable.
         */
        @BindsInstance
        Builder view(OrderGoodsContract.View view);

        Builder appComponent(AppComponent appComponent);

        OrderGoodsComponent build();
    }

}
