/*
 * Dagger factory that makes a new PushNotificationsDataSourceImpl on every get(). It resolves the
 * Context from the given provider and passes it to the constructor. The push-notifications
 * component wraps this factory in DoubleCheck, which keeps a single instance.
 */
package belrevia.feature.push_notifications.impl.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationsDataSourceImpl_Factory implements Factory<PushNotificationsDataSourceImpl> {
  private final Provider<Context> contextProvider;

  public PushNotificationsDataSourceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PushNotificationsDataSourceImpl get() {
    return provideInstance(contextProvider);
  }

  public static PushNotificationsDataSourceImpl_Factory create(Provider<Context> contextProvider) {
    return new PushNotificationsDataSourceImpl_Factory(contextProvider);
  }

  public static PushNotificationsDataSourceImpl provideInstance(Provider<Context> contextProvider) {
    // The Context is read at construction time, not when the factory is created.
    return new PushNotificationsDataSourceImpl(contextProvider.get());
  }
}
