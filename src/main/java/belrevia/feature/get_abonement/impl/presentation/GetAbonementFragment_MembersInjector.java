/*
 * Sets the binder field of a GetAbonementFragment from a binder held since construction;
 * injectMembers delegates to the static injectBinder, so code that already holds a binder can
 * assign it directly.
 */
package belrevia.feature.get_abonement.impl.presentation;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetAbonementFragment_MembersInjector implements MembersInjector<GetAbonementFragment> {
  private final GetAbonementBinder binder;

  public GetAbonementFragment_MembersInjector(GetAbonementBinder binder) {
    this.binder = binder;
  }

  @Override
  public void injectMembers(GetAbonementFragment instance) {
    injectBinder(instance, binder);
  }

  public static void injectBinder(GetAbonementFragment instance, GetAbonementBinder binder) {
    instance.binder = binder;
  }
}
