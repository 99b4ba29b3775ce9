/*
 * Wires EvaluateActivity: EvaluateModule builds its dependencies from the view bound through the
 * builder and from whatever AppComponent exposes, and inject sets the activity's @Inject fields.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.EvaluateModule;
import com.briletix.atteacher.mvp.contract.EvaluateContract;
import com.briletix.atteacher.mvp.ui.activity.student.EvaluateActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {EvaluateModule.class})
public interface EvaluateComponent {

    void inject(EvaluateActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Null is rejected here with a NullPointerException; build also fails if this was never
         * called.
         */
        @BindsInstance
        Builder view(EvaluateContract.View view);

        Builder appComponent(AppComponent appComponent);

        EvaluateComponent build();
    }

}
