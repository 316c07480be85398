/*
 * Supplies one GlobalNewsDataSource per component. initialize wraps the no-argument
 * GlobalNewsDataSourceImpl factory in DoubleCheck, so the first getGlobalNewsDataSource call
 * creates the instance and later calls return it. The Builder takes no inputs.
 */
package belrevia.feature.app_events.impl.di;

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.app_events.impl.data.GlobalNewsDataSourceImpl_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerAppEventsFeatureComponent extends AppEventsFeatureComponent {
  private Provider globalNewsDataSourceProvider;

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.globalNewsDataSourceProvider = DoubleCheck.provider(GlobalNewsDataSourceImpl_Factory.create());
  }

  @Override
  public GlobalNewsDataSource getGlobalNewsDataSource() {
    // The cast is needed because the field is a raw Provider.
    return (GlobalNewsDataSource) globalNewsDataSourceProvider.get();
  }

  private DaggerAppEventsFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private Builder() {
    }

    public AppEventsFeatureComponent build() {
      return new DaggerAppEventsFeatureComponent(this);
    }
  }
}
