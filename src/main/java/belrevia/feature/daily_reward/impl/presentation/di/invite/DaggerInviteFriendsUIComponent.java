/*
 * Wires an InviteFriendsFragment to its InviteFriendsBinder. A Builder collects an
 * InviteFriendsUIModule and a parent InviteFriendsComponent, and build checks that both are
 * present. initialize then wraps each parent getter in a small Provider class and passes those,
 * with the module's fragment factory, to the binder factory. That factory is wrapped in
 * DoubleCheck, so the binder is made on the first inject call and reused by every later inject on
 * the same component. The parent's getters are not called until that first inject, because the
 * wrappers only read the parent inside get.
 */
package belrevia.feature.daily_reward.impl.presentation.di.invite;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendsRouter;
import belrevia.feature.daily_reward.impl.di.invite.InviteFriendsComponent;
import belrevia.feature.daily_reward.impl.presentation.invite.InviteFriendsBinder;
import belrevia.feature.daily_reward.impl.presentation.invite.InviteFriendsFragment;
import belrevia.feature.daily_reward.impl.presentation.invite.InviteFriendsFragment_MembersInjector;
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInviteFriendsUIComponent implements InviteFriendsUIComponent {
  private InviteFriendsUIModule_FragmentFactory fragmentFactory;

  private belrevia_feature_daily_reward_impl_di_invite_InviteFriendsComponent_provideDispatchersProvider dispatchersProvider;

  private belrevia_feature_daily_reward_impl_di_invite_InviteFriendsComponent_provideFreeCoinsRepository freeCoinsRepository;

  private belrevia_feature_daily_reward_impl_di_invite_InviteFriendsComponent_provideMyProfileDataSource myProfileDataSource;

  private belrevia_feature_daily_reward_impl_di_invite_InviteFriendsComponent_provideInviteFriendsRouter inviteFriendsRouter;

  /**
   * DoubleCheck memoizes this provider, giving one binder per component instance, built on the
   * first get and shared by every fragment injected afterwards.
   */
  private Provider<InviteFriendsBinder> inviteFriendsBinderProvider;

  private DaggerInviteFriendsUIComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each read of this factory asks the module for its fragment, but only the binder factory
    // reads it, and that read sits behind DoubleCheck, so it happens once per component.
    this.fragmentFactory = InviteFriendsUIModule_FragmentFactory.create(builder.module);
    // These wrappers store the parent component without calling it; each parent getter runs only
    // when the binder is first built.
    this.dispatchersProvider = new belrevia_feature_daily_reward_impl_di_invite_InviteFriendsComponent_provideDispatchersProvider(builder.component);
    this.freeCoinsRepository = new belrevia_feature_daily_reward_impl_di_invite_InviteFriendsComponent_provideFreeCoinsRepository(builder.component);
    this.myProfileDataSource = new belrevia_feature_daily_reward_impl_di_invite_InviteFriendsComponent_provideMyProfileDataSource(builder.component);
    this.inviteFriendsRouter = new belrevia_feature_daily_reward_impl_di_invite_InviteFriendsComponent_provideInviteFriendsRouter(builder.component);
    // Arguments must follow the order of the factory's create signature: module, fragment,
    // dispatchers, free coins, profile, router.
    this.inviteFriendsBinderProvider = DoubleCheck.provider(InviteFriendsUIModule_InviteFriendsBinderFactory.create(builder.module, fragmentFactory, dispatchersProvider, freeCoinsRepository, myProfileDataSource, inviteFriendsRouter));
  }

  /**
   * Writes the binder straight into the fragment's field; the first call here triggers the whole
   * dependency chain, and later calls reuse the cached binder.
   */
  private InviteFriendsFragment injectFragment(InviteFriendsFragment instance) {
    InviteFriendsFragment_MembersInjector.injectBinder(instance, inviteFriendsBinderProvider.get());
    return instance;
  }

  @Override
  public void inject(InviteFriendsFragment fragment) {
    // The returned fragment is ignored; inject works only by changing the fragment passed in.
    injectFragment(fragment);
  }

  /**
   * Both setters must be called, in any order, before build; calling a setter again replaces the
   * value it stored earlier.
   */
  public static final class Builder {
    private InviteFriendsUIModule module;

    private InviteFriendsComponent component;

    private Builder() {
    }

    /**
     * If inviteFriendsUIModule or inviteFriendsComponent was never called, this throws IllegalStateException naming the
     * missing class.
     */
    public InviteFriendsUIComponent build() {
      Preconditions.checkBuilderRequirement(module, InviteFriendsUIModule.class);
      Preconditions.checkBuilderRequirement(component, InviteFriendsComponent.class);
      return new DaggerInviteFriendsUIComponent(this);
    }

    public Builder inviteFriendsUIModule(InviteFriendsUIModule module) {
      // A null module fails here at once with a NullPointerException, not later at build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder inviteFriendsComponent(InviteFriendsComponent component) {
      // A null component is rejected here in the same way, so build only ever sees a missing
      // setter call.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Reads the parent's dispatchers on every get and caches nothing; caching comes only from the
   * DoubleCheck around the binder.
   */
  private static class belrevia_feature_daily_reward_impl_di_invite_InviteFriendsComponent_provideDispatchersProvider implements Provider<DispatchersProvider> {
    private final InviteFriendsComponent component;

    belrevia_feature_daily_reward_impl_di_invite_InviteFriendsComponent_provideDispatchersProvider(InviteFriendsComponent component) {
      this.component = component;
    }

    @Override
    public DispatchersProvider get() {
      // A null from the parent getter becomes a NullPointerException carrying this message, so the
      // binder is never built with a null dependency.
      return Preconditions.checkNotNull(component.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as the dispatchers wrapper: each get calls the parent's free coins getter and
   * rejects null.
   */
  private static class belrevia_feature_daily_reward_impl_di_invite_InviteFriendsComponent_provideFreeCoinsRepository implements Provider<FreeCoinsRepository> {
    private final InviteFriendsComponent component;

    belrevia_feature_daily_reward_impl_di_invite_InviteFriendsComponent_provideFreeCoinsRepository(InviteFriendsComponent component) {
      this.component = component;
    }

    @Override
    public FreeCoinsRepository get() {
      return Preconditions.checkNotNull(component.getFreeCoinsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get calls the parent's profile getter and throws if it returns null.
   */
  private static class belrevia_feature_daily_reward_impl_di_invite_InviteFriendsComponent_provideMyProfileDataSource implements Provider<MyProfileDataSource> {
    private final InviteFriendsComponent component;

    belrevia_feature_daily_reward_impl_di_invite_InviteFriendsComponent_provideMyProfileDataSource(InviteFriendsComponent component) {
      this.component = component;
    }

    @Override
    public MyProfileDataSource get() {
      return Preconditions.checkNotNull(component.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get calls the parent's router getter and throws if it returns null.
   */
  private static class belrevia_feature_daily_reward_impl_di_invite_InviteFriendsComponent_provideInviteFriendsRouter implements Provider<InviteFriendsRouter> {
    private final InviteFriendsComponent component;

    belrevia_feature_daily_reward_impl_di_invite_InviteFriendsComponent_provideInviteFriendsRouter(InviteFriendsComponent component) {
      this.component = component;
    }

    @Override
    public InviteFriendsRouter get() {
      return Preconditions.checkNotNull(component.getInviteFriendsRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
