/*
 * Bridges InnerNotificationsModule.provideInteractor to Dagger's Factory interface. create() or
 * the constructor stores the module and six argument providers once. get() resolves all six in
 * declaration order, then hands them with the module to the static innerNotificationsInteractor.
 * That method calls the module, whose own code also builds the chat image URL factory. It then
 * passes the result through checkNotNullFromProvides, so a null from the module becomes a
 * NullPointerException rather than a null interactor.
 */
package com.bratevan.net.di.innernotification;

import belrevia.core.utils.SchedulersProvider;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;
import com.bratevan.net.business.innernotifications.InnerNotificationsInteractor;
import com.bratevan.net.data.common.remotedebug.RemoteDebugDataSource;
import com.bratevan.net.repositories.application.PrivateApplicationSettingsRepository;
import com.bratevan.net.repositories.innernotifications.InnerNotificationsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the in-app notifications interactor from the module; nothing is cached here.
 */
public final class InnerNotificationsModule_ProvideInteractorFactory implements Factory<InnerNotificationsInteractor> {
  private final InnerNotificationsModule module;

  /**
   * Profile source for the interactor; the providers below follow the module method's parameter
   * order one for one.
   */
  private final Provider<MyProfileDataSource> myProfileDataSourceProvider;

  private final Provider<InnerNotificationsRepository> repositoryProvider;

  private final Provider<PrivateApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  private final Provider<GlobalNewsDataSource> globalNewsDataSourceProvider;

  private final Provider<RemoteDebugDataSource> remoteDebugDataSourceProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  /**
   * Only stores references; nothing is resolved here, so a provider that throws does so on the
   * first get(), not at construction.
   */
  public InnerNotificationsModule_ProvideInteractorFactory(InnerNotificationsModule module, Provider<MyProfileDataSource> myProfileDataSourceProvider, Provider<InnerNotificationsRepository> repositoryProvider, Provider<PrivateApplicationSettingsRepository> applicationSettingsRepositoryProvider, Provider<GlobalNewsDataSource> globalNewsDataSourceProvider, Provider<RemoteDebugDataSource> remoteDebugDataSourceProvider, Provider<SchedulersProvider> schedulersProviderProvider) {
    this.module = module;
    this.myProfileDataSourceProvider = myProfileDataSourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
    this.globalNewsDataSourceProvider = globalNewsDataSourceProvider;
    this.remoteDebugDataSourceProvider = remoteDebugDataSourceProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  @Override
  public InnerNotificationsInteractor get() {
    // Each argument's provider is asked on every call; if one throws, the later providers and the
    // module are never reached.
    return innerNotificationsInteractor(module, myProfileDataSourceProvider.get(), repositoryProvider.get(), applicationSettingsRepositoryProvider.get(), globalNewsDataSourceProvider.get(), remoteDebugDataSourceProvider.get(), schedulersProviderProvider.get());
  }

  /**
   * Equivalent to the constructor, offered as a static entry point next to the static provision
   * method.
   */
  public static InnerNotificationsModule_ProvideInteractorFactory create(InnerNotificationsModule module, Provider<MyProfileDataSource> myProfileDataSourceProvider, Provider<InnerNotificationsRepository> repositoryProvider, Provider<PrivateApplicationSettingsRepository> applicationSettingsRepositoryProvider, Provider<GlobalNewsDataSource> globalNewsDataSourceProvider, Provider<RemoteDebugDataSource> remoteDebugDataSourceProvider, Provider<SchedulersProvider> schedulersProviderProvider) {
    return new InnerNotificationsModule_ProvideInteractorFactory(module, myProfileDataSourceProvider, repositoryProvider, applicationSettingsRepositoryProvider, globalNewsDataSourceProvider, remoteDebugDataSourceProvider, schedulersProviderProvider);
  }

  /**
   * Needs no factory instance and adds nothing beyond the module call and the null check, so its
   * result matches get() for the same arguments.
   */
  public static InnerNotificationsInteractor innerNotificationsInteractor(InnerNotificationsModule instance, MyProfileDataSource myProfileDataSource, InnerNotificationsRepository repository, PrivateApplicationSettingsRepository applicationSettingsRepository, GlobalNewsDataSource globalNewsDataSource, RemoteDebugDataSource remoteDebugDataSource, SchedulersProvider schedulersProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(myProfileDataSource, repository, applicationSettingsRepository, globalNewsDataSource, remoteDebugDataSource, schedulersProvider));
  }
}
