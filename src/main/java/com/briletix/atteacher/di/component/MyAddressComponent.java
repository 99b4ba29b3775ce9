/*
 * Dagger component for MyAddressActivity: MyAddressModule, the MyAddressContract view bound in the
 * builder and AppComponent's exposed bindings supply what inject() writes into the activity's
 * @Inject fields.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.MyAddressModule;
import com.briletix.atteacher.mvp.contract.MyAddressContract;
import com.briletix.atteacher.mvp.ui.activity.mine.MyAddressActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {MyAddressModule.class})
public interface MyAddressComponent {

    void inject(MyAddressActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(MyAddressContract.View view);

        Builder appComponent(AppComponent appComponent);

        MyAddressComponent build();
    }

}
