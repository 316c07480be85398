/*
 * Builds the object graph for the abonement screen: a Builder collects a GetAbonementUIModule and
 * a parent GetAbonementComponent, build rejects either one being missing, and initialize wires
 * providers that pull the dispatchers, router and store from the parent component. Those providers
 * and the module's fragment feed a single double-checked provider of the binder, so every inject
 * call on one component instance hands the same binder to the fragment it receives. Each fragment
 * is injected by writing that binder into its binder field.
 */
package belrevia.feature.get_abonement.impl.presentation.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.get_abonement.api.domain.GetAbonementStore;
import belrevia.feature.get_abonement.impl.di.GetAbonementComponent;
import belrevia.feature.get_abonement.impl.presentation.GetAbonementBinder;
import belrevia.feature.get_abonement.impl.presentation.GetAbonementFragment;
import belrevia.feature.get_abonement.impl.presentation.GetAbonementFragment_MembersInjector;
import belrevia.feature.get_abonement.impl.presentation.GetAbonementRouter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerGetAbonementUIComponent implements GetAbonementUIComponent {
  // Raw-typed and wrapped by DoubleCheck in initialize, so its first get creates the binder and
  // later calls return that same object.
  private Provider coinsControllerProvider;

  private GetAbonementUIModule_FragmentFactory fragmentProvider;

  private belrevia_feature_get_abonement_impl_di_GetAbonementComponent_provideDispatchersProvider driverProvider;

  private belrevia_feature_get_abonement_impl_di_GetAbonementComponent_provideGetAbonementRouter coinsRouterProvider;

  private belrevia_feature_get_abonement_impl_di_GetAbonementComponent_provideGetAbonementStore storeProvider;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(GetAbonementFragment fragment) {
    injectGetAbonementFragment(fragment);
  }

  // The fragment, dispatchers, router and store providers are assigned first because the binder
  // factory captures them as arguments; reordering would hand it null providers. None of these
  // calls fetch a value yet, so the module and parent component are only queried when the binder
  // is first requested.
  private void initialize(final Builder builder) {
    this.fragmentProvider = GetAbonementUIModule_FragmentFactory.create(builder.module);
    this.driverProvider = new belrevia_feature_get_abonement_impl_di_GetAbonementComponent_provideDispatchersProvider(builder.component);
    this.coinsRouterProvider = new belrevia_feature_get_abonement_impl_di_GetAbonementComponent_provideGetAbonementRouter(builder.component);
    this.storeProvider = new belrevia_feature_get_abonement_impl_di_GetAbonementComponent_provideGetAbonementStore(builder.component);
    this.coinsControllerProvider = DoubleCheck.provider(GetAbonementUIModule_GetCoinsControllerFactory.create(builder.module, fragmentProvider, driverProvider, coinsRouterProvider, storeProvider));
  }

  private GetAbonementFragment injectGetAbonementFragment(GetAbonementFragment instance) {
    // The cast is needed because the provider is raw; the first injection builds the binder, and
    // any later injection through this component reuses it.
    GetAbonementFragment_MembersInjector.injectBinder(instance, (GetAbonementBinder) coinsControllerProvider.get());
    return instance;
  }

  private DaggerGetAbonementUIComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private GetAbonementUIModule module;

    private GetAbonementComponent component;

    private Builder() {
    }

    public Builder getAbonementUIModule(GetAbonementUIModule module) {
      // checkNotNull makes a null module fail here with a NullPointerException instead of later
      // during injection; the component setter below does the same.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder getAbonementComponent(GetAbonementComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Throws IllegalStateException when either setter was never called, since both the module and
     * the parent component are needed to create the providers.
     */
    public GetAbonementUIComponent build() {
      Preconditions.checkBuilderRequirement(module, GetAbonementUIModule.class);
      Preconditions.checkBuilderRequirement(component, GetAbonementComponent.class);
      return new DaggerGetAbonementUIComponent(this);
    }
  }

  // Adapts the parent component's getDispatchersProvider into a Provider; each get calls the
  // component again and turns a null result into a NullPointerException with the message shown.
  // The router and store adapters below follow the same pattern.
  private static class belrevia_feature_get_abonement_impl_di_GetAbonementComponent_provideDispatchersProvider implements Provider<DispatchersProvider> {
    private final GetAbonementComponent component;

    belrevia_feature_get_abonement_impl_di_GetAbonementComponent_provideDispatchersProvider(
                GetAbonementComponent component) {
      this.component = component;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(component.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_get_abonement_impl_di_GetAbonementComponent_provideGetAbonementRouter implements Provider<GetAbonementRouter> {
    private final GetAbonementComponent component;

    belrevia_feature_get_abonement_impl_di_GetAbonementComponent_provideGetAbonementRouter(
        GetAbonementComponent component) {
      this.component = component;
    }

    @Override
    public GetAbonementRouter get() {
      return Preconditions.checkNotNull(component.getGetAbonementRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_get_abonement_impl_di_GetAbonementComponent_provideGetAbonementStore implements Provider<GetAbonementStore> {
    private final GetAbonementComponent component;

    belrevia_feature_get_abonement_impl_di_GetAbonementComponent_provideGetAbonementStore(
        GetAbonementComponent component) {
      this.component = component;
    }

    @Override
    public GetAbonementStore get() {
      return Preconditions.checkNotNull(component.getGetAbonementStore(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
