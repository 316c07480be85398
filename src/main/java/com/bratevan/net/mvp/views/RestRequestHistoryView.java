package com.bratevan.net.mvp.views;

/**
 * The REST request history (developer settings): only the common progress/error commands.
 */
public interface RestRequestHistoryView extends ParentMvpView {
}
