/*
 * Builds a GetCoinsStore for the fragment's coins variant and wires it to the fragment through
 * MVIKotlin bindings that run on the main dispatcher. Navigation, purchase-success and link labels
 * are handled for as long as the fragment exists, from create to destroy. Popup messages, fragment
 * events turned into store intents, and states mapped to view models flow only between start and
 * stop. The bindings end with the lifecycle but the store does not, so its owner must call
 * dispose.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins

import android.view.View
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.bindTo
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.google.android.material.snackbar.Snackbar
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.presentation.openLink
import belrevia.feature.inapp_billing.R
import belrevia.feature.inapp_billing.api.domain.MemberPaymentsRepository
import belrevia.feature.inapp_billing.api.domain.coins.GetCoinsStore
import belrevia.feature.inapp_billing.api.domain.coins.GetCoinsStore.Label
import belrevia.feature.inapp_billing.api.domain.coins.GetCoinsStore.State
import belrevia.feature.inapp_billing.api.domain.coins.GetCoinsStoreFactory
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.popups.api.domain.PopupsRepository
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class GetCoinsBinder(
    storeFactory: StoreFactory,
    fragment: GetCoinsFragment,
    dispatchers: DispatchersProvider,
    memberPaymentsRepository: MemberPaymentsRepository,
    freeCoinsRepository: FreeCoinsRepository,
    myProfileDataSource: MyProfileDataSource,
    popupsRepository: PopupsRepository,
    getCoinsRouter: GetCoinsRouter,
) {

    /**
     * The store's variant mirrors the fragment's one-to-one: Buy becomes State Buy and Free
     * becomes State Free.
     */
    private val store: GetCoinsStore = GetCoinsStoreFactory(
        storeFactory = storeFactory,
        variant = when (fragment.coinsVariant) {
            GetCoinsVariant.Buy -> State.GetCoinsVariant.Buy
            GetCoinsVariant.Free -> State.GetCoinsVariant.Free
        },
        dispatchersProvider = dispatchers,
        memberPaymentsRepository = memberPaymentsRepository,
        freeCoinsRepository = freeCoinsRepository,
        myProfileDataSource = myProfileDataSource,
        popupsRepository = popupsRepository,
    ).create()

    /**
     * Call once the screen is gone, since no binding below disposes the store.
     */
    fun dispose() {
        store.dispose()
    }

    init {
        val lifecycle = fragment.lifecycle.asEssentyLifecycle()

        // CREATE_DESTROY keeps one-shot labels handled even while the fragment is stopped, so a
        // navigation or success label emitted in the background is not lost.
        bind(lifecycle, BinderLifecycleMode.CREATE_DESTROY, dispatchers.main) {
            store.labels bindTo { label ->
                when (label) {
                    is Label.NavigationBack -> getCoinsRouter.navigateBack()
                    Label.NavigationDailyRewards -> getCoinsRouter.openDailyRewards()
                    Label.NavigationInviteFriends -> getCoinsRouter.openInviteFriends()
                    Label.NavigationWheelOfFortune -> getCoinsRouter.openWheelOfFortune()
                    Label.BuySuccessMessage -> {
                        // The snackbar is attached to the activity's content view rather than the
                        // fragment's view, and 3000 is a custom duration in milliseconds.
                        val message = fragment.getString(R.string.a)
                        val root = fragment.requireActivity()
                            .findViewById<View>(android.R.id.content)
                        val snackbar = Snackbar.make(root, message, 3000)
                        // The action button only hides the snackbar early.
                        snackbar.setAction(R.string.G) { snackbar.dismiss() }
                        snackbar.show()
                    }
                    is Label.OpenLink -> openLink(fragment, label.link)
                    else -> Unit
                }
            }
        }

        bind(lifecycle, BinderLifecycleMode.START_STOP, dispatchers.main) {
            store.labels.mapNotNull { label ->
                when (label) {
                    is Label.PopupMessage -> label.text
                    else -> null
                }
            } bindTo { text -> fragment.popupDisplay.show(text) }
            // Events that eventToIntent maps to null are dropped and never reach the store.
            fragment.events.mapNotNull(eventToIntent) bindTo store
            // Each state is converted with the fragment's resources and written to modelState.
            store.states.map(StateToModel(fragment.resources)) bindTo { model -> fragment.modelState.value = model }
        }
    }
}
