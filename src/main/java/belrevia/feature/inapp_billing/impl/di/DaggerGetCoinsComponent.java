/*
 * Exposes six objects (dispatchers, profile source, GetCoinsRouter, free-coins repository,
 * payments repository and popups repository) by passing each request straight to a
 * GetCoinsDependencies set through the Builder. Nothing is created or cached here: every getter
 * calls the matching dependencies method on each use. A null result throws a NullPointerException
 * carrying the shown message.
 */
package belrevia.feature.inapp_billing.impl.di;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.inapp_billing.api.domain.MemberPaymentsRepository;
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository;
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsRouter;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import belrevia.feature.popups.api.domain.PopupsRepository;

import dagger.internal.Preconditions;

public final class DaggerGetCoinsComponent implements GetCoinsComponent {
  /**
   * Assigned only in the constructor and never null, because setDependencies rejects null and
   * build() refuses to run without it.
   */
  private GetCoinsDependencies dependencies;

  private DaggerGetCoinsComponent(Builder builder) {
    this.dependencies = builder.dependencies;
  }

  @Override
  public DispatchersProvider getDispatchersProvider() {

    return Preconditions.checkNotNull(dependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MyProfileDataSource getMyProfileDataSource() {

    return Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public GetCoinsRouter getGetCoinsRouter() {

    return Preconditions.checkNotNull(dependencies.getGetCoinsRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FreeCoinsRepository getFreeCoinsRepository() {

    return Preconditions.checkNotNull(dependencies.getFreeCoinsRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MemberPaymentsRepository getMemberPaymentsRepository() {

    return Preconditions.checkNotNull(dependencies.getMemberPaymentsRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PopupsRepository getPopupsRepository() {

    return Preconditions.checkNotNull(dependencies.getPopupsRepository(), "Cannot return null from a non-@Nullable component method");
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builder for DaggerGetCoinsComponent
   */
  public static final class Builder {
    private GetCoinsDependencies dependencies;

    private Builder() {
    }

    public GetCoinsComponent build() {
      // Throws IllegalStateException when setDependencies was never called.
      Preconditions.checkBuilderRequirement(dependencies, GetCoinsDependencies.class);
      return new DaggerGetCoinsComponent(this);
    }

    public Builder setDependencies(GetCoinsDependencies dependencies) {
      // Calling this again before build() replaces the earlier value; later calls do not touch
      // components already built, since the constructor copies the reference.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
