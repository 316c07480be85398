package com.bratevan.net.mvp.events;

/**
 * The member's settings changed (e.g. the unit system): the screens that show them read them again.
 */
public class UpdateSettingsEvent {
}
