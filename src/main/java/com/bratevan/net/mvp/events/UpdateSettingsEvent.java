package com.bratevan.net.mvp.events;

/**
 * A setting changed elsewhere (a parameter, the units, the start screen): the settings screens
 * load theirs again.
 */
public class UpdateSettingsEvent {
}
