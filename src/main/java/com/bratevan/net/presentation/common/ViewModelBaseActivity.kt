package com.bratevan.net.presentation.common

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel

/**
 * An activity whose screen state lives in a view model of type VM.
 */
abstract class ViewModelBaseActivity<VM : ViewModel> : AppCompatActivity() {

    abstract fun getViewModel(): VM
}
