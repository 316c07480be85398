// The subscription slides the trial-tariff popups show.
package belrevia.feature.inapp_billing.impl.data

import android.content.Context
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.inapp_billing.api.domain.IabOnBoardService
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import com.bratevan.net.mvp.models.iab.IabOnBoardModel
import il.co.dateland.R

/**
 * What a subscription gives, slide by slide; the second slide pictures the members the signed-in
 * member meets (men for a woman, women for a man).
 */
class IabOnBoardManager(
    private val context: Context,
    private val myProfileDataSource: MyProfileDataSource,
) : IabOnBoardService {

    override fun getDataForAbonement(): List<IabOnBoardModel> {
        val lookIsMale = myProfileDataSource.getMyProfile().gender == Gender.Female
        return listOf(
            IabOnBoardModel(R.mipmap.ic_ill_01, R.string.onboard_subs_1),
            IabOnBoardModel(if (lookIsMale) R.mipmap.ic_ill_02_m else R.mipmap.ic_ill_02_f, R.string.onboard_subs_2),
            IabOnBoardModel(R.mipmap.ic_ill_03, R.string.onboard_subs_4),
            IabOnBoardModel(R.mipmap.ic_ill_05, R.string.onboard_subs_3),
            IabOnBoardModel(R.mipmap.ic_ill_07, R.string.onboard_subs_5),
        )
    }
}
