/*
 * Dagger factory for PopupStarterImpl. It holds one Provider per constructor parameter, and get()
 * asks each for its value and passes the values in declaration order to newInstance, which calls
 * the Kotlin constructor. create builds the factory from the same providers, and newInstance lets
 * code with plain values build the starter without providers. The order in all four parameter
 * lists must match the Kotlin constructor. The ten paywall classes share one type, so a swap would
 * still type-check but open the wrong design.
 */
package belrevia.feature.popups.impl.presentation;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.DialogFragment;

import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing;
import belrevia.feature.popups.api.domain.PopupDataStore;
import belrevia.feature.popups.api.domain.PopupsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new starter on every get(); the component wraps this factory in DoubleCheck.
 */
public final class PopupStarterImpl_Factory implements Factory<PopupStarterImpl> {
  /**
   * Providers are kept instead of their values, so each get() asks them afresh. A scoped provider
   * yields the same object each time, and an unscoped one yields a new object.
   */
  private final Provider<Context> contextProvider;

  /**
   * Source of the background check and the current activity that PopupStarterImpl opens screens
   * over.
   */
  private final Provider<ActivityLifecycleProcessing> activityLifecycleProcessingProvider;

  /**
   * The store from which show reads back the paywall popup.
   */
  private final Provider<PopupDataStore> popupDataStoreProvider;

  /**
   * The repository to which open reports each delivery.
   */
  private final Provider<PopupsRepository> popupsRepositoryProvider;

  /**
   * The ten paywall screen providers run from here to threeTariffsDesignSevenProvider, in the
   * order PopupStarterImpl lists them as design ids 1 to 10. They share one type, so only this
   * order tells them apart.
   */
  private final Provider<Class<? extends Activity>> trialTariffDesignOneProvider;

  private final Provider<Class<? extends Activity>> trialTariffDesignTwoProvider;

  /**
   * Design id 3.
   */
  private final Provider<Class<? extends Activity>> trialTariffWithVideoProvider;

  private final Provider<Class<? extends Activity>> trialTariffDesignFourOnlyTrialProvider;

  private final Provider<Class<? extends Activity>> trialTariffDesignFourThreeTariffProvider;

  /**
   * Design id 6.
   */
  private final Provider<Class<? extends Activity>> tariffDesignFiveProvider;

  private final Provider<Class<? extends Activity>> multiTariffDesignFiveProvider;

  private final Provider<Class<? extends Activity>> threeTariffsDesignThreeProvider;

  /**
   * Design id 9.
   */
  private final Provider<Class<? extends Activity>> trialTariffDesignSixProvider;

  /**
   * Design id 10, the last index the starter accepts.
   */
  private final Provider<Class<? extends Activity>> threeTariffsDesignSevenProvider;

  /**
   * The phone confirmation is started as an activity.
   */
  private final Provider<Class<? extends Activity>> confirmPhoneNumberProvider;

  /**
   * A dialog fragment class, not an activity. PopupStarterImpl creates it by reflection and needs
   * its no-argument constructor.
   */
  private final Provider<Class<? extends DialogFragment>> confirmEmailProvider;

  /**
   * Only stores the providers. Nothing is fetched until get().
   */
  public PopupStarterImpl_Factory(Provider<Context> contextProvider,
      Provider<ActivityLifecycleProcessing> activityLifecycleProcessingProvider,
      Provider<PopupDataStore> popupDataStoreProvider,
      Provider<PopupsRepository> popupsRepositoryProvider,
      Provider<Class<? extends Activity>> trialTariffDesignOneProvider,
      Provider<Class<? extends Activity>> trialTariffDesignTwoProvider,
      Provider<Class<? extends Activity>> trialTariffWithVideoProvider,
      Provider<Class<? extends Activity>> trialTariffDesignFourOnlyTrialProvider,
      Provider<Class<? extends Activity>> trialTariffDesignFourThreeTariffProvider,
      Provider<Class<? extends Activity>> tariffDesignFiveProvider,
      Provider<Class<? extends Activity>> multiTariffDesignFiveProvider,
      Provider<Class<? extends Activity>> threeTariffsDesignThreeProvider,
      Provider<Class<? extends Activity>> trialTariffDesignSixProvider,
      Provider<Class<? extends Activity>> threeTariffsDesignSevenProvider,
      Provider<Class<? extends Activity>> confirmPhoneNumberProvider,
      Provider<Class<? extends DialogFragment>> confirmEmailProvider) {
    // Each field is assigned from the parameter of the same name, which keeps the design-id order
    // from the parameter list.
    this.contextProvider = contextProvider;
    this.activityLifecycleProcessingProvider = activityLifecycleProcessingProvider;
    this.popupDataStoreProvider = popupDataStoreProvider;
    this.popupsRepositoryProvider = popupsRepositoryProvider;
    this.trialTariffDesignOneProvider = trialTariffDesignOneProvider;
    this.trialTariffDesignTwoProvider = trialTariffDesignTwoProvider;
    this.trialTariffWithVideoProvider = trialTariffWithVideoProvider;
    this.trialTariffDesignFourOnlyTrialProvider = trialTariffDesignFourOnlyTrialProvider;
    this.trialTariffDesignFourThreeTariffProvider = trialTariffDesignFourThreeTariffProvider;
    this.tariffDesignFiveProvider = tariffDesignFiveProvider;
    this.multiTariffDesignFiveProvider = multiTariffDesignFiveProvider;
    this.threeTariffsDesignThreeProvider = threeTariffsDesignThreeProvider;
    this.trialTariffDesignSixProvider = trialTariffDesignSixProvider;
    this.threeTariffsDesignSevenProvider = threeTariffsDesignSevenProvider;
    this.confirmPhoneNumberProvider = confirmPhoneNumberProvider;
    this.confirmEmailProvider = confirmEmailProvider;
  }

  /**
   * Sixteen values go in: four services, ten paywall screens and two confirmation screens.
   */
  @Override
  public PopupStarterImpl get() {
    // Asks all sixteen providers on each call, including the context and repository, then builds a
    // new PopupStarterImpl. This factory keeps no instance.
    return newInstance(contextProvider.get(), activityLifecycleProcessingProvider.get(), popupDataStoreProvider.get(), popupsRepositoryProvider.get(), trialTariffDesignOneProvider.get(), trialTariffDesignTwoProvider.get(), trialTariffWithVideoProvider.get(), trialTariffDesignFourOnlyTrialProvider.get(), trialTariffDesignFourThreeTariffProvider.get(), tariffDesignFiveProvider.get(), multiTariffDesignFiveProvider.get(), threeTariffsDesignThreeProvider.get(), trialTariffDesignSixProvider.get(), threeTariffsDesignSevenProvider.get(), confirmPhoneNumberProvider.get(), confirmEmailProvider.get());
  }

  /**
   * Same as the constructor, offered as a static method. The providers must come in the
   * constructor's order.
   */
  public static PopupStarterImpl_Factory create(Provider<Context> contextProvider,
      Provider<ActivityLifecycleProcessing> activityLifecycleProcessingProvider,
      Provider<PopupDataStore> popupDataStoreProvider,
      Provider<PopupsRepository> popupsRepositoryProvider,
      Provider<Class<? extends Activity>> trialTariffDesignOneProvider,
      Provider<Class<? extends Activity>> trialTariffDesignTwoProvider,
      Provider<Class<? extends Activity>> trialTariffWithVideoProvider,
      Provider<Class<? extends Activity>> trialTariffDesignFourOnlyTrialProvider,
      Provider<Class<? extends Activity>> trialTariffDesignFourThreeTariffProvider,
      Provider<Class<? extends Activity>> tariffDesignFiveProvider,
      Provider<Class<? extends Activity>> multiTariffDesignFiveProvider,
      Provider<Class<? extends Activity>> threeTariffsDesignThreeProvider,
      Provider<Class<? extends Activity>> trialTariffDesignSixProvider,
      Provider<Class<? extends Activity>> threeTariffsDesignSevenProvider,
      Provider<Class<? extends Activity>> confirmPhoneNumberProvider,
      Provider<Class<? extends DialogFragment>> confirmEmailProvider) {
    // Passes the providers through unchanged and in the same positions.
    return new PopupStarterImpl_Factory(contextProvider, activityLifecycleProcessingProvider, popupDataStoreProvider, popupsRepositoryProvider, trialTariffDesignOneProvider, trialTariffDesignTwoProvider, trialTariffWithVideoProvider, trialTariffDesignFourOnlyTrialProvider, trialTariffDesignFourThreeTariffProvider, tariffDesignFiveProvider, multiTariffDesignFiveProvider, threeTariffsDesignThreeProvider, trialTariffDesignSixProvider, threeTariffsDesignSevenProvider, confirmPhoneNumberProvider, confirmEmailProvider);
  }

  /**
   * Builds the starter straight from values and skips the providers. Each argument goes to the
   * Kotlin constructor in the same position, so trialTariffDesignOne here becomes design id 1.
   */
  public static PopupStarterImpl newInstance(Context context,
      ActivityLifecycleProcessing activityLifecycleProcessing, PopupDataStore popupDataStore,
      PopupsRepository popupsRepository, Class<? extends Activity> trialTariffDesignOne,
      Class<? extends Activity> trialTariffDesignTwo, Class<? extends Activity> trialTariffWithVideo,
      Class<? extends Activity> trialTariffDesignFourOnlyTrial,
      Class<? extends Activity> trialTariffDesignFourThreeTariff,
      Class<? extends Activity> tariffDesignFive, Class<? extends Activity> multiTariffDesignFive,
      Class<? extends Activity> threeTariffsDesignThree,
      Class<? extends Activity> trialTariffDesignSix,
      Class<? extends Activity> threeTariffsDesignSeven,
      Class<? extends Activity> confirmPhoneNumber,
      Class<? extends DialogFragment> confirmEmail) {
    // From Java, Kotlin's Class<out Activity> parameters read as Class<? extends Activity>, so the
    // values pass through without casts.
    return new PopupStarterImpl(context, activityLifecycleProcessing, popupDataStore, popupsRepository, trialTariffDesignOne, trialTariffDesignTwo, trialTariffWithVideo, trialTariffDesignFourOnlyTrial, trialTariffDesignFourThreeTariff, tariffDesignFive, multiTariffDesignFive, threeTariffsDesignThree, trialTariffDesignSix, threeTariffsDesignSeven, confirmPhoneNumber, confirmEmail);
  }
}
