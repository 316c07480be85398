/*
 * Supplies an ImagesCacheRepository by passing the Context from contextProvider to
 * ImageCacheModule.provideImagesCacheRepository. The instance get(), the static provideInstance
 * and the static provideImagesCacheRepository all end in that last method, so the null check on
 * the module's result applies on every path.
 */
package com.bratevan.net.di.appscope.module;

import android.content.Context;

import belrevia.core.utils.domain.ImagesCacheRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageCacheModule_ProvideImagesCacheRepositoryFactory implements Factory<ImagesCacheRepository> {
  private final ImageCacheModule module;

  private final Provider<Context> contextProvider;

  public ImageCacheModule_ProvideImagesCacheRepositoryFactory(ImageCacheModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImagesCacheRepository get() {
    // The Context is fetched from the provider on each call and never stored, so each call passes
    // whatever Context the provider returns at that moment.
    return provideImagesCacheRepository(module, contextProvider.get());
  }

  public static ImageCacheModule_ProvideImagesCacheRepositoryFactory create(ImageCacheModule module,
      Provider<Context> contextProvider) {
    return new ImageCacheModule_ProvideImagesCacheRepositoryFactory(module, contextProvider);
  }

  public static ImagesCacheRepository provideInstance(ImageCacheModule instance,
      Provider<Context> contextProvider) {
    return provideImagesCacheRepository(instance, contextProvider.get());
  }

  public static ImagesCacheRepository provideImagesCacheRepository(ImageCacheModule instance,
      Context context) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so callers of this factory never receive null.
    return Preconditions.checkNotNull(instance.provideImagesCacheRepository(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
