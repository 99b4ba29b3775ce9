/*
 * Activity-scoped Dagger component that fills the @Inject members of TeacherListActivity from
 * AppComponent and TeacherListModule.
 */
package com.briletix.atteacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.briletix.atteacher.di.module.TeacherListModule;
import com.briletix.atteacher.mvp.contract.TeacherListContract;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeacherListActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以为 {@link TeacherListActivity} 中的成员变量 (其实是共有方法的返回值) 赋值 ( 调用 get 方法时 )
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = TeacherListModule.class)
public interface TeacherListComponent {
    /**
     * Must run before the activity uses any injected field; until then those reference fields hold
     * null.
     */
    void inject(TeacherListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the list view instance itself to the graph, so no module method is needed to
         * provide it.
         */
        @BindsInstance
        Builder view(TeacherListContract.View view);

        Builder appComponent(AppComponent appComponent);

        TeacherListComponent build();
    }
}
