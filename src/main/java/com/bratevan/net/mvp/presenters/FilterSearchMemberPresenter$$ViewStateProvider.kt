/*
 * Gives Moxy the view state for FilterSearchMemberPresenter. Each call builds a new
 * FilterSearchMemberView$$State, which buffers view commands and replays them.
 */
package com.bratevan.net.mvp.presenters

import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.bratevan.net.mvp.views.`FilterSearchMemberView$$State`

class `FilterSearchMemberPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<*> {
        return `FilterSearchMemberView$$State`()
    }
}
