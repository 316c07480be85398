package com.bratevan.net.di.main.popups

import com.bratevan.net.services.PopupsService

import dagger.Subcomponent

/**
 * The server's popups for the G2 main screen: PopupsService asks for them while it runs.
 */
@PopupsScope
@Subcomponent(modules = [PopupsModule::class])
interface PopupsComponent {

    fun inject(popupsService: PopupsService)

}
