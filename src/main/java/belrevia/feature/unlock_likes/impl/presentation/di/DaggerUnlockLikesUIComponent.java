/*
 * Builds the binder for UnlockLikesDialogFragment and sets it on the fragment's binder field. The
 * builder takes the store-level component and the UI module; inject then calls provideBinder,
 * which asks the module for the fragment and the component for the dispatchers provider, popup
 * starter, router and store, and passes them all to the module's provideBinder.
 */
package belrevia.feature.unlock_likes.impl.presentation.di;

import belrevia.feature.unlock_likes.impl.di.UnlockLikesComponent;
import belrevia.feature.unlock_likes.impl.presentation.UnlockLikesBinder;
import belrevia.feature.unlock_likes.impl.presentation.UnlockLikesDialogFragment;

import dagger.internal.Preconditions;

/**
 * Fills in UnlockLikesDialogFragment with a binder built by the UI module from the store-level
 * component's bindings. Both the component and the module are required.
 */
public final class DaggerUnlockLikesUIComponent implements UnlockLikesUIComponent {
  private final UnlockLikesComponent unlockLikesComponent;

  private final UnlockLikesUIModule unlockLikesUIModule;

  private DaggerUnlockLikesUIComponent(Builder builder) {
    this.unlockLikesComponent = builder.unlockLikesComponent;
    this.unlockLikesUIModule = builder.unlockLikesUIModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(UnlockLikesDialogFragment fragment) {
    // Each call replaces whatever binder the fragment held before.
    fragment.binder = provideBinder();
  }

  /**
   * Unscoped, so every injection builds a new binder.
   */
  private UnlockLikesBinder provideBinder() {
    // A null from any component method or from the module's provideBinder throws here instead of
    // reaching the fragment.
    return Preconditions.checkNotNullFromProvides(unlockLikesUIModule.provideBinder(
        unlockLikesUIModule.provideFragment(),
        Preconditions.checkNotNullFromComponent(unlockLikesComponent.dispatchersProvider()),
        Preconditions.checkNotNullFromComponent(unlockLikesComponent.popupStarter()),
        Preconditions.checkNotNullFromComponent(unlockLikesComponent.router()),
        Preconditions.checkNotNullFromComponent(unlockLikesComponent.store())));
  }

  public static final class Builder {
    private UnlockLikesComponent unlockLikesComponent;

    private UnlockLikesUIModule unlockLikesUIModule;

    private Builder() {
    }

    public Builder unlockLikesComponent(UnlockLikesComponent unlockLikesComponent) {
      // A null argument is refused at once, before build.
      this.unlockLikesComponent = Preconditions.checkNotNull(unlockLikesComponent);
      return this;
    }

    public Builder unlockLikesUIModule(UnlockLikesUIModule unlockLikesUIModule) {
      this.unlockLikesUIModule = Preconditions.checkNotNull(unlockLikesUIModule);
      return this;
    }

    public UnlockLikesUIComponent build() {
      // Build fails if either setter was not called.
      Preconditions.checkBuilderRequirement(unlockLikesComponent, UnlockLikesComponent.class);
      Preconditions.checkBuilderRequirement(unlockLikesUIModule, UnlockLikesUIModule.class);
      return new DaggerUnlockLikesUIComponent(this);
    }
  }
}
