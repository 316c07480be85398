/*
 * Empty Dagger module: it declares no provider methods and binds nothing.
 */
package com.bratevan.net.di.appscope.module

import dagger.Module

@Module
class MviCoreModule
