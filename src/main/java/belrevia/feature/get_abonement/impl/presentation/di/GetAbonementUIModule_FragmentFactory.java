/*
 * Supplies the abonement fragment from GetAbonementUIModule: get, the static provideFragment and
 * proxyProvideFragment all end in the module's provideFragment, and a null result raises a
 * NullPointerException with the message shown.
 */
package belrevia.feature.get_abonement.impl.presentation.di;

import belrevia.feature.get_abonement.impl.presentation.GetAbonementFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class GetAbonementUIModule_FragmentFactory implements Factory<GetAbonementFragment> {
  private final GetAbonementUIModule module;

  public GetAbonementUIModule_FragmentFactory(GetAbonementUIModule module) {
    this.module = module;
  }

  // Nothing is cached: each get asks the module again, so whether the same fragment comes back
  // depends on the module's provideFragment.
  @Override
  public GetAbonementFragment get() {
    return provideFragment(module);
  }

  public static GetAbonementUIModule_FragmentFactory create(GetAbonementUIModule module) {
    return new GetAbonementUIModule_FragmentFactory(module);
  }

  public static GetAbonementFragment proxyProvideFragment(GetAbonementUIModule instance) {
    return Preconditions.checkNotNull(instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GetAbonementFragment provideFragment(GetAbonementUIModule instance) {
    return proxyProvideFragment(instance);
  }
}
