/*
 * Dagger component that supplies EnglishRepeatActivity's injected fields through inject. It takes
 * its bindings from EnglishRepeatModule and inherits application-level objects from AppComponent.
 * Its builder requires the contract view and the AppComponent before build().
 */
package com.briletix.atteacher.mvp.ui.activity.voice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.mvp.ui.activity.voice.di.module.EnglishRepeatModule;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.contract.EnglishRepeatContract;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity.EnglishRepeatActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = EnglishRepeatModule.class, dependencies = AppComponent.class)
public interface EnglishRepeatComponent {
    void inject(EnglishRepeatActivity activity);


    @Component.Builder
    interface Builder {
        /**
         * The activity passes itself here as the view, so it can be injected into objects built in
         * this graph.
         */
        @BindsInstance
        Builder view(EnglishRepeatContract.View view);

        Builder appComponent(AppComponent appComponent);

        EnglishRepeatComponent build();
    }
}
