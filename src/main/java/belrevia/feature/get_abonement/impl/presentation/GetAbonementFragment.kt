/*
 * Shows the subscription screen in Compose and turns the member's taps into events. The screen
 * draws from a Compose state holding the model, sends clicks into a shared flow, and shows text
 * messages as long toasts. modelLiveData, eventFlow and popupHost are what the injected binder is
 * given to connect them to the store. Injection happens in onCreate, and the store's component is
 * released only when the screen is destroyed for good.
 */
package belrevia.feature.get_abonement.impl.presentation

import android.os.Bundle
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import belrevia.core.utils.impl.ComposeViewFragment
import belrevia.core.utils.presentation.common.isDestroyedPermanently
import belrevia.feature.get_abonement.impl.di.GetAbonementStoreComponent
import belrevia.feature.get_abonement.impl.presentation.di.GetAbonementUIInjector
import il.co.dateland.R
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Buying the subscription: what it gives, and its plans through Google Play or the web payment.
 */
class GetAbonementFragment : ComposeViewFragment() {

    @Inject
    lateinit var binder: GetAbonementBinder

    /**
     * Writing a new Model here recomposes ScreenContent; the screen starts from the default Model.
     */
    private val model = mutableStateOf(GetAbonementView.Model())
    /**
     * No replay, so taps made while no collector is subscribed are lost. The one extra buffer slot
     * lets tryEmit accept a tap while the collector is busy; a tap that arrives while that slot is
     * still full is dropped.
     */
    private val events = MutableSharedFlow<GetAbonementView.Event>(0, 1)

    /**
     * Returns the MutableState itself, so its holder can write the screen's model directly.
     */
    fun modelLiveData() = model

    fun eventFlow(): Flow<GetAbonementView.Event> = events

    /**
     * Shows the store's messages.
     */
    fun popupHost() = PopupHost()

    inner class PopupHost {
        fun show(popup: String) {
            // requireContext throws if the fragment is no longer attached when a message arrives.
            Toast.makeText(requireContext(), popup, Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injected after super.onCreate and before the view exists, so binder is set before the
        // screen first draws.
        GetAbonementUIInjector.createComponent(this).inject(this)
    }

    @Composable
    override fun ScreenContent() {
        // The state is read once per composition; any new model redraws the whole column.
        val model = model.value
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            IconButton(onClick = { events.tryEmit(GetAbonementView.Event.ClickNavigationButton) }) {
                GetAbonementFragmentKt.closeIconLambda()
            }
            Text(stringResource(R.string.get_abonement_title))
            // The network error text is shown above the payment section, not instead of it.
            if (model.networkError) Text(stringResource(R.string.network_error))
            // One button per Google Play plan, carrying that plan's id and product id, or the
            // server's message with a single web payment button.
            when (val method = model.paymentMethod) {
                is GetAbonementView.Model.PaymentMethod.GooglePlay -> method.items.forEach { item ->
                    Button(onClick = { events.tryEmit(GetAbonementView.Event.BuyAbonement(item.planId, item.productId)) }) {
                        Text("${item.title} ${item.price}")
                    }
                }
                is GetAbonementView.Model.PaymentMethod.Link -> {
                    Text(method.message)
                    Button(onClick = { events.tryEmit(GetAbonementView.Event.ClickWebPaymentButton) }) {
                        Text(stringResource(R.string.get_abonement_web))
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The store's component outlives this fragment instance. A destroy for which
        // isDestroyedPermanently is false keeps it for the next instance.
        if (isDestroyedPermanently()) {
            GetAbonementStoreComponent.release()
        }
        super.onDestroy()
    }
}
