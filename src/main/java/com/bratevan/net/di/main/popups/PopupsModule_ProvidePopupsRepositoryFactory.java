/*
 * Supplies a PopupsRepository built by PopupsModule.providePopupsRepository from an Android
 * Context, a PopupsApiService and a PopupDataMapper. The three providers are stored as given and
 * resolved on every get() through provideInstance. The proxy method then calls the module and
 * rejects a null result. The API service and the mapper types are the ones the factories for
 * providePopupsApiService and providePopupDataMapper return, so those can feed this one.
 */
package com.bratevan.net.di.main.popups;

import android.content.Context;

import com.bratevan.net.data.main.popups.PopupsApiService;
import com.bratevan.net.models.mappers.popups.PopupDataMapper;
import com.bratevan.net.repositories.main.popups.PopupsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PopupsModule_ProvidePopupsRepositoryFactory implements Factory<PopupsRepository> {
  private final PopupsModule module;

  /**
   * Supplies the Context handed to the module. Which Context it is depends on how the component
   * wires this factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PopupsApiService> popupsApiServiceProvider;

  private final Provider<PopupDataMapper> popupDataMapperProvider;

  public PopupsModule_ProvidePopupsRepositoryFactory(PopupsModule module,
      Provider<Context> contextProvider,
      Provider<PopupsApiService> popupsApiServiceProvider,
      Provider<PopupDataMapper> popupDataMapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.popupsApiServiceProvider = popupsApiServiceProvider;
    this.popupDataMapperProvider = popupDataMapperProvider;
  }

  @Override
  public PopupsRepository get() {
    return provideInstance(module, contextProvider, popupsApiServiceProvider, popupDataMapperProvider);
  }

  public static PopupsRepository provideInstance(PopupsModule module,
      Provider<Context> contextProvider, Provider<PopupsApiService> popupsApiServiceProvider,
      Provider<PopupDataMapper> popupDataMapperProvider) {
    // Dependencies are resolved in order: Context, API service, then mapper. All three are fetched
    // before the module method is invoked.
    return proxyProvidePopupsRepository(module, contextProvider.get(), popupsApiServiceProvider.get(), popupDataMapperProvider.get());
  }

  public static PopupsModule_ProvidePopupsRepositoryFactory create(PopupsModule module,
      Provider<Context> contextProvider, Provider<PopupsApiService> popupsApiServiceProvider,
      Provider<PopupDataMapper> popupDataMapperProvider) {
    return new PopupsModule_ProvidePopupsRepositoryFactory(module, contextProvider, popupsApiServiceProvider, popupDataMapperProvider);
  }

  public static PopupsRepository proxyProvidePopupsRepository(PopupsModule instance,
      Context context, PopupsApiService popupsApiService, PopupDataMapper popupDataMapper) {
    // A null repository from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePopupsRepository(context, popupsApiService, popupDataMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
