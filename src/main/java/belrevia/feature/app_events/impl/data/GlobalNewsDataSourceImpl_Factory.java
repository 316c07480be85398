package belrevia.feature.app_events.impl.data;

import dagger.internal.Factory;

/**
 * Creates a new data source on every get(); the component wraps this factory in DoubleCheck so
 * that one bus is shared.
 */
public final class GlobalNewsDataSourceImpl_Factory implements Factory<GlobalNewsDataSourceImpl> {
  @Override
  public GlobalNewsDataSourceImpl get() {
    return newInstance();
  }

  public static GlobalNewsDataSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GlobalNewsDataSourceImpl newInstance() {
    return new GlobalNewsDataSourceImpl();
  }

  private static final class InstanceHolder {
    private static final GlobalNewsDataSourceImpl_Factory INSTANCE = new GlobalNewsDataSourceImpl_Factory();
  }
}
