/*
 * Dagger component for TeaAndStuGrowFragment that combines GrowTeacherModule, the
 * GrowTeacherContract view bound through the builder and AppComponent's exposed bindings, and
 * writes the results into the fragment's @Inject fields.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.briletix.atteacher.di.module.GrowTeacherModule;
import com.briletix.atteacher.mvp.contract.GrowTeacherContract;
import com.briletix.atteacher.mvp.ui.fragment.teacher.TeaAndStuGrowFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {GrowTeacherModule.class})
public interface GrowTeacherComponent {

    void inject(TeaAndStuGrowFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(GrowTeacherContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if view or appComponent was not supplied first.
         */
        GrowTeacherComponent build();
    }

}
