/*
 * Dagger module built around one Fragment, providing that fragment and its host Activity, both as
 * Activity and as Context.
 */
package com.briletix.atteacher.di.module;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.briletix.atteacher.di.scope.ContextLife;
import com.briletix.atteacher.di.scope.PerFragment;

import dagger.Provides;

@dagger.Module
public class FragmentModule {
    private Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        this.mFragment = fragment;
    }

    @ContextLife("Activity")
    @PerFragment
    @Provides
    public Context provideActivityContext() {
        // getActivity returns null before the fragment attaches and after it detaches, so the
        // component must be built while the fragment is attached.
        return mFragment.getActivity();
    }

    @PerFragment
    @Provides
    public Activity provideActivity() {
        return mFragment.getActivity();
    }

    @Provides
    public Fragment provideFragment() {
        return mFragment;
    }
}
