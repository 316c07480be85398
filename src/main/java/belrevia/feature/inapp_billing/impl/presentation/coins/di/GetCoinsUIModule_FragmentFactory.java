/*
 * Supplies the GetCoinsFragment held by a GetCoinsUIModule. get, provideFragment and
 * proxyProvideFragment all end in the module's getFragment call, which runs again on every get
 * because nothing is cached here.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins.di;

import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetCoinsUIModule_FragmentFactory implements Factory<GetCoinsFragment> {
  private final GetCoinsUIModule module;

  public GetCoinsUIModule_FragmentFactory(GetCoinsUIModule module) {
    this.module = module;
  }

  @Override
  public GetCoinsFragment get() {
    return provideFragment(module);
  }

  public static GetCoinsUIModule_FragmentFactory create(GetCoinsUIModule module) {
    return new GetCoinsUIModule_FragmentFactory(module);
  }

  public static GetCoinsFragment provideFragment(GetCoinsUIModule instance) {
    return proxyProvideFragment(instance);
  }

  public static GetCoinsFragment proxyProvideFragment(GetCoinsUIModule instance) {
    // A null from getFragment throws NullPointerException here instead of passing null on to the
    // binder factory.
    return Preconditions.checkNotNull(instance.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
