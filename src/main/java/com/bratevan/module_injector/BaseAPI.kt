package com.bratevan.module_injector

/**
 * Marker for what a feature module exposes to the rest of the app; a ComponentHolder hands it out.
 */
interface BaseAPI
