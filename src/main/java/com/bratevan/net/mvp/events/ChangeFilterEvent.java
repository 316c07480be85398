package com.bratevan.net.mvp.events;

/**
 * The search filter changed on one screen; the other screens that search (the members list, the
 * game of sympathy) start their lists again.
 */
public class ChangeFilterEvent {

    public enum Screen {
        MemberList,
        GameOfSympathy
    }

    private final Screen screen;

    public ChangeFilterEvent(Screen screen) {
        this.screen = screen;
    }

    /** The screen the filter was changed on. */
    public Screen getScreen() {
        return screen;
    }
}
