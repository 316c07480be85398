/*
 * Adapts MainModule.provideCheckVersionDataSource to the Factory interface. get() reads the
 * MemberApiService provider and hands that value, with the module, to the static method, which
 * calls the module and rejects a null result.
 */
package com.bratevan.net.impl.di;

import belrevia.core.network.api.member.MemberApiService;
import com.bratevan.net.api.domain.CheckVersionDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds the CheckVersionDataSource on every get; the component keeps one through its caching provider.
 */
@ScopeMetadata("belrevia.core.utils.di.general.PerFeature")
@QualifierMetadata
@DaggerGenerated
public final class MainModule_ProvideCheckVersionDataSourceFactory implements Factory<CheckVersionDataSource> {
  private final MainModule module;

  /**
   * Read only in get(), so the service is not requested until a CheckVersionDataSource is needed,
   * for instance when the store is first built.
   */
  private final Provider<MemberApiService> memberApiServiceProvider;

  public MainModule_ProvideCheckVersionDataSourceFactory(MainModule module,
      Provider<MemberApiService> memberApiServiceProvider) {
    this.module = module;
    this.memberApiServiceProvider = memberApiServiceProvider;
  }

  @Override
  public CheckVersionDataSource get() {
    return provideCheckVersionDataSource(module, memberApiServiceProvider.get());
  }

  public static MainModule_ProvideCheckVersionDataSourceFactory create(MainModule module,
      Provider<MemberApiService> memberApiServiceProvider) {
    return new MainModule_ProvideCheckVersionDataSourceFactory(module, memberApiServiceProvider);
  }

  public static CheckVersionDataSource provideCheckVersionDataSource(MainModule instance,
      MemberApiService memberApiService) {
    // Throws a NullPointerException if the module returns null; otherwise the
    // CheckVersionDataSourceImpl is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckVersionDataSource(memberApiService));
  }
}
