package com.bratevan.net.mvp.views.polls;

/**
 * The polls I have not answered yet.
 */
public interface NewPollsView extends PollsListView {
}
