/*
 * Builds an IabOnBoardRepository from an IabOnBoardService taken from a provider; get passes the
 * stored service provider to newInstance, which resolves and casts it on every call and returns a
 * new repository.
 */
package belrevia.feature.inapp_billing.api.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class IabOnBoardRepository_Factory implements Factory<IabOnBoardRepository> {
  private Provider service;

  @Override
  public IabOnBoardRepository get() {
    return newInstance(service);
  }

  public static IabOnBoardRepository newInstance(Provider serviceProvider) {
    return new IabOnBoardRepository((IabOnBoardService) serviceProvider.get());
  }
}
