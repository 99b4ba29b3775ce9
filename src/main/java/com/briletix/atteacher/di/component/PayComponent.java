/*
 * Dagger component that injects WXPayEntryActivity, from another package, with objects from
 * PayModule, the PayContract view bound in the builder and AppComponent's exposed bindings.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.PayModule;
import com.briletix.atteacher.mvp.contract.PayContract;
import com.briletix.faqs.student.wxapi.WXPayEntryActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {PayModule.class})
public interface PayComponent {

    void inject(WXPayEntryActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Null is rejected here unless the parameter is marked nullable.
         */
        @BindsInstance
        Builder view(PayContract.View view);

        Builder appComponent(AppComponent appComponent);

        PayComponent build();
    }

}
