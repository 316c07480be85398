/*
 * Creates TransactionMapper objects through its no-argument constructor; get and newInstance each
 * return a new mapper per call, and INSTANCE is one shared factory.
 */
package belrevia.feature.inapp_billing.api.domain.mappers;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class TransactionMapper_Factory implements Factory<TransactionMapper> {
  private static final TransactionMapper_Factory INSTANCE = new TransactionMapper_Factory();

  @Override
  public TransactionMapper get() {
    return newInstance();
  }

  public static TransactionMapper newInstance() {
    return new TransactionMapper();
  }
}
