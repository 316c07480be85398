/*
 * Supplies the SearchCriteriaDataSource from AppModule, whose provider method takes no inputs. get
 * goes through provideFromModule to provideSearchCriteriaDataSource, which calls the module and
 * rejects a null result.
 */
package com.bratevan.net.di.application;

import belrevia.feature.search_criteria.api.SearchCriteriaDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSearchCriteriaDataSourceFactory implements Factory<SearchCriteriaDataSource> {
  private final AppModule module;

  public AppModule_ProvideSearchCriteriaDataSourceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SearchCriteriaDataSource get() {
    // The module is called again on every request; the factory holds nothing but the module
    // reference.
    return provideFromModule(module);
  }

  public static AppModule_ProvideSearchCriteriaDataSourceFactory create(AppModule module) {
    return new AppModule_ProvideSearchCriteriaDataSourceFactory(module);
  }

  public static SearchCriteriaDataSource provideFromModule(AppModule module) {
    return provideSearchCriteriaDataSource(module);
  }

  public static SearchCriteriaDataSource provideSearchCriteriaDataSource(
      AppModule module) {
    // checkNotNull turns a null return into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSearchCriteriaDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
