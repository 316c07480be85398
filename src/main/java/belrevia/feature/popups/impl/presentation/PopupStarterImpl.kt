/*
 * Opens popups over the current activity. start launches PopupsService, which polls and calls
 * showPopup. show replays the stored paywall popup and falls back to the caller's callback when
 * there is none or it can't be opened. open picks the screen by popup type and, for paywalls, by
 * design id, and reports delivery to the repository whenever it opens a screen.
 */
package belrevia.feature.popups.impl.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.popups.api.domain.PopupStarter
import belrevia.feature.popups.api.domain.PopupsRepository
import belrevia.feature.popups.api.domain.models.Popup
import belrevia.feature.popups.impl.PopupsService

class PopupStarterImpl(
    private val context: Context,
    private val activityLifecycleProcessing: ActivityLifecycleProcessing,
    private val popupDataStore: PopupDataStore,
    private val popupsRepository: PopupsRepository,
    trialTariffDesignOne: Class<out Activity>,
    trialTariffDesignTwo: Class<out Activity>,
    trialTariffWithVideo: Class<out Activity>,
    trialTariffDesignFourOnlyTrial: Class<out Activity>,
    trialTariffDesignFourThreeTariff: Class<out Activity>,
    tariffDesignFive: Class<out Activity>,
    multiTariffDesignFive: Class<out Activity>,
    threeTariffsDesignThree: Class<out Activity>,
    trialTariffDesignSix: Class<out Activity>,
    threeTariffsDesignSeven: Class<out Activity>,
    private val confirmPhoneNumber: Class<out Activity>,
    private val confirmEmail: Class<out DialogFragment>,
) : PopupStarter {

    /**
     * A paywall popup's design id numbers these screens from 1.
     */
    private val trialTariffScreens = listOf(
        trialTariffDesignOne,
        trialTariffDesignTwo,
        trialTariffWithVideo,
        trialTariffDesignFourOnlyTrial,
        trialTariffDesignFourThreeTariff,
        tariffDesignFive,
        multiTariffDesignFive,
        threeTariffsDesignThree,
        trialTariffDesignSix,
        threeTariffsDesignSeven,
    )

    /**
     * Starting a running service only delivers another start command, and PopupsService starts no
     * second poll while one is active.
     */
    override fun start() {
        context.startService(Intent(context, PopupsService::class.java))
    }

    /**
     * onNoPopup runs when no paywall popup is stored and whenever open returns false. open returns
     * false with no current activity, with a design id outside 1 to 10, and with a host that is
     * not a FragmentActivity.
     */
    override fun show(onNoPopup: () -> Unit) {
        val popup = popupDataStore.getPaywallPopup()
        if (popup == null || !open(popup)) {
            onNoPopup()
        }
    }

    /**
     * In the background it returns without opening or remembering anything.
     */
    override fun showPopup(popup: Popup) {
        if (activityLifecycleProcessing.isAppInBackground()) return
        open(popup)
    }

    private fun open(popup: Popup): Boolean {
        // Without a current activity nothing opens and no delivery is reported.
        val activity = activityLifecycleProcessing.getCurrentActivity() ?: return false
        val opened = when (popup.type) {
            Popup.Type.TrialTariffDelayed -> {
                // designId counts from 1: 1 opens the first screen and 10 the last. 0, a negative
                // id, or 11 and above give null, and the popup is not opened.
                val screen = trialTariffScreens.getOrNull(popup.designId - 1) ?: return false
                // The id and design id go on the intent under PopupsService's extra keys.
                activity.startActivity(
                    Intent(activity, screen)
                        .putExtra(PopupsService.POPUP_ID, popup.id)
                        .putExtra(PopupsService.DESIGN_ID, popup.designId)
                )
                true
            }
            Popup.Type.ConfirmPhoneNumber -> {
                activity.startActivity(Intent(activity, confirmPhoneNumber))
                true
            }
            Popup.Type.ConfirmEmail -> {
                // The email confirmation is a dialog, so it needs a FragmentActivity's fragment
                // manager. Any other activity type leaves it unopened.
                val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager ?: return false
                // Reflection needs a no-argument constructor on the dialog class, and the class's
                // simple name serves as the fragment tag.
                confirmEmail.getDeclaredConstructor().newInstance().show(fragmentManager, confirmEmail.simpleName)
                true
            }
            Popup.Type.Other -> false
        }
        // Delivery is reported once the screen is requested, before anyone sees it.
        if (opened) {
            popupsRepository.markPopupAsDelivered(popup.id, popup.designId)
        }
        return opened
    }
}
