/*
 * Empty Dagger module given to the invite friends component builder; it contributes no bindings.
 */
package belrevia.feature.daily_reward.impl.di.invite

@dagger.Module(includes = [])
class InviteFriendsModule
