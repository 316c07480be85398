/*
 * Supplies SearchFilterDataImpl instances for injection: get calls newInstance, which asks the
 * stored Context provider at that moment and builds a new object around the result.
 */
package belrevia.feature.my_profile_impl.data.old;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchFilterDataImpl_Factory implements Factory<SearchFilterDataImpl> {
  private final Provider<Context> contextProvider;

  public SearchFilterDataImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchFilterDataImpl get() {
    return newInstance(contextProvider);
  }

  public static SearchFilterDataImpl_Factory create(Provider<Context> contextProvider) {
    return new SearchFilterDataImpl_Factory(contextProvider);
  }

  public static SearchFilterDataImpl newInstance(Provider<Context> contextProvider) {
    // Creates a new SearchFilterDataImpl on every call; nothing is cached.
    return new SearchFilterDataImpl(contextProvider.get());
  }
}
