/*
 * Wires a WheelFortuneFragment to its WheelFortuneBinder. A Builder collects a
 * WheelFortuneUIModule and a parent WheelFortuneComponent, and build checks that both are present.
 * initialize wraps six parent getters in small Provider classes and passes them, with the module's
 * fragment factory, to the binder factory. DoubleCheck around that factory means the binder is
 * built on the first inject call and reused by every later inject on the same component. The
 * parent's getters are not called until that first inject, because each wrapper only reads the
 * parent inside its own get.
 */
package belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneRepository;
import belrevia.feature.daily_reward.api.domain.wheel_of_fortune.WheelFortuneRouter;
import belrevia.feature.daily_reward.impl.di.wheel_fortune.WheelFortuneComponent;
import belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.WheelFortuneBinder;
import belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.WheelFortuneFragment;
import belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.WheelFortuneFragment_MembersInjector;
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWheelFortuneUIComponent implements WheelFortuneUIComponent {
  private WheelFortuneUIModule_FragmentFactory fragmentFactory;

  private belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneComponent_provideDispatchersProvider dispatchersProvider;

  private belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneComponent_provideFreeCoinsRepository freeCoinsRepository;

  private belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneComponent_provideMyProfileDataSource myProfileDataSource;

  private belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneComponent_provideWheelFortuneRepository wheelFortuneRepository;

  private belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneComponent_provideWheelFortuneRouter wheelFortuneRouter;

  private belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneComponent_provideGlobalNewsDataSource globalNewsDataSource;

  /**
   * DoubleCheck memoizes this provider, giving one binder per component instance, built on the
   * first get and shared by all fragments injected afterwards.
   */
  private Provider<WheelFortuneBinder> wheelFortuneBinderProvider;

  private DaggerWheelFortuneUIComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Reads the module's fragment each time it is asked; only the binder factory asks, behind
    // DoubleCheck, so that happens once per component.
    this.fragmentFactory = WheelFortuneUIModule_FragmentFactory.create(builder.module);
    // Each wrapper stores the parent and defers its getter until the binder is first built; none
    // of these lines calls the parent.
    this.dispatchersProvider = new belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneComponent_provideDispatchersProvider(builder.component);
    this.freeCoinsRepository = new belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneComponent_provideFreeCoinsRepository(builder.component);
    this.myProfileDataSource = new belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneComponent_provideMyProfileDataSource(builder.component);
    this.wheelFortuneRepository = new belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneComponent_provideWheelFortuneRepository(builder.component);
    this.wheelFortuneRouter = new belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneComponent_provideWheelFortuneRouter(builder.component);
    this.globalNewsDataSource = new belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneComponent_provideGlobalNewsDataSource(builder.component);
    // Arguments must follow the factory's create order: module, fragment, dispatchers, free coins,
    // profile, wheel repository, router, global news. Swapping two providers of different types
    // would not compile, but the order still has to match the signature.
    this.wheelFortuneBinderProvider = DoubleCheck.provider(WheelFortuneUIModule_WheelFortuneBinderFactory.create(builder.module, fragmentFactory, dispatchersProvider, freeCoinsRepository, myProfileDataSource, wheelFortuneRepository, wheelFortuneRouter, globalNewsDataSource));
  }

  /**
   * Writes the binder into the fragment's field; the first call builds the whole chain, and each
   * parent getter runs exactly once, because DoubleCheck then holds the result.
   */
  private WheelFortuneFragment injectFragment(WheelFortuneFragment instance) {
    WheelFortuneFragment_MembersInjector.injectBinder(instance, wheelFortuneBinderProvider.get());
    return instance;
  }

  @Override
  public void inject(WheelFortuneFragment fragment) {
    // The fragment returned by injectFragment is ignored; inject acts only by changing the
    // fragment passed in.
    injectFragment(fragment);
  }

  /**
   * Both setters must be called, in any order, before build; calling a setter again replaces the
   * value it stored earlier.
   */
  public static final class Builder {
    private WheelFortuneUIModule module;

    private WheelFortuneComponent component;

    private Builder() {
    }

    /**
     * If wheelFortuneUIModule or wheelFortuneComponent was never called, this throws IllegalStateException naming the
     * missing class.
     */
    public WheelFortuneUIComponent build() {
      Preconditions.checkBuilderRequirement(module, WheelFortuneUIModule.class);
      Preconditions.checkBuilderRequirement(component, WheelFortuneComponent.class);
      return new DaggerWheelFortuneUIComponent(this);
    }

    public Builder wheelFortuneUIModule(WheelFortuneUIModule module) {
      // A null module fails here with a NullPointerException, so build only reports setters that
      // were never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder wheelFortuneComponent(WheelFortuneComponent component) {
      // A null component is rejected here in the same way as a null module.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Calls the parent's dispatchers getter on every get and caches nothing; sharing comes only from
   * the DoubleCheck around the binder.
   */
  private static class belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneComponent_provideDispatchersProvider implements Provider<DispatchersProvider> {
    private final WheelFortuneComponent component;

    belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneComponent_provideDispatchersProvider(WheelFortuneComponent component) {
      this.component = component;
    }

    @Override
    public DispatchersProvider get() {
      // A null from the parent becomes a NullPointerException with this message before any binder
      // is built.
      return Preconditions.checkNotNull(component.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get calls the parent's free coins getter and rejects null.
   */
  private static class belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneComponent_provideFreeCoinsRepository implements Provider<FreeCoinsRepository> {
    private final WheelFortuneComponent component;

    belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneComponent_provideFreeCoinsRepository(WheelFortuneComponent component) {
      this.component = component;
    }

    @Override
    public FreeCoinsRepository get() {
      return Preconditions.checkNotNull(component.getFreeCoinsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get calls the parent's profile getter and rejects null.
   */
  private static class belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneComponent_provideMyProfileDataSource implements Provider<MyProfileDataSource> {
    private final WheelFortuneComponent component;

    belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneComponent_provideMyProfileDataSource(WheelFortuneComponent component) {
      this.component = component;
    }

    @Override
    public MyProfileDataSource get() {
      return Preconditions.checkNotNull(component.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get calls the parent's wheel repository getter and rejects null; this dependency and
   * global news are what this component needs beyond the invite one.
   */
  private static class belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneComponent_provideWheelFortuneRepository implements Provider<WheelFortuneRepository> {
    private final WheelFortuneComponent component;

    belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneComponent_provideWheelFortuneRepository(WheelFortuneComponent component) {
      this.component = component;
    }

    @Override
    public WheelFortuneRepository get() {
      return Preconditions.checkNotNull(component.getWheelFortuneRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get calls the parent's router getter and rejects null.
   */
  private static class belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneComponent_provideWheelFortuneRouter implements Provider<WheelFortuneRouter> {
    private final WheelFortuneComponent component;

    belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneComponent_provideWheelFortuneRouter(WheelFortuneComponent component) {
      this.component = component;
    }

    @Override
    public WheelFortuneRouter get() {
      return Preconditions.checkNotNull(component.getWheelFortuneRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get calls the parent's global news getter and rejects null.
   */
  private static class belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneComponent_provideGlobalNewsDataSource implements Provider<GlobalNewsDataSource> {
    private final WheelFortuneComponent component;

    belrevia_feature_daily_reward_impl_di_wheel_fortune_WheelFortuneComponent_provideGlobalNewsDataSource(WheelFortuneComponent component) {
      this.component = component;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(component.getGlobalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
