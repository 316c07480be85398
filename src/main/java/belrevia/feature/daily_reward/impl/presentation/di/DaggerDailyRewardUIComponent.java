/*
 * Builds the daily-reward screen's injection graph from a DailyRewardUIModule and a parent
 * DailyRewardComponent, and build() requires both. Five small providers forward lookups to the
 * parent component and reject null, while the fragment provider calls the module. All six feed the
 * binder factory, which is wrapped in DoubleCheck, so one binder is built per component and
 * shared. inject(fragment) writes that binder into the fragment's binder field. The fragment given
 * to the binder comes from the module's provideFragment, which is separate from the argument
 * passed to inject.
 */
package belrevia.feature.daily_reward.impl.presentation.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.daily_reward.api.domain.DailyRewardRouter;
import belrevia.feature.daily_reward.impl.di.DailyRewardComponent;
import belrevia.feature.daily_reward.impl.presentation.DailyRewardBinder;
import belrevia.feature.daily_reward.impl.presentation.DailyRewardFragment;
import belrevia.feature.daily_reward.impl.presentation.DailyRewardFragment_MembersInjector;
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDailyRewardUIComponent implements DailyRewardUIComponent {
  /**
   * Cached by DoubleCheck, so every inject call on one component hands out the same binder.
   */
  private Provider<DailyRewardBinder> binderProvider;

  /**
   * Not cached on its own; it is called only while the cached binder is first being built.
   */
  private DailyRewardUIModule_FragmentFactory fragmentProvider;

  private DispatchersProviderProvider dispatchersProvider;

  private FreeCoinsRepositoryProvider freeCoinsRepositoryProvider;

  private GlobalNewsDataSourceProvider globalNewsDataSourceProvider;

  private MyProfileDataSourceProvider myProfileDataSourceProvider;

  private DailyRewardRouterProvider dailyRewardRouterProvider;

  private DaggerDailyRewardUIComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each leaf provider is assigned before the binder factory captures it. Moving
   * the binder line up would hand create() null references.
   */
  private void initialize(final Builder builder) {
    this.fragmentProvider = DailyRewardUIModule_FragmentFactory.create(builder.module);
    this.dispatchersProvider = new DispatchersProviderProvider(builder.component);
    this.freeCoinsRepositoryProvider = new FreeCoinsRepositoryProvider(builder.component);
    this.globalNewsDataSourceProvider = new GlobalNewsDataSourceProvider(builder.component);
    this.myProfileDataSourceProvider = new MyProfileDataSourceProvider(builder.component);
    this.dailyRewardRouterProvider = new DailyRewardRouterProvider(builder.component);
    // The binder is built lazily: nothing from the parent component or the module is requested
    // until the first inject.
    this.binderProvider = DoubleCheck.provider(DailyRewardUIModule_DailyRewardBinderFactory.create(builder.module, fragmentProvider, dispatchersProvider, freeCoinsRepositoryProvider, globalNewsDataSourceProvider, myProfileDataSourceProvider, dailyRewardRouterProvider));
  }

  private DailyRewardFragment injectDailyRewardFragment(DailyRewardFragment instance) {
    // On the first call this resolves all six inputs and calls provideBinder; later calls reuse
    // that binder.
    DailyRewardFragment_MembersInjector.injectBinder(instance, binderProvider.get());
    return instance;
  }

  @Override
  public void inject(DailyRewardFragment fragment) {
    injectDailyRewardFragment(fragment);
  }

  /**
   * Unlike the wheel-of-fortune builder, neither value has a default, so both setters must be
   * called before build().
   */
  public static final class Builder {
    private DailyRewardUIModule module;

    private DailyRewardComponent component;

    private Builder() {
    }

    public Builder dailyRewardUIModule(DailyRewardUIModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dailyRewardComponent(DailyRewardComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public DailyRewardUIComponent build() {
      // Throws IllegalStateException when the module was not set; the component is checked next in
      // the same way.
      Preconditions.checkBuilderRequirement(module, DailyRewardUIModule.class);
      Preconditions.checkBuilderRequirement(component, DailyRewardComponent.class);
      return new DaggerDailyRewardUIComponent(this);
    }
  }

  /**
   * Each get() asks the parent component again; the four similar classes below follow the same
   * pattern for their own getter.
   */
  private static class DispatchersProviderProvider implements Provider<DispatchersProvider> {
    private final DailyRewardComponent dailyRewardComponent;

    DispatchersProviderProvider(DailyRewardComponent dailyRewardComponent) {
      this.dailyRewardComponent = dailyRewardComponent;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(dailyRewardComponent.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FreeCoinsRepositoryProvider implements Provider<FreeCoinsRepository> {
    private final DailyRewardComponent dailyRewardComponent;

    FreeCoinsRepositoryProvider(DailyRewardComponent dailyRewardComponent) {
      this.dailyRewardComponent = dailyRewardComponent;
    }

    @Override
    public FreeCoinsRepository get() {
      return Preconditions.checkNotNull(dailyRewardComponent.getFreeCoinsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GlobalNewsDataSourceProvider implements Provider<GlobalNewsDataSource> {
    private final DailyRewardComponent dailyRewardComponent;

    GlobalNewsDataSourceProvider(DailyRewardComponent dailyRewardComponent) {
      this.dailyRewardComponent = dailyRewardComponent;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(dailyRewardComponent.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MyProfileDataSourceProvider implements Provider<MyProfileDataSource> {
    private final DailyRewardComponent dailyRewardComponent;

    MyProfileDataSourceProvider(DailyRewardComponent dailyRewardComponent) {
      this.dailyRewardComponent = dailyRewardComponent;
    }

    @Override
    public MyProfileDataSource get() {
      return Preconditions.checkNotNull(dailyRewardComponent.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DailyRewardRouterProvider implements Provider<DailyRewardRouter> {
    private final DailyRewardComponent dailyRewardComponent;

    DailyRewardRouterProvider(DailyRewardComponent dailyRewardComponent) {
      this.dailyRewardComponent = dailyRewardComponent;
    }

    @Override
    public DailyRewardRouter get() {
      return Preconditions.checkNotNull(dailyRewardComponent.getDailyRewardRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
