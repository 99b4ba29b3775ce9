/*
 * Dagger members injector for TabBillFragment. It holds one provider per injected field and, in
 * injectMembers, takes one value from each to fill the presenter and the base fragment's other
 * field through the base classes' injectors, then the adapter through its own injectAdapter.
 */
package com.briletix.atteacher.mvp.ui.fragment.pay;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.base.BaseLazyLoadFragment_MembersInjector;
import com.jess.arms.base.Unused;
import com.briletix.atteacher.mvp.presenter.TabBillPresenter;
import com.briletix.atteacher.mvp.ui.adapter.MyWalletLogAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabBillFragment_MembersInjector implements MembersInjector<TabBillFragment> {
    private final Provider<TabBillPresenter> mPresenterProvider;

    private final Provider<Unused> mUnusedProvider;

    private final Provider<MyWalletLogAdapter> adapterProvider;

    public TabBillFragment_MembersInjector(
            Provider<TabBillPresenter> mPresenterProvider,
            Provider<Unused> mUnusedProvider,
            Provider<MyWalletLogAdapter> adapterProvider) {

        this.mPresenterProvider = mPresenterProvider;
        this.mUnusedProvider = mUnusedProvider;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<TabBillFragment> create(
            Provider<TabBillPresenter> mPresenterProvider,
            Provider<Unused> mUnusedProvider,
            Provider<MyWalletLogAdapter> adapterProvider) {
        return new TabBillFragment_MembersInjector(
                mPresenterProvider, mUnusedProvider, adapterProvider);
    }

    @Override
    public void injectMembers(TabBillFragment instance) {
        // Fields declared in the base fragments are filled first, then the adapter declared here.
        // Each call to get supplies the value for this one instance.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseLazyLoadFragment_MembersInjector.injectMUnused(instance, mUnusedProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

    /**
     * Writes the field directly, so TabBillFragment.adapter must stay visible in this package,
     * which rules out making it private.
     */
    public static void injectAdapter(TabBillFragment instance, MyWalletLogAdapter adapter) {
        instance.adapter = adapter;
    }
}
