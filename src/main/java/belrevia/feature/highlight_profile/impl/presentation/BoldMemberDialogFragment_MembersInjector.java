/*
 * Dagger members injector that fills five package-visible fields of BoldMemberDialogFragment.
 * injectMembers asks each provider for one value per call. It passes the values to static setters
 * in this order: schedulers, interactor, profile source, router, news source. The static setters
 * can also be called one at a time. The fragment's restService and presenter fields are never
 * touched here.
 */
package belrevia.feature.highlight_profile.impl.presentation;

import belrevia.core.utils.SchedulersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.highlight_profile.impl.domain.BoldMemberRouter;
import belrevia.feature.highlight_profile.impl.domain.HighlightedMemberInteractor;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BoldMemberDialogFragment_MembersInjector implements MembersInjector<BoldMemberDialogFragment> {
  /**
   * Each provider is queried on every injectMembers call, so whether the fragment gets a shared or
   * a fresh object depends on how that provider is bound.
   */
  private final Provider<SchedulersProvider> schedulersProviderProvider;

  private final Provider<HighlightedMemberInteractor> interactorProvider;

  private final Provider<MyProfileDataSource> profileDataSourceProvider;

  private final Provider<BoldMemberRouter> routerProvider;

  private final Provider<GlobalNewsDataSource> newsDataSourceProvider;

  public BoldMemberDialogFragment_MembersInjector(Provider<SchedulersProvider> schedulersProviderProvider,
      Provider<HighlightedMemberInteractor> interactorProvider,
      Provider<MyProfileDataSource> profileDataSourceProvider,
      Provider<BoldMemberRouter> routerProvider,
      Provider<GlobalNewsDataSource> newsDataSourceProvider) {
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.interactorProvider = interactorProvider;
    this.profileDataSourceProvider = profileDataSourceProvider;
    this.routerProvider = routerProvider;
    this.newsDataSourceProvider = newsDataSourceProvider;
  }

  /**
   * Values are assigned as returned, with no null checks, so a provider that yields null leaves
   * its field null.
   */
  @Override
  public void injectMembers(BoldMemberDialogFragment instance) {
    injectSchedulersProvider(instance, schedulersProviderProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectProfileDataSource(instance, profileDataSourceProvider.get());
    injectRouter(instance, routerProvider.get());
    injectGlobalNewsDataSource(instance, newsDataSourceProvider.get());
  }

  /**
   * These setters write straight into package-private fields, which works only because this class
   * sits in the fragment's package.
   */
  public static void injectSchedulersProvider(BoldMemberDialogFragment instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectInteractor(BoldMemberDialogFragment instance,
      HighlightedMemberInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectProfileDataSource(BoldMemberDialogFragment instance,
      MyProfileDataSource profileDataSource) {
    instance.profileDataSource = profileDataSource;
  }

  public static void injectRouter(BoldMemberDialogFragment instance, BoldMemberRouter router) {
    instance.router = router;
  }

  public static void injectGlobalNewsDataSource(BoldMemberDialogFragment instance,
      GlobalNewsDataSource newsDataSource) {
    instance.newsDataSource = newsDataSource;
  }
}
