/*
 * Dagger component for MyVideoActivity: MyVideoModule, the MyVideoContract view bound in the
 * builder and AppComponent supply the objects that inject() writes into the activity's @Inject
 * fields.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.MyVideoModule;
import com.briletix.atteacher.mvp.contract.MyVideoContract;
import com.briletix.atteacher.mvp.ui.activity.find.MyVideoActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {MyVideoModule.class})
public interface MyVideoComponent {

    void inject(MyVideoActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(MyVideoContract.View view);

        Builder appComponent(AppComponent appComponent);

        MyVideoComponent build();
    }

}
