/*
 * Wraps synchronous profile parameter data store calls in Observables. Each store call runs only
 * when the Observable is subscribed, then emits one value and completes. Saving emits the id of
 * the parameter that was passed in, and reading emits a parameter together with its values.
 */
package com.bratevan.net.repositories.myprofile

import com.bratevan.net.data.myprofile.parameters.ParameterAndValues
import com.bratevan.net.data.myprofile.parameters.ProfileParameter
import com.bratevan.net.data.myprofile.parameters.ProfileParametersDataStore
import io.reactivex.Observable

class ParametersRepository
constructor(private val profileParametersDataStore: ProfileParametersDataStore) {

  fun insertProfileParameter(profileParameter: ProfileParameter): Observable<Long> {
    return Observable.create { emitter ->
      profileParametersDataStore.saveParam(profileParameter)
      // Emits exactly one id and then completes. An exception from saveParam is caught by create
      // and reaches the subscriber as onError.
      emitter.onNext(profileParameter.id)
      emitter.onComplete()
    }
  }

  fun getProfileParameterWithValues(key: String): Observable<ParameterAndValues> {
    return Observable.create { emitter ->
      emitter.onNext(profileParametersDataStore.getParamWithValues(0))
      emitter.onComplete()
    }
  }

}
