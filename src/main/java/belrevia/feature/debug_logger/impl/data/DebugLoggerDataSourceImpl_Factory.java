/*
 * Builds a DebugLoggerDataSourceImpl from a Provider of MemberApiService. The provider is held
 * until the factory is asked for an instance, and only then is it resolved and passed to the
 * constructor.
 */
package belrevia.feature.debug_logger.impl.data;

import belrevia.core.network.api.member.MemberApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DebugLoggerDataSourceImpl_Factory implements Factory<DebugLoggerDataSourceImpl> {
  private final Provider<MemberApiService> memberApiServiceProvider;

  public DebugLoggerDataSourceImpl_Factory(Provider<MemberApiService> memberApiServiceProvider) {
    this.memberApiServiceProvider = memberApiServiceProvider;
  }

  @Override
  public DebugLoggerDataSourceImpl get() {
    return newInstance(memberApiServiceProvider);
  }

  public static DebugLoggerDataSourceImpl_Factory create(
      Provider<MemberApiService> memberApiServiceProvider) {
    return new DebugLoggerDataSourceImpl_Factory(memberApiServiceProvider);
  }

  // Calls memberApiServiceProvider.get() at the moment of construction. Each call therefore
  // returns a new DebugLoggerDataSourceImpl with no caching, so it is up to the caller to keep one
  // instance.
  public static DebugLoggerDataSourceImpl newInstance(Provider<MemberApiService> memberApiServiceProvider) {
    return new DebugLoggerDataSourceImpl(memberApiServiceProvider.get());
  }
}
