/*
 * Dagger component for TabRecommendFragment. TabRecommendModule builds the fragment's dependencies
 * from TabRecommendContract.View and AppComponent, both given to the builder.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.briletix.atteacher.di.module.TabRecommendModule;
import com.briletix.atteacher.mvp.contract.TabRecommendContract;
import com.briletix.atteacher.mvp.ui.fragment.recommend.TabRecommendFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {TabRecommendModule.class})
public interface TabRecommendComponent {

    // Members are matched to this exact class, so a subclass's own @Inject fields stay unset.
    void inject(TabRecommendFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(TabRecommendContract.View view);

        Builder appComponent(AppComponent appComponent);

        TabRecommendComponent build();
    }

}
