package com.bratevan.net.services;

/**
 * The location job service as the manifest and the job dispatcher name it; GeoLocationService does
 * the work (scheduleRepeat, scheduleOneExecute, isStarted are its statics).
 */
public final class GeoLocationService_ extends GeoLocationService {
}
