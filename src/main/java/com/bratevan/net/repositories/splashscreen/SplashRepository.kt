/*
 * Asks the backend whether an update alert should be shown and maps the raw reply to a
 * CheckForUpdateEntity. The same fixed service and task names are sent on every call, so this
 * class carries no state between calls.
 */
package com.bratevan.net.repositories.splashscreen

import com.bratevan.net.data.splashscreen.SplashApiService
import com.bratevan.net.models.entities.splashscreen.CheckForUpdateEntity
import com.bratevan.net.models.mappers.splashscreen.CheckForUpdateMapper
import io.reactivex.Single

class SplashRepository constructor(private val splashApiService: SplashApiService,
                                   private val checkForUpdateMapper: CheckForUpdateMapper) {

  fun checkForUpdate(): Single<CheckForUpdateEntity> {
    return splashApiService.taskCheckForUpdateAlert(SERVICE, TASK)
      .map(checkForUpdateMapper::transform)
  }

  companion object {

    /**
     * Service and task names passed as the two routing arguments of taskCheckForUpdateAlert.
     */
    private const val SERVICE = "Member"
    private const val TASK = "CheckForUpdateAlert"

  }

}
