/*
 * Dagger component whose one inject method sets NewInquiryFragment.bindingsFactory. It asks the
 * NewInquiryComponent dependency for the feature, then passes that feature to NewInquiryUIModule.
 * The private constructor leaves the Builder as the only way to obtain an instance.
 */
package com.bratevan.net.di.main.help.newinquiry;

import com.bratevan.net.di.featuresscope.help.newinquiry.NewInquiryComponent;
import com.bratevan.net.presentation.main.help.inquiry.NewInquiryFragment;

import dagger.internal.Preconditions;

/**
 * Fills in NewInquiryFragment's bindings factory from a NewInquiryUIModule and the form's
 * NewInquiryComponent. Both must be set before build().
 */
public final class DaggerNewInquiryUIComponent implements NewInquiryUIComponent {
  private final NewInquiryComponent newInquiryComponent;

  private final NewInquiryUIModule newInquiryUIModule;

  private DaggerNewInquiryUIComponent(NewInquiryComponent component, NewInquiryUIModule module) {
    this.newInquiryComponent = component;
    this.newInquiryUIModule = module;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(NewInquiryFragment fragment) {
    // Each call builds a fresh BindingsFactory with no caching. A null feature from the dependency
    // and a null factory from the module each throw NullPointerException with their own message,
    // so the field is never set to null.
    fragment.bindingsFactory = Preconditions.checkNotNull(
        newInquiryUIModule.provideBindingsFactory(Preconditions.checkNotNull(
            newInquiryComponent.getNewInquiryFeature(),
            "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Builder {
    private NewInquiryComponent newInquiryComponent;

    private NewInquiryUIModule newInquiryUIModule;

    private Builder() {
    }

    public Builder newInquiryComponent(NewInquiryComponent component) {
      // Null is rejected at once with NullPointerException rather than at build().
      this.newInquiryComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder newInquiryUIModule(NewInquiryUIModule module) {
      this.newInquiryUIModule = Preconditions.checkNotNull(module);
      return this;
    }

    public NewInquiryUIComponent build() {
      // The module is checked first, so when both are missing the IllegalStateException names
      // NewInquiryUIModule.
      Preconditions.checkBuilderRequirement(newInquiryUIModule, NewInquiryUIModule.class);
      Preconditions.checkBuilderRequirement(newInquiryComponent, NewInquiryComponent.class);
      return new DaggerNewInquiryUIComponent(newInquiryComponent, newInquiryUIModule);
    }
  }
}
