/*
 * Exposes four objects to the invite-friends feature by forwarding to an InviteFriendsDependencies
 * given through the Builder. Nothing is built or cached; each getter asks the dependencies on
 * every call and turns a null into a NullPointerException with a fixed message. Set the
 * dependencies on the builder, then call build.
 */
package belrevia.feature.daily_reward.impl.di.invite;

import belrevia.core.utils.DispatchersProvider;
import belrevia.feature.daily_reward.api.domain.invite.InviteFriendsRouter;
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerInviteFriendsComponent implements InviteFriendsComponent {
    // Assigned once from the builder and non-null after build, since build checks it first.
    private InviteFriendsDependencies inviteFriendsDependencies;

    private DaggerInviteFriendsComponent(Builder builder) {
        this.inviteFriendsDependencies = builder.dependencies;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public DispatchersProvider getDispatchersProvider() {
        // Each call reaches the dependency object again, so the result is only as stable as that
        // object's own getter.
        return Preconditions.checkNotNull(inviteFriendsDependencies.getDispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MyProfileDataSource getMyProfileDataSource() {
        return Preconditions.checkNotNull(inviteFriendsDependencies.getMyProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public InviteFriendsRouter getInviteFriendsRouter() {
        return Preconditions.checkNotNull(inviteFriendsDependencies.getInviteFriendsRouter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public FreeCoinsRepository getFreeCoinsRepository() {
        return Preconditions.checkNotNull(inviteFriendsDependencies.getFreeCoinsRepository(), "Cannot return null from a non-@Nullable component method");
    }

    public static final class Builder {
        private InviteFriendsDependencies dependencies;

        private Builder() {
        }

        /**
         * Throws NullPointerException on a null module; build works without this call.
         */
        public Builder inviteFriendsModule(InviteFriendsModule module) {
            Preconditions.checkNotNull(module);
            return this;
        }

        public Builder inviteFriendsDependencies(InviteFriendsDependencies dependencies) {
            // Rejects null right away; a later call replaces the stored dependencies.
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        /**
         * Fails with IllegalStateException when inviteFriendsDependencies was not called first.
         */
        public InviteFriendsComponent build() {
            Preconditions.checkBuilderRequirement(dependencies, InviteFriendsDependencies.class);
            return new DaggerInviteFriendsComponent(this);
        }
    }
}
