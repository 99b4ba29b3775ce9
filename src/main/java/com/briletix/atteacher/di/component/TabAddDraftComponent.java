/*
 * Fragment-scoped graph for TabAddDraftFragment. TabAddDraftModule uses the fragment, bound as
 * TabAddDraftContract.View, and AppComponent to satisfy the fragment's @Inject fields.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.briletix.atteacher.di.module.TabAddDraftModule;
import com.briletix.atteacher.mvp.contract.TabAddDraftContract;
import com.briletix.atteacher.mvp.ui.fragment.album.TabAddDraftFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {TabAddDraftModule.class})
public interface TabAddDraftComponent {

    void inject(TabAddDraftFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(TabAddDraftContract.View view);

        Builder appComponent(AppComponent appComponent);

        TabAddDraftComponent build();
    }

}
