/*
 * Builds the new inquiry form's feature in three linked steps. First an inquiry data source is
 * built from the core network API. Then a repository is built on that source plus profile, news
 * and context from AppComponent. Last, the feature is built on the repository. Each step is
 * wrapped in DoubleCheck, so it runs at most once per component, on its first get.
 */
package com.bratevan.net.di.featuresscope.help.newinquiry;

import com.bratevan.net.data.main.help.newinquiry.InquiryDataSource;
import com.bratevan.net.di.appscope.component.AppComponent;
import com.bratevan.net.features.main.help.newinquiry.NewInquiryFeature;
import com.bratevan.net.repositories.main.help.NewInquiryRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the new inquiry's form. Each object it builds exists once per component; the
 * app-level inputs are read from AppComponent when first needed.
 */
public final class DaggerNewInquiryComponent implements NewInquiryComponent {
  private final Provider<InquiryDataSource> inquiryDataSourceProvider;

  private final Provider<NewInquiryRepository> newInquiryRepositoryProvider;

  private final Provider<NewInquiryFeature> newInquiryFeatureProvider;

  private DaggerNewInquiryComponent(AppComponent appComponent, NewInquiryModule module) {
    // The lambda runs only when the provider is first read, so appComponent is not touched during
    // construction. If the module returns null, checkNotNull throws with this message.
    this.inquiryDataSourceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideInquiryDataSource(appComponent.getCoreNetworkApi()),
        "Cannot return null from a non-@Nullable @Provides method"));
    // This provider reads the data source provider, so the repository and anything built on it
    // share one data source per component.
    this.newInquiryRepositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideNewInquiryRepository(appComponent.provideMyProfileFeatureApi(),
            inquiryDataSourceProvider.get(), appComponent.getGlobalNewsDataSource(),
            appComponent.getContextHolder()),
        "Cannot return null from a non-@Nullable @Provides method"));
    this.newInquiryFeatureProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideNewInquiryFeature(newInquiryRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method"));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public NewInquiryFeature getNewInquiryFeature() {
    // The first call builds the whole chain of source, repository and feature. Later calls return
    // that same feature.
    return newInquiryFeatureProvider.get();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private NewInquiryModule newInquiryModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder newInquiryModule(NewInquiryModule newInquiryModule) {
      this.newInquiryModule = Preconditions.checkNotNull(newInquiryModule);
      return this;
    }

    public NewInquiryComponent build() {
      // NewInquiryModule has a no-argument constructor, so callers may leave it unset and get a
      // default here.
      if (newInquiryModule == null) {
        this.newInquiryModule = new NewInquiryModule();
      }
      // Throws if appComponent was never set, since unlike the module it has no default.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNewInquiryComponent(appComponent, newInquiryModule);
    }
  }
}
