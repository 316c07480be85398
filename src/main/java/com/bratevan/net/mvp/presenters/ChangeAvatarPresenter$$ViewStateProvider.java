/*
 * Gives ChangeAvatarPresenter its view state: every getViewState() call builds a fresh
 * ChangeAvatarView$$State, through which the presenter's view commands pass.
 */
package com.bratevan.net.mvp.presenters;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.bratevan.net.mvp.views.ChangeAvatarView$$State;

public class ChangeAvatarPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // com.arellomobile.mvp.ViewStateProvider
    public MvpViewState getViewState() {
        return new ChangeAvatarView$$State();
    }
}
