package com.bratevan.net.mvp.views.polls;

/**
 * The polls I answered.
 */
public interface AnsweredPollsView extends PollsListView {
}
