/*
 * Creates LocationDataSourceImpl objects for Dagger, taking the Context from a provider at the
 * moment each object is built.
 */
package belrevia.feature.location.impl.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationDataSourceImpl_Factory implements Factory<LocationDataSourceImpl> {
  private final Provider<Context> contextProvider;

  public LocationDataSourceImpl_Factory(final Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static LocationDataSourceImpl_Factory create(final Provider<Context> contextProvider) {
    return new LocationDataSourceImpl_Factory(contextProvider);
  }

  /**
   * Calls contextProvider.get() exactly once per created object, so the Context is whatever the
   * provider yields at creation time.
   */
  public static LocationDataSourceImpl newInstance(final Provider<Context> contextProvider) {
    return new LocationDataSourceImpl(contextProvider.get());
  }

  @Override
  public LocationDataSourceImpl get() {
    return newInstance(contextProvider);
  }
}
