/*
 * Wires the SMS-retrieval feature's objects from a dependencies interface that the caller
 * supplies. The Builder takes the dependencies, checks that they are set, and constructs the
 * component. The constructor keeps the dependencies and then builds a provider chain: a Context
 * provider that reads the dependencies, a data-source factory fed by that provider, and a caching
 * wrapper around the factory. getSmsRetrieverDataSource draws from the cached chain, while inject
 * fills a receiver straight from the dependencies when it is called.
 */
package belrevia.feature.sms_retrieved.impl.di;

import android.content.Context;

import belrevia.feature.sms_retrieved.api.domain.SmsRetrieverDataSource;
import belrevia.feature.sms_retrieved.impl.SmsBroadcastReceiver;
import belrevia.feature.sms_retrieved.impl.SmsBroadcastReceiver_MembersInjector;
import belrevia.feature.sms_retrieved.impl.data.SmsRetrieverDataSourceImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSmsRetrievedFeatureComponent extends SmsRetrievedFeatureComponent {

  private SmsRetrievedFeatureDependencies dependencies;

  /**
   * Reads the Context from the dependencies on each get(), so no Context is fetched until the data
   * source is first built.
   */
  private belrevia_feature_sms_retrieved_impl_di_SmsRetrievedFeatureDependencies_context contextProvider;

  private SmsRetrieverDataSourceImpl_Factory dataSourceFactory;

  /**
   * Raw Provider, so get() yields Object and the caller must cast.
   */
  private Provider dataSourceProvider;

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.contextProvider = new belrevia_feature_sms_retrieved_impl_di_SmsRetrievedFeatureDependencies_context(builder.dependencies);

    this.dataSourceFactory = SmsRetrieverDataSourceImpl_Factory.create(contextProvider);

    // Scoped: the data source is created once per component.
    this.dataSourceProvider = DoubleCheck.provider(dataSourceFactory);
  }

  @Override
  public SmsRetrieverDataSource getSmsRetrieverDataSource(

  ) {
    // The first call runs the factory, which asks the Context provider; a null Context fails there
    // with the checkNotNull message.
    return (SmsRetrieverDataSource) dataSourceProvider.get();
  }

  @Override
  public void inject(SmsBroadcastReceiver smsBroadcastReceiver) {
    injectReceiver(smsBroadcastReceiver);
  }

  private SmsBroadcastReceiver injectReceiver(SmsBroadcastReceiver instance) {

    // Not cached: each injection reads getGlobalNewsDataSource again, and a null result throws
    // NullPointerException with the message instead of leaving the field unset.
    SmsBroadcastReceiver_MembersInjector.injectSource(instance, Preconditions.checkNotNull(
        dependencies.getGlobalNewsDataSource(), 
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private DaggerSmsRetrievedFeatureComponent(Builder builder) {
    this.dependencies = builder.dependencies;
    // The field must be assigned here because injectReceiver reads it later, while initialize
    // itself works from builder.dependencies.
    initialize(builder);
  }

  public static final class Builder {
    private SmsRetrievedFeatureDependencies dependencies;

    private Builder() {
    }

    public Builder smsRetrievedFeatureDependencies(SmsRetrievedFeatureDependencies dependencies) {
      // A null argument is rejected at once with NullPointerException, not later at build().
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public SmsRetrievedFeatureComponent build() {
      // Throws IllegalStateException if the setter was never called, so a built component always
      // holds non-null dependencies.
      Preconditions.checkBuilderRequirement(dependencies, SmsRetrievedFeatureDependencies.class);
      return new DaggerSmsRetrievedFeatureComponent(this);
    }
  }

  private static class belrevia_feature_sms_retrieved_impl_di_SmsRetrievedFeatureDependencies_context implements Provider<Context> {
    private final SmsRetrievedFeatureDependencies dependencies;

    belrevia_feature_sms_retrieved_impl_di_SmsRetrievedFeatureDependencies_context(SmsRetrievedFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
