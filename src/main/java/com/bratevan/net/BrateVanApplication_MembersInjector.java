/*
 * Fills three fields of a BrateVanApplication: the news data source, the activity manager API and
 * a map of dependency providers. injectMembers calls get once on each of the three providers, in
 * that order, and passes each value to a static setter. The setters only assign the field, so they
 * can also be called alone with a ready value. Because they write the fields directly, those
 * fields must be visible from this package.
 */
package com.bratevan.net;

import com.bratevan.module_injector.BaseDependencies;

import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.Map;

@QualifierMetadata
@DaggerGenerated
public final class BrateVanApplication_MembersInjector implements MembersInjector<BrateVanApplication> {
  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private final Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider;

  /**
   * Keyed by a subtype of BaseDependencies. Each value is a javax.inject.Provider, so the map
   * holds providers that are asked for the dependency later, not the dependency itself.
   */
  private final Provider<Map<Class<? extends BaseDependencies>, javax.inject.Provider<BaseDependencies>>> dependenciesProvider;

  public BrateVanApplication_MembersInjector(
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider,
      Provider<Map<Class<? extends BaseDependencies>, javax.inject.Provider<BaseDependencies>>> dependenciesProvider) {
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.activityManagerFeatureApiProvider = activityManagerFeatureApiProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  /**
   * Does the same as the constructor, and returns the result as the MembersInjector interface.
   */
  public static MembersInjector<BrateVanApplication> create(
      Provider<GlobalNewsDataSource> globalNewsDataSourceProvider,
      Provider<ActivityManagerFeatureApi> activityManagerFeatureApiProvider,
      Provider<Map<Class<? extends BaseDependencies>, javax.inject.Provider<BaseDependencies>>> dependenciesProvider) {
    return new BrateVanApplication_MembersInjector(globalNewsDataSourceProvider, activityManagerFeatureApiProvider, dependenciesProvider);
  }

  @Override
  public void injectMembers(BrateVanApplication instance) {
    // Each get runs while injection is in progress, so every value is taken at that moment and not
    // when the field is first read.
    injectGlobalNewsDataSource(instance, globalNewsDataSourceProvider.get());
    injectActivityManagerFeatureApi(instance, activityManagerFeatureApiProvider.get());
    injectDependencies(instance, dependenciesProvider.get());
  }

  @InjectedFieldSignature("com.bratevan.net.BrateVanApplication.globalNewsDataSource")
  public static void injectGlobalNewsDataSource(BrateVanApplication instance,
      GlobalNewsDataSource globalNewsDataSource) {
    instance.globalNewsDataSource = globalNewsDataSource;
  }

  @InjectedFieldSignature("com.bratevan.net.BrateVanApplication.activityManagerFeatureApi")
  public static void injectActivityManagerFeatureApi(BrateVanApplication instance,
      ActivityManagerFeatureApi activityManagerFeatureApi) {
    instance.activityManagerFeatureApi = activityManagerFeatureApi;
  }

  @InjectedFieldSignature("com.bratevan.net.BrateVanApplication.dependencies")
  public static void injectDependencies(BrateVanApplication instance,
      Map<Class<? extends BaseDependencies>, javax.inject.Provider<BaseDependencies>> dependencies) {
    // Stores the map reference as given: whoever reads the field later sees the providers this map
    // holds.
    instance.dependencies = dependencies;
  }
}
