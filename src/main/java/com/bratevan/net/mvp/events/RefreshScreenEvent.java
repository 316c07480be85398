package com.bratevan.net.mvp.events;

/**
 * The member's search criteria changed elsewhere (e.g. in the welcome screens): the screens that
 * list members start their list again.
 */
public class RefreshScreenEvent {
}
