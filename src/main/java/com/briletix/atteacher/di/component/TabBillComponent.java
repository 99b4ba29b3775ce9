/*
 * Graph for TabBillFragment. TabBillModule builds the fragment's dependencies from the
 * TabBillContract.View bound through the builder and from AppComponent.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.briletix.atteacher.di.module.TabBillModule;
import com.briletix.atteacher.mvp.contract.TabBillContract;
import com.briletix.atteacher.mvp.ui.fragment.pay.TabBillFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {TabBillModule.class})
public interface TabBillComponent {

    void inject(TabBillFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Required; a null argument fails immediately.
         */
        @BindsInstance
        Builder view(TabBillContract.View view);

        Builder appComponent(AppComponent appComponent);

        TabBillComponent build();
    }

}
