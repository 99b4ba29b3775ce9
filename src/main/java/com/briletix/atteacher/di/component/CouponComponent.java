/*
 * Graph for the coupon screen: CouponModule bindings layered on AppComponent, under ActivityScope,
 * used to fill a CouponActivity's fields.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.CouponModule;
import com.briletix.atteacher.mvp.contract.CouponContract;
import com.briletix.atteacher.mvp.ui.activity.mine.CouponActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CouponModule.class, dependencies = AppComponent.class)
public interface CouponComponent {
    void inject(CouponActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the coupon view instance directly into the graph; build() throws unless both this
         * and appComponent were given.
         */
        @BindsInstance
        Builder view(CouponContract.View view);

        Builder appComponent(AppComponent appComponent);

        CouponComponent build();
    }
}
