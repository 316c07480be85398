/*
 * Fills the SimpleCache field of a TrialTariffVideoPopupActivityBase, for any type arguments E and
 * VM, using a cache taken from one provider.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffVideoPopupActivityBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrialTariffVideoPopupActivityBase_MembersInjector<E, VM> implements MembersInjector<TrialTariffVideoPopupActivityBase<E, VM>> {
  private Provider<SimpleCache> cacheProvider;

  public TrialTariffVideoPopupActivityBase_MembersInjector(Provider<SimpleCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  /**
   * Asks the provider for a cache on every call and then assigns it. The activity's cache field
   * stays unset until this runs.
   */
  @Override
  public void injectMembers(TrialTariffVideoPopupActivityBase<E, VM> instance) {
    injectCache(instance, cacheProvider.get());
  }

  /**
   * Static, so a cache can be assigned directly without a provider. It only writes the field and
   * does not check the value.
   */
  public static <E, VM> void injectCache(TrialTariffVideoPopupActivityBase<E, VM> instance,
      SimpleCache cache) {
    instance.cache = cache;
  }
}
