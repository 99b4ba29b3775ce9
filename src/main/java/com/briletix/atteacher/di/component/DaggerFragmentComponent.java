/*
 * Implements FragmentComponent with the same shape as the activity component. The builder takes a
 * FragmentModule and an ApplicationComponent, the module's activity and context are cached once
 * per component, and the application Context is passed through from ApplicationComponent. Its
 * inject overloads put presenters and list adapters into list and pager fragments, each built with
 * new, so no two injections share an object. GoStarTeacherFragment and the four mark pager
 * fragments get nothing assigned.
 */
package com.briletix.atteacher.di.component;

import android.app.Activity;
import android.content.Context;

import com.briletix.atteacher.di.module.FragmentModule;
import com.briletix.atteacher.di.module.FragmentModule_ProvideActivityContextFactory;
import com.briletix.atteacher.di.module.FragmentModule_ProvideActivityFactory;
import com.briletix.atteacher.mvp.presenter.home.AtTeacherPresenterImpl;
import com.briletix.atteacher.mvp.ui.adapter.FindAdapter;
import com.briletix.atteacher.mvp.ui.adapter.FindFanAdapter;
import com.briletix.atteacher.mvp.ui.fragment.english.PaperMarkPagerFragment;
import com.briletix.atteacher.mvp.ui.fragment.find.FindFanAndFocusListFragment;
import com.briletix.atteacher.mvp.ui.fragment.find.FindFanAndFocusListFragment_MembersInjector;
import com.briletix.atteacher.mvp.ui.fragment.find.GoFindFragment;
import com.briletix.atteacher.mvp.ui.fragment.find.GoFindFragment_MembersInjector;
import com.briletix.atteacher.mvp.ui.fragment.home.AtTeacherPagerFragment;
import com.briletix.atteacher.mvp.ui.fragment.home.AtTeacherPagerFragment_MembersInjector;
import com.briletix.atteacher.mvp.ui.fragment.login.ScanCodeLoginFragment;
import com.briletix.atteacher.mvp.ui.fragment.login.ScanCodeLoginFragment_MembersInjector;
import com.briletix.atteacher.mvp.ui.fragment.math.MathMarkPagerFragment;
import com.briletix.atteacher.mvp.ui.fragment.teacher.GoStarTeacherFragment;
import com.briletix.atteacher.mvp.ui.fragment.voice.DtsMarkPagerFragment;
import com.briletix.atteacher.mvp.ui.fragment.voice.EnglishMarkPagerFragment;
import com.briletix.atteacher.viewPager.find.FindFanListPresenterImpl;
import com.briletix.atteacher.viewPager.find.VodListPresenterImpl;
import com.briletix.atteacher.viewPager.login.ScanCodeLoginPresenterImpl;
import com.briletix.atteacher.viewPager.news.NewsListAdapter;
import com.briletix.atteacher.viewPager.news.NewsListPagerFragment;
import com.briletix.atteacher.viewPager.news.NewsListPagerFragment_MembersInjector;
import com.briletix.atteacher.viewPager.news.NewsListPresenterImpl;
import com.briletix.atteacher.viewPager.question.StuQuesOrderListPagerFragment;
import com.briletix.atteacher.viewPager.question.StuQuesOrderListPagerFragment_MembersInjector;
import com.briletix.atteacher.viewPager.question.StuQuesOrdersListAdapter;
import com.briletix.atteacher.viewPager.question.StuQuesOrdersListPresenterImpl;
import com.briletix.atteacher.viewPager.question.TeaQuesOrderListPagerFragment;
import com.briletix.atteacher.viewPager.question.TeaQuesOrderListPagerFragment_MembersInjector;
import com.briletix.atteacher.viewPager.question.TeaQuesOrdersListAdapter;
import com.briletix.atteacher.viewPager.question.TeaQuesOrdersListPresenterImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Holds the context produced by FragmentModule after the first get(); later calls, from any
   * thread, return that same object.
   */
  private Provider<Context> provideActivityContextProvider;

  private Provider<Activity> provideActivityProvider;

  /**
   * Read only by getApplicationContext; the two fragment-level providers above are built from the
   * module alone.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerFragmentComponent(
      FragmentModule fragmentModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(fragmentModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final FragmentModule fragmentModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck turns the plain factory into a once-only provider, so the module's provide
    // method is called lazily and at most once for this component.
    this.provideActivityContextProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityContextFactory.create(fragmentModuleParam));
    this.provideActivityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(fragmentModuleParam));
  }

  @Override
  public Context getActivityContext() {
    return provideActivityContextProvider.get();
  }

  @Override
  public Context getApplicationContext() {
    // Throws NullPointerException with this message if ApplicationComponent yields null, so
    // callers can rely on getting a non-null Context.
    return Preconditions.checkNotNull(
        applicationComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(NewsListPagerFragment fragment) {
    injectNewsListPagerFragment(fragment);
  }

  @Override
  public void inject(StuQuesOrderListPagerFragment fragment) {
    injectStuQuesOrderListPagerFragment(fragment);
  }

  @Override
  public void inject(TeaQuesOrderListPagerFragment fragment) {
    injectTeaQuesOrderListPagerFragment(fragment);
  }

  @Override
  public void inject(AtTeacherPagerFragment fragment) {
    injectAtTeacherPagerFragment(fragment);
  }

  /**
   * Nothing is assigned on this fragment; the three mark pager overloads below also have empty
   * bodies.
   */
  @Override
  public void inject(GoStarTeacherFragment fragment) {
  }

  @Override
  public void inject(GoFindFragment fragment) {
    injectGoFindFragment(fragment);
  }

  @Override
  public void inject(PaperMarkPagerFragment fragment) {
  }

  @Override
  public void inject(MathMarkPagerFragment fragment) {
  }

  @Override
  public void inject(DtsMarkPagerFragment fragment) {
  }

  @Override
  public void inject(EnglishMarkPagerFragment fragment) {
  }

  @Override
  public void inject(FindFanAndFocusListFragment fragment) {
    injectFindFanAndFocusListFragment(fragment);
  }

  @Override
  public void inject(ScanCodeLoginFragment fragment) {
    injectScanCodeLoginFragment(fragment);
  }

  /**
   * Sets the presenter, then the adapter, both freshly created; the fragment holds both once
   * inject returns, so code after inject can use them together.
   */
  private NewsListPagerFragment injectNewsListPagerFragment(NewsListPagerFragment instance) {
    NewsListPagerFragment_MembersInjector.injectMNewsListPresenter(instance, new NewsListPresenterImpl());
    NewsListPagerFragment_MembersInjector.injectAdapter(instance, new NewsListAdapter());
    return instance;
  }

  /**
   * Here the adapter goes in before the presenter; each injector call only assigns its own field,
   * so the order makes no difference once inject returns.
   */
  private StuQuesOrderListPagerFragment injectStuQuesOrderListPagerFragment(
      StuQuesOrderListPagerFragment instance) {
    StuQuesOrderListPagerFragment_MembersInjector.injectAdapter(instance, new StuQuesOrdersListAdapter());
    StuQuesOrderListPagerFragment_MembersInjector.injectMStuQuesOrdersListPresenter(
        instance, new StuQuesOrdersListPresenterImpl());
    return instance;
  }

  /**
   * Same adapter-then-presenter pattern for the teacher list; these objects are never shared with
   * the student list fragment, which gets its own types.
   */
  private TeaQuesOrderListPagerFragment injectTeaQuesOrderListPagerFragment(
      TeaQuesOrderListPagerFragment instance) {
    TeaQuesOrderListPagerFragment_MembersInjector.injectAdapter(instance, new TeaQuesOrdersListAdapter());
    TeaQuesOrderListPagerFragment_MembersInjector.injectMTeaQuesOrdersListPresenter(
        instance, new TeaQuesOrdersListPresenterImpl());
    return instance;
  }

  /**
   * Only the presenter field is set, with a new AtTeacherPresenterImpl for each fragment instance.
   */
  private AtTeacherPagerFragment injectAtTeacherPagerFragment(AtTeacherPagerFragment instance) {
    AtTeacherPagerFragment_MembersInjector.injectMAtTeacherPresenter(
        instance, new AtTeacherPresenterImpl());
    return instance;
  }

  /**
   * GoFindFragment's list presenter is a VodListPresenterImpl, while FindFanAndFocusListFragment
   * below gets a FindFanListPresenterImpl through an injector method of the same name, so the two
   * differ only in the objects passed.
   */
  private GoFindFragment injectGoFindFragment(GoFindFragment instance) {
    GoFindFragment_MembersInjector.injectMListPresenter(instance, new VodListPresenterImpl());
    GoFindFragment_MembersInjector.injectAdapter(instance, new FindAdapter());
    return instance;
  }

  private FindFanAndFocusListFragment injectFindFanAndFocusListFragment(
      FindFanAndFocusListFragment instance) {
    // The fan list gets its own presenter and FindFanAdapter; injecting two such fragments yields
    // two independent pairs.
    FindFanAndFocusListFragment_MembersInjector.injectMListPresenter(
        instance, new FindFanListPresenterImpl());
    FindFanAndFocusListFragment_MembersInjector.injectAdapter(instance, new FindFanAdapter());
    return instance;
  }

  /**
   * Only a presenter is assigned here; this fragment receives no adapter from the component.
   */
  private ScanCodeLoginFragment injectScanCodeLoginFragment(ScanCodeLoginFragment instance) {
    ScanCodeLoginFragment_MembersInjector.injectMListPresenter(
        instance, new ScanCodeLoginPresenterImpl());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private FragmentModule fragmentModule;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument fails immediately with NullPointerException instead of being caught later
      // by build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public FragmentComponent build() {
      // FragmentModule is checked before ApplicationComponent, so with both missing the
      // IllegalStateException names the module.
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerFragmentComponent(fragmentModule, applicationComponent);
    }
  }
}
