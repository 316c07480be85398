/*
 * Sets AppActivity's binder, global routing, navigator holder and router fields, each by plain
 * assignment in its own static method. The interface method injectMembers always throws, so fields
 * are set only through the static methods.
 */
package com.bratevan.net.impl.presentation;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

import belrevia.core.routing.api.domain.GlobalRouting;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AppActivity_MembersInjector implements MembersInjector<AppActivity> {
  // Members are injected through the static methods below.
  @Override
  public void injectMembers(AppActivity instance) {
    // Calling through the MembersInjector interface fails at runtime; no field is set this way.
    throw new UnsupportedOperationException();
  }

  public static void injectBinder(AppActivity instance, AppBinder binder) {
    instance.binder = binder;
  }

  public static void injectRouting(AppActivity instance, GlobalRouting routing) {
    instance.globalRouting = routing;
  }

  public static void injectNavigatorHolder(AppActivity instance, NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectRouter(AppActivity instance, Router router) {
    instance.router = router;
  }
}
