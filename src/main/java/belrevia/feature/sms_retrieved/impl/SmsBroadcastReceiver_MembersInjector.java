/*
 * Injects a GlobalNewsDataSource into an SmsBroadcastReceiver through its setGlobalNewsDataSource
 * setter. injectMembers draws a value from the provider on each call, while the static
 * injectSource lets a caller pass a data source it already holds.
 */
package belrevia.feature.sms_retrieved.impl;

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsBroadcastReceiver_MembersInjector implements MembersInjector<SmsBroadcastReceiver> {
  private final Provider<GlobalNewsDataSource> sourceProvider;

  public SmsBroadcastReceiver_MembersInjector(Provider<GlobalNewsDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static MembersInjector<SmsBroadcastReceiver> create(Provider<GlobalNewsDataSource> sourceProvider) {
    return new SmsBroadcastReceiver_MembersInjector(sourceProvider);
  }

  @Override
  public void injectMembers(SmsBroadcastReceiver instance) {
    // Whether repeated injections share one source depends on the provider passed to create.
    injectSource(instance, sourceProvider.get());
  }

  public static void injectSource(SmsBroadcastReceiver instance, GlobalNewsDataSource source) {
    instance.setGlobalNewsDataSource(source);
  }
}
