/*
 * Creates a new SmsRetrieverDataSourceImpl on each get, passing it the Context the provider
 * returns at that moment. Nothing is cached, so sharing one instance is left to whoever wraps this
 * factory.
 */
package belrevia.feature.sms_retrieved.impl.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsRetrieverDataSourceImpl_Factory implements Factory<SmsRetrieverDataSourceImpl> {
  private final Provider<Context> contextProvider;

  public SmsRetrieverDataSourceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SmsRetrieverDataSourceImpl get() {
    return newInstance(contextProvider);
  }

  public static SmsRetrieverDataSourceImpl_Factory create(Provider<Context> contextProvider) {
    return new SmsRetrieverDataSourceImpl_Factory(contextProvider);
  }

  public static SmsRetrieverDataSourceImpl newInstance(Provider<Context> contextProvider) {
    // The provider is read only here, so create itself never touches the Context.
    return new SmsRetrieverDataSourceImpl(contextProvider.get());
  }
}
