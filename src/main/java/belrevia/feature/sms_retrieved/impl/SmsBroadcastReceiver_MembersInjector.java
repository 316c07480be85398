package belrevia.feature.sms_retrieved.impl;

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

import dagger.MembersInjector;

public final class SmsBroadcastReceiver_MembersInjector implements MembersInjector<SmsBroadcastReceiver> {
  public static void injectSource(SmsBroadcastReceiver instance, GlobalNewsDataSource source) {
    // Injects through setGlobalNewsDataSource instead of writing a field.
    instance.setGlobalNewsDataSource(source);
  }
}
