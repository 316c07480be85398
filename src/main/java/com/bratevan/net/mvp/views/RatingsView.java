package com.bratevan.net.mvp.views;

import com.arellomobile.mvp.MvpView;

/**
 * Empty marker view with no commands, so its state replays nothing.
 */
public interface RatingsView  extends MvpView {
}
