/*
 * Two modules feed RegistActivity: RegistModule, which can use the RegistContract.View binding,
 * and SmsModule, which can use the SmsContract.View binding. Both sit on top of AppComponent, and
 * inject fills the activity's fields from either.
 */
package com.briletix.atteacher.di.component;

import com.briletix.atteacher.di.module.RegistModule;
import com.briletix.atteacher.di.module.SmsModule;
import com.briletix.atteacher.mvp.contract.RegistContract;
import com.briletix.atteacher.mvp.contract.SmsContract;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the sign-in or register screen: the registration check and the SMS flow share one view.
 */
@ActivityScope
@Component(modules = {RegistModule.class, SmsModule.class}, dependencies = AppComponent.class)
public interface RegistComponent {
    void inject(RegistActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(RegistContract.View view);

        /**
         * This is a separate key from view() because the types differ; leaving either one unset
         * makes build throw.
         */
        @BindsInstance
        Builder smsView(SmsContract.View view);

        Builder appComponent(AppComponent appComponent);

        RegistComponent build();
    }
}
