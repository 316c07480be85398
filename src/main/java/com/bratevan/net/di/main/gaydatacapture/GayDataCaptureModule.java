package com.bratevan.net.di.main.gaydatacapture;

import dagger.Module;

/**
 * The module of the gay-data capture screen (GayDataCaptureComponent). Its bindings come with that screen's classes,
 * which the first commit does not hold.
 */
@Module
public class GayDataCaptureModule {
}
