package com.bratevan.net.di.myprofile.editprofile.gayblock;

import dagger.Module;

/**
 * The module of the gay-block editor of the profile (EditGayBlockComponent). Its bindings come with that screen's classes,
 * which the first commit does not hold.
 */
@Module
public class EditGayBlockModule {
}
