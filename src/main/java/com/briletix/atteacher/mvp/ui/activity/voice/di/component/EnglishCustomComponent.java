/*
 * Activity-scoped Dagger graph for EnglishCustomActivity. It combines EnglishCustomModule with
 * AppComponent as a dependency. Callers pass the EnglishCustomContract.View and the AppComponent
 * to the builder, call build(), and then call inject.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.mvp.ui.activity.voice.di.module.EnglishCustomModule;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.contract.EnglishCustomContract;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity.EnglishCustomActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = EnglishCustomModule.class, dependencies = AppComponent.class)
public interface EnglishCustomComponent {
    void inject(EnglishCustomActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(EnglishCustomContract.View view);

        Builder appComponent(AppComponent appComponent);

        EnglishCustomComponent build();
    }
}
