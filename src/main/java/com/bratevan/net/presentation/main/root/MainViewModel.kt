/*
 * Holds a MainInteractor for the main screen but exposes no state or actions yet.
 */
package com.bratevan.net.presentation.main.root

import androidx.lifecycle.ViewModel

import com.bratevan.net.business.main.MainInteractor

class MainViewModel(private val interactor: MainInteractor) : ViewModel(){
}
