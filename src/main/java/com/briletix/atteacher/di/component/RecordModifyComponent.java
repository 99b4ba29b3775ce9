/*
 * Builds the graph for RecordTeaActivity from RecordModifyModule and AppComponent, with the
 * activity bound as RecordModifyContract.View. The injected class is named differently from the
 * component, so this is where that activity's wiring lives.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.RecordModifyModule;
import com.briletix.atteacher.mvp.contract.RecordModifyContract;
import com.briletix.atteacher.mvp.ui.activity.mine.RecordTeaActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {RecordModifyModule.class})
public interface RecordModifyComponent {

    void inject(RecordTeaActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(RecordModifyContract.View view);

        Builder appComponent(AppComponent appComponent);

        RecordModifyComponent build();
    }

}
