package com.bratevan.module_injector

/**
 * Marker for what a feature module needs from its host; a ComponentHolder receives it in init.
 */
interface BaseDependencies
