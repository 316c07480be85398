package com.bratevan.net.models.mappers.splashscreen

import com.bratevan.net.models.entities.EntityStatusManager
import com.bratevan.net.models.entities.splashscreen.CheckForUpdateEntity
import com.bratevan.net.models.network.splashscreen.CheckForUpdateNetwork

class CheckForUpdateMapper {

    /**
     * Success sets status 100 and the two update flags. A failure keeps the flags off and carries
     * the server's message, which the splash shows.
     */
    fun transform(network: CheckForUpdateNetwork): CheckForUpdateEntity =
        CheckForUpdateEntity().apply {
            alertTitle = network.alertTitle
            alertMessage = network.alertMessage
            if (network.isSuccess) {
                status = EntityStatusManager.STATUS_OK
                showNeedUpdateScreen = network.showNeedUpdateScreen
                showSkipButton = network.showSkipButton
            } else {
                status = getSuitableStatus(network.alertCode)
                userError = network.errorLevelIsUser()
                error = true
            }
        }
}
