/*
 * Empty Dagger module for the like-or-not feature; it declares no bindings.
 */
package belrevia.feature.like_or_not.impl.di

import dagger.Module

@Module
internal abstract class LikeOrNotFeatureModule
