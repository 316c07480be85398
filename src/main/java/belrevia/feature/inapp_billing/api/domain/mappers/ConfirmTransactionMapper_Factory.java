/*
 * Creates ConfirmTransactionMapper objects through its no-argument constructor; get and the static
 * newInstance each return a new mapper per call, while INSTANCE holds one shared factory.
 */
package belrevia.feature.inapp_billing.api.domain.mappers;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class ConfirmTransactionMapper_Factory implements Factory<ConfirmTransactionMapper> {
  private static final ConfirmTransactionMapper_Factory INSTANCE = new ConfirmTransactionMapper_Factory();

  @Override
  public ConfirmTransactionMapper get() {
    return newInstance();
  }

  public static ConfirmTransactionMapper newInstance() {
    return new ConfirmTransactionMapper();
  }
}
