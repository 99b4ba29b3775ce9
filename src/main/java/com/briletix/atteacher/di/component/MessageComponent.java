/*
 * Dagger component for MessageActivity: build it with the MessageContract view and AppComponent,
 * then inject() fills the activity's @Inject fields from MessageModule and those sources.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.MessageModule;
import com.briletix.atteacher.mvp.contract.MessageContract;
import com.briletix.atteacher.mvp.ui.activity.notice.MessageActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {MessageModule.class})
public interface MessageComponent {

    // @Inject members declared on MessageActivity's superclasses are filled as well.
    void inject(MessageActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(MessageContract.View view);

        Builder appComponent(AppComponent appComponent);

        MessageComponent build();
    }

}
