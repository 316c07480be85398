package com.bratevan.net.presentation.common

import androidx.lifecycle.MutableLiveData

/**
 * Tells the observers again about a value that was changed in place (main thread only).
 */
fun <T> MutableLiveData<T>.notifyObserver() {
    value = value
}

/**
 * As notifyObserver, from any thread: the value reaches the observers on the main thread.
 */
fun <T> MutableLiveData<T>.notifyObserverSafe() {
    postValue(value)
}
