package belrevia.feature.inapp_billing.api.domain

import com.bratevan.net.mvp.models.iab.IabOnBoardModel

/**
 * The slides that tell what a subscription gives.
 */
interface IabOnBoardService {
    fun getDataForAbonement(): List<IabOnBoardModel>
}
