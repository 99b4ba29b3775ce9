/*
 * Dagger wiring for ShopCartActivity. ShopCartModule supplies what the activity's @Inject fields
 * need, drawing on the ShopCartContract.View given to the builder and on AppComponent.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.ShopCartModule;
import com.briletix.atteacher.mvp.contract.ShopCartContract;
import com.briletix.atteacher.mvp.ui.activity.pay.ShopCartActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {ShopCartModule.class})
public interface ShopCartComponent {

    void inject(ShopCartActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Passing null throws at once, not at build time.
         */
        @BindsInstance
        Builder view(ShopCartContract.View view);

        Builder appComponent(AppComponent appComponent);

        ShopCartComponent build();
    }

}
