/*
 * Graph for TabScriptFragment. The fragment is bound as TabScriptContract.View, TabScriptModule
 * and AppComponent supply the rest, and inject fills its fields.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.briletix.atteacher.di.module.TabScriptModule;
import com.briletix.atteacher.mvp.contract.TabScriptContract;
import com.briletix.atteacher.mvp.ui.fragment.script.TabScriptFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {TabScriptModule.class})
public interface TabScriptComponent {

    void inject(TabScriptFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(TabScriptContract.View view);

        /**
         * Only AppComponent's provision methods are visible to this graph.
         */
        Builder appComponent(AppComponent appComponent);

        TabScriptComponent build();
    }

}
