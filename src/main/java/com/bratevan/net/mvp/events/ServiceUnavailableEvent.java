package com.bratevan.net.mvp.events;

/**
 * Posted when the server answers that the service is temporarily unavailable.
 */
public class ServiceUnavailableEvent {
}
