/*
 * Builds PopupDataStore objects from a Context provider. Each get() makes a new store, so a shared
 * store only comes from a caller that wraps this factory, as the component does with DoubleCheck.
 */
package belrevia.feature.popups.api.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopupDataStore_Factory implements Factory<PopupDataStore> {
  private final Provider<Context> contextProvider;

  public PopupDataStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PopupDataStore get() {
    return newInstance(contextProvider);
  }

  public static PopupDataStore_Factory create(Provider<Context> contextProvider) {
    return new PopupDataStore_Factory(contextProvider);
  }

  /**
   * The Context is read from the provider at this moment, once for each store created.
   */
  public static PopupDataStore newInstance(Provider<Context> contextProvider) {
    return new PopupDataStore(contextProvider.get());
  }
}
