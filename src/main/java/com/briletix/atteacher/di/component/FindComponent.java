/*
 * Fragment-scoped Dagger graph for FindFragment. The fragment is bound as FindContract.View, and
 * FindModule combines it with AppComponent's bindings to fill the fragment's @Inject fields.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.briletix.atteacher.di.module.FindModule;
import com.briletix.atteacher.mvp.contract.FindContract;
import com.briletix.atteacher.mvp.ui.fragment.find.FindFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 发现页
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = {FindModule.class})
public interface FindComponent {

    void inject(FindFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(FindContract.View view);

        /**
         * This and view must both be supplied before build, which otherwise throws
         * IllegalStateException.
         */
        Builder appComponent(AppComponent appComponent);

        FindComponent build();
    }

}
