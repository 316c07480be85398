/*
 * Gives each trial-tariff popup activity a newly built feature object, drawn from one dependencies
 * interface set through the Builder. Each public inject method hands its activity to a private
 * helper for that type. Every helper calls createFeature, which calls createActor, so each
 * injection builds a new feature and a new actor, and the component caches nothing. The with-video
 * and three-tariffs design-three activities also receive a cache from getSimpleCache before their
 * feature. Each dependency value is null-checked when it is used, so a null getter fails the
 * injection, not the build.
 */
package belrevia.feature.trial_tariff_popup.impl.di;

import belrevia.feature.trial_tariff_popup.impl.domain.busines.ActorImpl;
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature;
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.TrialTariffVideoPopupActivityBase_MembersInjector;
import com.bratevan.net.presentation.main.popups.trialtariff.designfive.multitariff.MultiTariffDesignFiveActivity;
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.multitariff.MultiTariffDesignFiveActivity_MembersInjector;
import com.bratevan.net.presentation.main.popups.trialtariff.designfive.singletariff.TariffDesignFiveActivity;
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.singletariff.TariffDesignFiveActivity_MembersInjector;
import com.bratevan.net.presentation.main.popups.trialtariff.designfour.onlytrial.TrialTariffDesignFourOnlyTrialActivity;
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.onlytrial.TrialTariffDesignFourOnlyTrialActivity_MembersInjector;
import com.bratevan.net.presentation.main.popups.trialtariff.designfour.threetariff.TrialTariffDesignFourThreeTariffActivity;
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.threetariff.TrialTariffDesignFourThreeTariffActivity_MembersInjector;
import com.bratevan.net.presentation.main.popups.trialtariff.designone.TrialTariffDesignOneActivity;
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designone.TrialTariffDesignOneActivity_MembersInjector;
import com.bratevan.net.presentation.main.popups.trialtariff.designseven.ThreeTariffsDesignSevenActivity;
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designseven.ThreeTariffsDesignSevenActivity_MembersInjector;
import com.bratevan.net.presentation.main.popups.trialtariff.designsix.TrialTariffDesignSixActivity;
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designsix.TrialTariffDesignSixActivity_MembersInjector;
import com.bratevan.net.presentation.main.popups.trialtariff.designthree.onlytrialtariff.TrialTariffWithVideoActivity;
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.TrialTariffWithVideoActivity_MembersInjector;
import com.bratevan.net.presentation.main.popups.trialtariff.designthree.threetariffs.ThreeTariffsDesignThreeActivity;
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.threetariffs.ThreeTariffsDesignThreeActivity_MembersInjector;
import com.bratevan.net.presentation.main.popups.trialtariff.designtwo.TrialTariffDesignTwoActivity;
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designtwo.TrialTariffDesignTwoActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerTrialTariffPopupFeatureComponent extends TrialTariffPopupFeatureComponent {

  /**
   * The only state the component keeps: set once in the constructor, never replaced, and read
   * again on every injection.
   */
  private TrialTariffPopupFeatureDependencies dependencies;

  /**
   * Usage is builder().setDependencies(d).build(), followed by one inject call per activity
   * instance.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each override only delegates to a private helper, so the per-type wiring lives in the helpers
   * further down.
   */
  @Override
  public void injectTrialTariffDesignSixActivity(TrialTariffDesignSixActivity activity) {
    injectDesignSixMembers(activity);
  }

  @Override
  public void injectTrialTariffWithVideoActivity(TrialTariffWithVideoActivity activity) {
    injectWithVideoMembers(activity);
  }

  @Override
  public void injectThreeTariffsDesignThreeActivity(ThreeTariffsDesignThreeActivity activity) {
    injectThreeTariffsDesignThreeMembers(activity);
  }

  @Override
  public void injectTrialTariffDesignTwoActivity(TrialTariffDesignTwoActivity activity) {
    injectDesignTwoMembers(activity);
  }

  @Override
  public void injectMultiTariffDesignFiveActivity(MultiTariffDesignFiveActivity activity) {
    injectMultiTariffDesignFiveMembers(activity);
  }

  @Override
  public void injectTariffDesignFiveActivity(TariffDesignFiveActivity activity) {
    injectTariffDesignFiveMembers(activity);
  }

  @Override
  public void injectTrialTariffDesignFourOnlyTrialActivity(
      TrialTariffDesignFourOnlyTrialActivity activity) {
    injectOnlyTrialMembers(activity);
  }

  @Override
  public void injectTrialTariffDesignFourThreeTariffActivity(
      TrialTariffDesignFourThreeTariffActivity activity) {
    injectThreeTariffMembers(activity);
  }

  @Override
  public void injectTrialTariffDesignOneActivity(TrialTariffDesignOneActivity activity) {
    injectDesignOneMembers(activity);
  }

  @Override
  public void injectThreeTariffsDesignSevenActivity(ThreeTariffsDesignSevenActivity activity) {
    injectThreeTariffsDesignSevenMembers(activity);
  }

  /**
   * The arguments are positional, so their order must follow the ActorImpl constructor's
   * parameters. Each of the seven values is read from the dependencies on this call, and any null
   * throws NullPointerException with the message.
   */
  private ActorImpl createActor() {
    return new ActorImpl(Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), 
        "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getMemberPaymentsApiService(), 
        "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getInAppBillingRepository(), 
        "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getIabOnBoardService(), 
        "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPopupDataStore(), 
        "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getPopupsRepository(), 
        "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getImagesCacheRepository(), 
        "Cannot return null from a non-@Nullable component method"));
  }

  private MultiTariffDesignFiveActivity injectMultiTariffDesignFiveMembers(
      MultiTariffDesignFiveActivity instance) {

    // A new feature is built for this instance alone, so two injected activities never share one
    // feature or actor.
    MultiTariffDesignFiveActivity_MembersInjector.injectFeature(instance, createFeature());
    return instance;
  }

  private TrialTariffDesignFourOnlyTrialActivity injectOnlyTrialMembers(
      TrialTariffDesignFourOnlyTrialActivity instance) {

    TrialTariffDesignFourOnlyTrialActivity_MembersInjector.injectFeature(instance, createFeature());
    return instance;
  }

  private TrialTariffDesignFourThreeTariffActivity injectThreeTariffMembers(
      TrialTariffDesignFourThreeTariffActivity instance) {

    TrialTariffDesignFourThreeTariffActivity_MembersInjector.injectFeature(instance, createFeature());
    return instance;
  }

  private TrialTariffDesignOneActivity injectDesignOneMembers(TrialTariffDesignOneActivity instance) {

    TrialTariffDesignOneActivity_MembersInjector.injectFeature(instance, createFeature());
    return instance;
  }

  private TrialTariffDesignSixActivity injectDesignSixMembers(TrialTariffDesignSixActivity instance) {

    TrialTariffDesignSixActivity_MembersInjector.injectFeature(instance, createFeature());
    return instance;
  }

  private TrialTariffDesignTwoActivity injectDesignTwoMembers(TrialTariffDesignTwoActivity instance) {

    TrialTariffDesignTwoActivity_MembersInjector.injectFeature(instance, createFeature());
    return instance;
  }

  private TrialTariffWithVideoActivity injectWithVideoMembers(TrialTariffWithVideoActivity instance) {

    // The cache goes in through the video base type's injector before the feature is set, so this
    // activity has to be usable as that base type.
    TrialTariffVideoPopupActivityBase_MembersInjector.injectCache(instance, Preconditions.checkNotNull(dependencies.getSimpleCache(), 
        "Cannot return null from a non-@Nullable component method"));

    TrialTariffWithVideoActivity_MembersInjector.injectFeature(instance, createFeature());
    return instance;
  }

  private ThreeTariffsDesignSevenActivity injectThreeTariffsDesignSevenMembers(
      ThreeTariffsDesignSevenActivity instance) {

    ThreeTariffsDesignSevenActivity_MembersInjector.injectFeature(instance, createFeature());
    return instance;
  }

  private ThreeTariffsDesignThreeActivity injectThreeTariffsDesignThreeMembers(
      ThreeTariffsDesignThreeActivity instance) {

    // Same cache step as the with-video activity; among all the helpers, only these two inject a
    // cache.
    TrialTariffVideoPopupActivityBase_MembersInjector.injectCache(instance, Preconditions.checkNotNull(dependencies.getSimpleCache(), 
        "Cannot return null from a non-@Nullable component method"));

    ThreeTariffsDesignThreeActivity_MembersInjector.injectFeature(instance, createFeature());
    return instance;
  }

  private TariffDesignFiveActivity injectTariffDesignFiveMembers(TariffDesignFiveActivity instance) {

    // Like the other single-feature helpers, this returns the instance only for chaining; the
    // public method ignores it.
    TariffDesignFiveActivity_MembersInjector.injectFeature(instance, createFeature());
    return instance;
  }

  /**
   * Each call reads getPopupDataStore and getMyProfileDataSource twice, once here and once inside
   * createActor. For example, injecting three activities calls getPopupDataStore six times, and
   * the results need not be the same object.
   */
  private TrialTariffPopupFeature createFeature() {
    return new TrialTariffPopupFeature(Preconditions.checkNotNull(dependencies.getPopupDataStore(), 
        "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dependencies.getMyProfileDataSource(), 
        "Cannot return null from a non-@Nullable component method"), createActor());
  }

  private DaggerTrialTariffPopupFeatureComponent(Builder builder) {
    // No providers are prepared here; all construction is put off until an inject method runs.
    this.dependencies = builder.dependencies;
  }

  public static final class Builder {
    private TrialTariffPopupFeatureDependencies dependencies;

    private Builder() {
    }

    public Builder setDependencies(TrialTariffPopupFeatureDependencies dependencies) {
      // A null argument is rejected at once with NullPointerException.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public TrialTariffPopupFeatureComponent build() {
      // Throws IllegalStateException when setDependencies was never called, which guarantees a
      // non-null field for the null-checked getter calls.
      Preconditions.checkBuilderRequirement(dependencies, TrialTariffPopupFeatureDependencies.class);
      return new DaggerTrialTariffPopupFeatureComponent(this);
    }
  }
}
