/*
 * Dagger component for GrowFragment: the builder binds the GrowContract view and takes
 * AppComponent, and inject() fills the fragment's @Inject fields from GrowModule and those two
 * sources.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.briletix.atteacher.di.module.GrowModule;
import com.briletix.atteacher.mvp.contract.GrowContract;
import com.briletix.atteacher.mvp.ui.fragment.student.GrowFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {GrowModule.class})
public interface GrowComponent {

    void inject(GrowFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(GrowContract.View view);

        Builder appComponent(AppComponent appComponent);

        GrowComponent build();
    }

}
