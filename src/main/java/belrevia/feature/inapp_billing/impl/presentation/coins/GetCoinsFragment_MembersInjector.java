/*
 * Sets a GetCoinsFragment's binder field: injectMembers asks the stored provider for a binder on
 * each call, and the static injectBinder assigns a binder the caller already holds, as
 * DaggerGetCoinsUIComponent does.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GetCoinsFragment_MembersInjector implements MembersInjector<GetCoinsFragment> {
  private final Provider<GetCoinsBinder> binderProvider;

  public GetCoinsFragment_MembersInjector(Provider<GetCoinsBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public void injectMembers(GetCoinsFragment instance) {
    injectBinder(instance, binderProvider.get());
  }

  public static void injectBinder(GetCoinsFragment instance, GetCoinsBinder binder) {
    instance.binder = binder;
  }
}
