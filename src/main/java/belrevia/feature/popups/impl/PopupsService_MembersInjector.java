/*
 * Writes three fields of an existing PopupsService: interactor, popup starter and lifecycle
 * processing. Each setter works on its own and assigns without null checks, and the component
 * chooses the order and values.
 */
package belrevia.feature.popups.impl;

import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing;
import belrevia.feature.popups.api.domain.PopupStarter;
import belrevia.feature.popups.impl.domain.PopupsInteractor;

public final class PopupsService_MembersInjector {
  /**
   * Overwrites any earlier value, so calling it twice keeps only the last one.
   */
  public static void injectLifecycleProcessing(PopupsService instance,
      ActivityLifecycleProcessing lifecycleProcessing) {
    instance.lifecycleProcessing = lifecycleProcessing;
  }

  public static void injectPopupStarter(PopupsService instance, PopupStarter popupStarter) {
    instance.popupStarter = popupStarter;
  }

  public static void injectInteractor(PopupsService instance, PopupsInteractor interactor) {
    instance.interactor = interactor;
  }
}
