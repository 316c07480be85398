/*
 * Wires the popups feature together from one PopupsFeatureDependencies object supplied through the
 * Builder. Small adapter providers forward each outside dependency and reject null results.
 * initialize() wraps the data store, repository and popup starter factories in DoubleCheck, so
 * each is made once per component and then shared. The store feeds both the repository and the
 * starter, and the repository feeds the starter and every PopupsInteractor. Injection methods fill
 * the fields of ExoplayerPreLoadingService and PopupsService, and getters hand out the shared
 * starter, store and repository.
 */
package belrevia.feature.popups.impl.di;

import android.content.Context;

import belrevia.core.network.api.PopupsApiService;
import belrevia.core.utils.DispatchersProvider;
import belrevia.core.utils.coroutine.ApplicationCoroutineScope;
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.popups.api.domain.PopupDataStore;
import belrevia.feature.popups.api.domain.PopupDataStore_Factory;
import belrevia.feature.popups.api.domain.PopupStarter;
import belrevia.feature.popups.api.domain.PopupsRepository;
import belrevia.feature.popups.impl.ExoplayerPreLoadingService;
import belrevia.feature.popups.impl.ExoplayerPreLoadingService_MembersInjector;
import belrevia.feature.popups.impl.PopupsService;
import belrevia.feature.popups.impl.PopupsService_MembersInjector;
import belrevia.feature.popups.impl.data.PopupsRepositoryImpl_Factory;
import belrevia.feature.popups.impl.domain.PopupsInteractor;
import belrevia.feature.popups.impl.presentation.PopupStarterImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPopupsFeatureComponent extends PopupsFeatureComponent {
  /**
   * Kept for the injection methods, which call simpleCache() and activityLifecycleProcessing() on
   * it each time instead of going through a cached provider.
   */
  private PopupsFeatureDependencies dependencies;

  /**
   * One store per component: DoubleCheck caches the first PopupDataStore, and the repository and
   * starter receive this same provider, so all three see one instance.
   */
  private Provider<PopupDataStore> provideStoreProvider;

  /**
   * Declared without a type argument, so every read casts the result to PopupStarter.
   */
  private Provider providePopupStarterProvider;

  /**
   * Also untyped, so reads cast to PopupsRepository. It holds the cached repository shared by the
   * starter, every interactor and getPopupsRepository().
   */
  private Provider providePopupsRepositoryProvider;

  /**
   * Only reached through Builder.build(), which has already checked that dependencies is set.
   * initialize() reads the builder's field, which is the same object.
   */
  private DaggerPopupsFeatureComponent(Builder builder) {
    this.dependencies = builder.dependencies;
    initialize(builder);

  }

  /**
   * Each call gives a fresh, empty Builder, and setDependencies must be called on it before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is fetched from dependencies here; each step only builds provider objects, so a null
   * dependency shows up on the first get(), not at construction. Order matters because each line
   * reads fields assigned above it. Moving the starter line above the repository line would hand
   * it a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The store comes first because both later providers take provideStoreProvider by value. Its
    // Context adapter is only asked when the store is first built.
    this.provideStoreProvider = DoubleCheck.provider(PopupDataStore_Factory.create(new belrevia_feature_popups_impl_di_PopupsFeatureDependencies_context(builder.dependencies)));
    // Arguments follow PopupsRepositoryImpl_Factory's order: context, news source, API service,
    // the shared store, dispatchers, coroutine scope. Each outside value gets its own adapter
    // instance, but all of them read the same dependencies object.
    this.providePopupsRepositoryProvider = DoubleCheck.provider(PopupsRepositoryImpl_Factory.create(new belrevia_feature_popups_impl_di_PopupsFeatureDependencies_context(builder.dependencies), new belrevia_feature_popups_impl_di_PopupsFeatureDependencies_globalNewsDataSource(builder.dependencies), new belrevia_feature_popups_impl_di_PopupsFeatureDependencies_popupsApiService(builder.dependencies), provideStoreProvider, new belrevia_feature_popups_impl_di_PopupsFeatureDependencies_dispatchersProvider(builder.dependencies), new belrevia_feature_popups_impl_di_PopupsFeatureDependencies_applicationCoroutineScope(builder.dependencies)));
    // The starter takes sixteen positional providers: context, lifecycle processing, the shared
    // store and repository, eleven Activity classes, then the DialogFragment class for
    // confirmEmail. Swapping two adapters of the same Class type would still compile but would
    // pass a class to the wrong parameter.
    this.providePopupStarterProvider = DoubleCheck.provider(PopupStarterImpl_Factory.create(new belrevia_feature_popups_impl_di_PopupsFeatureDependencies_context(builder.dependencies), new belrevia_feature_popups_impl_di_PopupsFeatureDependencies_activityLifecycleProcessing(builder.dependencies), provideStoreProvider, providePopupsRepositoryProvider, new belrevia_feature_popups_impl_di_PopupsFeatureDependencies_trialTariffDesignOne(builder.dependencies), new belrevia_feature_popups_impl_di_PopupsFeatureDependencies_trialTariffDesignTwo(builder.dependencies), new belrevia_feature_popups_impl_di_PopupsFeatureDependencies_trialTariffWithVideo(builder.dependencies), new belrevia_feature_popups_impl_di_PopupsFeatureDependencies_trialTariffDesignFourOnlyTrial(builder.dependencies), new belrevia_feature_popups_impl_di_PopupsFeatureDependencies_trialTariffDesignFourThreeTariff(builder.dependencies), new belrevia_feature_popups_impl_di_PopupsFeatureDependencies_tariffDesignFive(builder.dependencies), new belrevia_feature_popups_impl_di_PopupsFeatureDependencies_multiTariffDesignFive(builder.dependencies), new belrevia_feature_popups_impl_di_PopupsFeatureDependencies_threeTariffsDesignThree(builder.dependencies), new belrevia_feature_popups_impl_di_PopupsFeatureDependencies_trialTariffDesignSix(builder.dependencies), new belrevia_feature_popups_impl_di_PopupsFeatureDependencies_threeTariffsDesignSeven(builder.dependencies), new belrevia_feature_popups_impl_di_PopupsFeatureDependencies_confirmPhoneNumber(builder.dependencies), new belrevia_feature_popups_impl_di_PopupsFeatureDependencies_confirmEmail(builder.dependencies)));
  }

  /**
   * Not cached: each PopupsService injection gets a new PopupsInteractor, though all of them wrap
   * the one shared repository.
   */
  private PopupsInteractor createPopupsInteractor() {
    return new PopupsInteractor((PopupsRepository) providePopupsRepositoryProvider.get());
  }

  /**
   * Fills only the cache field of an existing service. Calling it again replaces the cache with
   * whatever dependencies returns at that time.
   */
  @Override
  public void injectExoplayerPreLoadingService(ExoplayerPreLoadingService exoplayerPreLoadingService) {
    injectExoplayerPreLoadingServiceMembers(exoplayerPreLoadingService);
  }

  private ExoplayerPreLoadingService injectExoplayerPreLoadingServiceMembers(ExoplayerPreLoadingService instance) {
    // simpleCache() is called directly on each injection. A null result throws
    // NullPointerException with this message before the field is touched.
    ExoplayerPreLoadingService_MembersInjector.injectCache(instance, Preconditions.checkNotNull(dependencies.simpleCache(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Entry point for PopupsService; it fills the interactor, starter and lifecycle processing in
   * that order.
   */
  @Override
  public void injectPopupsService(PopupsService popupsService) {
    injectPopupsServiceMembers(popupsService);
  }

  /**
   * If the lifecycle null check at the end throws, the interactor and starter are already
   * assigned, so the service is left partly injected.
   */
  private PopupsService injectPopupsServiceMembers(PopupsService instance) {
    PopupsService_MembersInjector.injectInteractor(instance, createPopupsInteractor());
    // This is the same cached starter that getPopupStarter() returns. The first call here may also
    // build the store and repository the starter needs.
    PopupsService_MembersInjector.injectPopupStarter(instance, (PopupStarter) providePopupStarterProvider.get());
    PopupsService_MembersInjector.injectLifecycleProcessing(instance, Preconditions.checkNotNull(dependencies.activityLifecycleProcessing(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Returns the shared starter. The first call builds it, along with the store and repository if
   * they do not exist yet.
   */
  @Override
  public PopupStarter getPopupStarter() {
    return (PopupStarter) providePopupStarterProvider.get();
  }

  /**
   * Returns the one cached store, the same instance given to the repository and the starter.
   */
  @Override
  public PopupDataStore getPopupDataStore() {
    return provideStoreProvider.get();
  }

  /**
   * The same repository instance that the starter and every PopupsInteractor receive.
   */
  @Override
  public PopupsRepository getPopupsRepository() {
    return (PopupsRepository) providePopupsRepositoryProvider.get();
  }

  /**
   * Collects the single required dependencies object. Its private constructor makes builder() the
   * only way to get one.
   */
  public static final class Builder {
    private PopupsFeatureDependencies dependencies;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if setDependencies was never called. Each build makes a
     * separate component with its own cached store, repository and starter.
     */
    public PopupsFeatureComponent build() {
      Preconditions.checkBuilderRequirement(dependencies, belrevia.feature.popups.impl.di.PopupsFeatureDependencies.class);
      return new DaggerPopupsFeatureComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException. A second call replaces the earlier object,
     * and the builder returns itself so calls can be chained.
     */
    public Builder setDependencies(PopupsFeatureDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  /**
   * Pattern shared by every nested adapter below: it holds dependencies and, on each get(), calls
   * one of its methods again without caching. It throws NullPointerException if that method
   * returns null, and caching is left to the DoubleCheck wrappers.
   */
  private static class belrevia_feature_popups_impl_di_PopupsFeatureDependencies_context implements Provider<Context> {
    private final PopupsFeatureDependencies dependencies;

    belrevia_feature_popups_impl_di_PopupsFeatureDependencies_context(
        PopupsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(dependencies.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the starter; PopupsService injection reads lifecycle processing directly from
   * dependencies.
   */
  private static class belrevia_feature_popups_impl_di_PopupsFeatureDependencies_activityLifecycleProcessing implements Provider<ActivityLifecycleProcessing> {
    private final PopupsFeatureDependencies dependencies;

    belrevia_feature_popups_impl_di_PopupsFeatureDependencies_activityLifecycleProcessing(
        PopupsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ActivityLifecycleProcessing get() {
      return Preconditions.checkNotNull(dependencies.activityLifecycleProcessing(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies an Activity class, not an instance. This adapter and the next ten differ only in
   * which dependencies method they read.
   */
  private static class belrevia_feature_popups_impl_di_PopupsFeatureDependencies_trialTariffDesignOne implements Provider<Class<? extends android.app.Activity>> {
    private final PopupsFeatureDependencies dependencies;

    belrevia_feature_popups_impl_di_PopupsFeatureDependencies_trialTariffDesignOne(
        PopupsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Class<? extends android.app.Activity> get() {
      return Preconditions.checkNotNull(dependencies.trialTariffDesignOne(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_popups_impl_di_PopupsFeatureDependencies_trialTariffDesignTwo implements Provider<Class<? extends android.app.Activity>> {
    private final PopupsFeatureDependencies dependencies;

    belrevia_feature_popups_impl_di_PopupsFeatureDependencies_trialTariffDesignTwo(
        PopupsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Class<? extends android.app.Activity> get() {
      return Preconditions.checkNotNull(dependencies.trialTariffDesignTwo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_popups_impl_di_PopupsFeatureDependencies_trialTariffWithVideo implements Provider<Class<? extends android.app.Activity>> {
    private final PopupsFeatureDependencies dependencies;

    belrevia_feature_popups_impl_di_PopupsFeatureDependencies_trialTariffWithVideo(
        PopupsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Class<? extends android.app.Activity> get() {
      return Preconditions.checkNotNull(dependencies.trialTariffWithVideo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_popups_impl_di_PopupsFeatureDependencies_trialTariffDesignFourOnlyTrial implements Provider<Class<? extends android.app.Activity>> {
    private final PopupsFeatureDependencies dependencies;

    belrevia_feature_popups_impl_di_PopupsFeatureDependencies_trialTariffDesignFourOnlyTrial(
        PopupsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Class<? extends android.app.Activity> get() {
      return Preconditions.checkNotNull(dependencies.trialTariffDesignFourOnlyTrial(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_popups_impl_di_PopupsFeatureDependencies_trialTariffDesignFourThreeTariff implements Provider<Class<? extends android.app.Activity>> {
    private final PopupsFeatureDependencies dependencies;

    belrevia_feature_popups_impl_di_PopupsFeatureDependencies_trialTariffDesignFourThreeTariff(
        PopupsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Class<? extends android.app.Activity> get() {
      return Preconditions.checkNotNull(dependencies.trialTariffDesignFourThreeTariff(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_popups_impl_di_PopupsFeatureDependencies_tariffDesignFive implements Provider<Class<? extends android.app.Activity>> {
    private final PopupsFeatureDependencies dependencies;

    belrevia_feature_popups_impl_di_PopupsFeatureDependencies_tariffDesignFive(
        PopupsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Class<? extends android.app.Activity> get() {
      return Preconditions.checkNotNull(dependencies.tariffDesignFive(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_popups_impl_di_PopupsFeatureDependencies_multiTariffDesignFive implements Provider<Class<? extends android.app.Activity>> {
    private final PopupsFeatureDependencies dependencies;

    belrevia_feature_popups_impl_di_PopupsFeatureDependencies_multiTariffDesignFive(
        PopupsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Class<? extends android.app.Activity> get() {
      return Preconditions.checkNotNull(dependencies.multiTariffDesignFive(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_popups_impl_di_PopupsFeatureDependencies_threeTariffsDesignThree implements Provider<Class<? extends android.app.Activity>> {
    private final PopupsFeatureDependencies dependencies;

    belrevia_feature_popups_impl_di_PopupsFeatureDependencies_threeTariffsDesignThree(
        PopupsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Class<? extends android.app.Activity> get() {
      return Preconditions.checkNotNull(dependencies.threeTariffsDesignThree(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_popups_impl_di_PopupsFeatureDependencies_trialTariffDesignSix implements Provider<Class<? extends android.app.Activity>> {
    private final PopupsFeatureDependencies dependencies;

    belrevia_feature_popups_impl_di_PopupsFeatureDependencies_trialTariffDesignSix(
        PopupsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Class<? extends android.app.Activity> get() {
      return Preconditions.checkNotNull(dependencies.trialTariffDesignSix(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_popups_impl_di_PopupsFeatureDependencies_threeTariffsDesignSeven implements Provider<Class<? extends android.app.Activity>> {
    private final PopupsFeatureDependencies dependencies;

    belrevia_feature_popups_impl_di_PopupsFeatureDependencies_threeTariffsDesignSeven(
        PopupsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Class<? extends android.app.Activity> get() {
      return Preconditions.checkNotNull(dependencies.threeTariffsDesignSeven(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class belrevia_feature_popups_impl_di_PopupsFeatureDependencies_confirmPhoneNumber implements Provider<Class<? extends android.app.Activity>> {
    private final PopupsFeatureDependencies dependencies;

    belrevia_feature_popups_impl_di_PopupsFeatureDependencies_confirmPhoneNumber(
        PopupsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Class<? extends android.app.Activity> get() {
      return Preconditions.checkNotNull(dependencies.confirmPhoneNumber(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Unlike the eleven Activity adapters above, this one supplies a DialogFragment class.
   */
  private static class belrevia_feature_popups_impl_di_PopupsFeatureDependencies_confirmEmail implements Provider<Class<? extends androidx.fragment.app.DialogFragment>> {
    private final PopupsFeatureDependencies dependencies;

    belrevia_feature_popups_impl_di_PopupsFeatureDependencies_confirmEmail(
        PopupsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Class<? extends androidx.fragment.app.DialogFragment> get() {
      return Preconditions.checkNotNull(dependencies.confirmEmail(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the repository, and is read when the cached repository is first built.
   */
  private static class belrevia_feature_popups_impl_di_PopupsFeatureDependencies_globalNewsDataSource implements Provider<GlobalNewsDataSource> {
    private final PopupsFeatureDependencies dependencies;

    belrevia_feature_popups_impl_di_PopupsFeatureDependencies_globalNewsDataSource(
        PopupsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public GlobalNewsDataSource get() {
      return Preconditions.checkNotNull(dependencies.globalNewsDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the repository, which reads it once when it is first built.
   */
  private static class belrevia_feature_popups_impl_di_PopupsFeatureDependencies_popupsApiService implements Provider<PopupsApiService> {
    private final PopupsFeatureDependencies dependencies;

    belrevia_feature_popups_impl_di_PopupsFeatureDependencies_popupsApiService(
        PopupsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PopupsApiService get() {
      return Preconditions.checkNotNull(dependencies.popupsApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Another repository-only input, passed fifth after the shared store.
   */
  private static class belrevia_feature_popups_impl_di_PopupsFeatureDependencies_dispatchersProvider implements Provider<DispatchersProvider> {
    private final PopupsFeatureDependencies dependencies;

    belrevia_feature_popups_impl_di_PopupsFeatureDependencies_dispatchersProvider(
        PopupsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(dependencies.dispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Last repository input, matching the final constructor argument.
   */
  private static class belrevia_feature_popups_impl_di_PopupsFeatureDependencies_applicationCoroutineScope implements Provider<ApplicationCoroutineScope> {
    private final PopupsFeatureDependencies dependencies;

    belrevia_feature_popups_impl_di_PopupsFeatureDependencies_applicationCoroutineScope(
        PopupsFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ApplicationCoroutineScope get() {
      return Preconditions.checkNotNull(dependencies.applicationCoroutineScope(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
