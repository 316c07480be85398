/*
 * Creates PaywaysMapper objects through its no-argument constructor; get and newInstance each
 * return a new mapper per call, and INSTANCE is a shared factory.
 */
package belrevia.feature.inapp_billing.api.domain.mappers;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class PaywaysMapper_Factory implements Factory<PaywaysMapper> {
  private static final PaywaysMapper_Factory INSTANCE = new PaywaysMapper_Factory();

  @Override
  public PaywaysMapper get() {
    return newInstance();
  }

  public static PaywaysMapper newInstance() {
    return new PaywaysMapper();
  }
}
