/*
 * Marker API for the trial tariff popup feature; it exposes no members.
 */
package belrevia.feature.trial_tariff_popup.api

import com.bratevan.module_injector.BaseAPI

interface TrialTariffPopupFeatureApi : BaseAPI
