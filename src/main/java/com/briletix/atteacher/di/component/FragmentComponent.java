/*
 * Dagger component, scoped per fragment, that exposes the host Activity and two Context bindings
 * from FragmentModule and ApplicationComponent, and injects the twelve fragment types listed
 * below. No builder is declared, so Dagger generates a default one with a setter for the
 * ApplicationComponent dependency, which must be supplied before build().
 */
package com.briletix.atteacher.di.component;

import android.app.Activity;
import android.content.Context;

import com.briletix.atteacher.di.module.FragmentModule;
import com.briletix.atteacher.di.scope.ContextLife;
import com.briletix.atteacher.di.scope.PerFragment;
import com.briletix.atteacher.mvp.ui.fragment.english.PaperMarkPagerFragment;
import com.briletix.atteacher.mvp.ui.fragment.find.FindFanAndFocusListFragment;
import com.briletix.atteacher.mvp.ui.fragment.find.GoFindFragment;
import com.briletix.atteacher.mvp.ui.fragment.home.AtTeacherPagerFragment;
import com.briletix.atteacher.mvp.ui.fragment.login.ScanCodeLoginFragment;
import com.briletix.atteacher.mvp.ui.fragment.math.MathMarkPagerFragment;
import com.briletix.atteacher.mvp.ui.fragment.teacher.GoStarTeacherFragment;
import com.briletix.atteacher.mvp.ui.fragment.voice.DtsMarkPagerFragment;
import com.briletix.atteacher.mvp.ui.fragment.voice.EnglishMarkPagerFragment;
import com.briletix.atteacher.viewPager.news.NewsListPagerFragment;
import com.briletix.atteacher.viewPager.question.StuQuesOrderListPagerFragment;
import com.briletix.atteacher.viewPager.question.TeaQuesOrderListPagerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    //提供Activity
    Activity getActivity();

    //提供Activity级别的context
    @ContextLife("Activity")
    Context getActivityContext();

    //提供Application级别的context
    @ContextLife("Application")
    Context getApplicationContext();

    void inject(PaperMarkPagerFragment fragment);

    void inject(FindFanAndFocusListFragment fragment);

    void inject(GoFindFragment fragment);

    void inject(AtTeacherPagerFragment fragment);

    void inject(ScanCodeLoginFragment fragment);

    void inject(MathMarkPagerFragment fragment);

    void inject(GoStarTeacherFragment fragment);

    void inject(DtsMarkPagerFragment fragment);

    void inject(EnglishMarkPagerFragment fragment);

    void inject(NewsListPagerFragment fragment);

    void inject(StuQuesOrderListPagerFragment fragment);

    void inject(TeaQuesOrderListPagerFragment fragment);
}
