/*
 * Gives AddAvatarPresenter its view state: each getViewState() call returns a new
 * AddAvatarView$$State, through which the presenter's view commands pass.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.AddAvatarView$$State;

public class AddAvatarPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // com.arellomobile.mvp.ViewStateProvider
    public MvpViewState getViewState() {
        return new AddAvatarView$$State();
    }
}
