/*
 * Builds the object graph for the coins screen and uses it to give a GetCoinsFragment its binder.
 * A Builder collects a GetCoinsUIModule and a parent GetCoinsComponent. initialize then wires one
 * provider per dependency into the binder factory, and inject sets the binder on the fragment. Six
 * nested providers each forward one getter of the parent component and reject a null result. The
 * binder provider is wrapped in DoubleCheck, so the first inject creates the binder and later
 * injects on the same component get that same instance. Both Builder setters must be called before
 * build.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.inapp_billing.api.domain.MemberPaymentsRepository;
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository;
import belrevia.feature.inapp_billing.impl.di.GetCoinsComponent;
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsBinder;
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsFragment;
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsFragment_MembersInjector;
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsRouter;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.popups.api.domain.PopupsRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGetCoinsUIComponent implements GetCoinsUIComponent {
  private GetCoinsUIModule_FragmentFactory fragmentProvider;

  private MemberPaymentsRepositoryProvider memberPaymentsRepositoryProvider;

  private FreeCoinsRepositoryProvider freeCoinsRepositoryProvider;

  private MyProfileDataSourceProvider myProfileDataSourceProvider;

  private PopupsRepositoryProvider popupsRepositoryProvider;

  private DispatchersProviderProvider dispatchersProviderProvider;

  private GetCoinsRouterProvider getCoinsRouterProvider;

  private Provider<GetCoinsBinder> getCoinsControllerProvider;

  /**
   * The Builder is not kept; initialize reads its two fields once, so changing the Builder after
   * build has no effect on this component.
   */
  private DaggerGetCoinsUIComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The fragment comes from the module instance given to the Builder, not from the fragment
    // later passed to inject.
    this.fragmentProvider = GetCoinsUIModule_FragmentFactory.create(builder.uiModule);
    // The parent component is not called here; each forwarding provider calls its getter only when
    // the binder factory asks for a value.
    this.memberPaymentsRepositoryProvider = new MemberPaymentsRepositoryProvider(builder.component);
    this.freeCoinsRepositoryProvider = new FreeCoinsRepositoryProvider(builder.component);
    this.myProfileDataSourceProvider = new MyProfileDataSourceProvider(builder.component);
    this.popupsRepositoryProvider = new PopupsRepositoryProvider(builder.component);
    this.dispatchersProviderProvider = new DispatchersProviderProvider(builder.component);
    this.getCoinsRouterProvider = new GetCoinsRouterProvider(builder.component);
    // DoubleCheck caches the first result of the factory. The binder and everything it pulls in
    // (fragment, repositories, dispatchers, router) are resolved on the first get, not here, and
    // every later get returns that same binder.
    this.getCoinsControllerProvider = DoubleCheck.provider(GetCoinsUIModule_GetCoinsControllerFactory.create(builder.uiModule, fragmentProvider, memberPaymentsRepositoryProvider, freeCoinsRepositoryProvider, myProfileDataSourceProvider, popupsRepositoryProvider, dispatchersProviderProvider, getCoinsRouterProvider));
  }

  @Override
  public void inject(GetCoinsFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * get runs before the field is assigned, so if creating the binder throws, the exception
   * propagates and the fragment's binder field is left unchanged. The returned instance is ignored
   * by inject.
   */
  private GetCoinsFragment injectFragment(GetCoinsFragment instance) {
    GetCoinsFragment_MembersInjector.injectBinder(instance, getCoinsControllerProvider.get());
    return instance;
  }

  public static final class Builder {
    private GetCoinsUIModule uiModule;

    private GetCoinsComponent component;

    private Builder() {
    }

    public Builder setComponent(GetCoinsComponent component) {
      // A null argument throws NullPointerException at once instead of at build; calling a setter
      // twice keeps the last value.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder setModule(GetCoinsUIModule module) {
      this.uiModule = Preconditions.checkNotNull(module);
      return this;
    }

    public GetCoinsUIComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class if a setter was
      // never called, so a missing module or component fails here rather than at the first inject.
      Preconditions.checkBuilderRequirement(uiModule, GetCoinsUIModule.class);
      Preconditions.checkBuilderRequirement(component, GetCoinsComponent.class);
      return new DaggerGetCoinsUIComponent(this);
    }
  }

  /**
   * Calls the parent component on every get, with no caching; a null from
   * getMemberPaymentsRepository throws NullPointerException with the message below. The five
   * providers that follow work the same way for their own getters.
   */
  private static class MemberPaymentsRepositoryProvider implements Provider<MemberPaymentsRepository> {
    private final GetCoinsComponent component;

    MemberPaymentsRepositoryProvider(GetCoinsComponent component) {
      this.component = component;
    }

    @Override
    public MemberPaymentsRepository get() {
      return Preconditions.checkNotNull(component.getMemberPaymentsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FreeCoinsRepositoryProvider implements Provider<FreeCoinsRepository> {
    private final GetCoinsComponent component;

    FreeCoinsRepositoryProvider(GetCoinsComponent component) {
      this.component = component;
    }

    @Override
    public FreeCoinsRepository get() {
      return Preconditions.checkNotNull(component.getFreeCoinsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MyProfileDataSourceProvider implements Provider<MyProfileDataSource> {
    private final GetCoinsComponent component;

    MyProfileDataSourceProvider(GetCoinsComponent component) {
      this.component = component;
    }

    @Override
    public MyProfileDataSource get() {
      return Preconditions.checkNotNull(component.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PopupsRepositoryProvider implements Provider<PopupsRepository> {
    private final GetCoinsComponent component;

    PopupsRepositoryProvider(GetCoinsComponent component) {
      this.component = component;
    }

    @Override
    public PopupsRepository get() {
      return Preconditions.checkNotNull(component.getPopupsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DispatchersProviderProvider implements Provider<DispatchersProvider> {
    private final GetCoinsComponent component;

    DispatchersProviderProvider(GetCoinsComponent component) {
      this.component = component;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(component.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetCoinsRouterProvider implements Provider<GetCoinsRouter> {
    private final GetCoinsComponent component;

    GetCoinsRouterProvider(GetCoinsComponent component) {
      this.component = component;
    }

    @Override
    public GetCoinsRouter get() {
      return Preconditions.checkNotNull(component.getGetCoinsRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
