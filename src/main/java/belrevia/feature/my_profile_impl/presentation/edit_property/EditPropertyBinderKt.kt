/*
 * Looks up the icon for a profile property: an extension on PropertyId whose when returns a mipmap
 * resource id from the shared core utils R class. The return type is inferred from the branches,
 * and the else branch makes it Int?, the same type as UiData.iconResId.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property

import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.utils.R

/**
 * Maps each property to its icon resource. Several properties deliberately share one icon: Gender,
 * Birthday and GayHivStatusDate all use the gender one, and GayLookTarget and GaySexRole both use
 * the gay look target one. Any id not listed falls to else and yields null, so the result is a nullable Int and callers must handle
 * having no icon.
 */
fun PropertyId.propertyIconRes() = when (this) {
    // Because the when ends in else rather than listing every PropertyId, the compiler won't flag
    // a newly added id that is missing here; it quietly gets no icon, so a new property needs its
    // own branch.
    PropertyId.Gender -> R.mipmap.ic_property_gender
    PropertyId.Birthday -> R.mipmap.ic_property_gender
    PropertyId.Name -> R.mipmap.ic_property_name
    PropertyId.CountryBorn -> R.mipmap.ic_property_country_born
    PropertyId.LookTarget -> R.mipmap.ic_property_look_target
    PropertyId.GeoCity -> R.mipmap.ic_property_geo_city
    PropertyId.Height -> R.mipmap.ic_property_height
    PropertyId.Weight -> R.mipmap.ic_property_weight
    PropertyId.FamilyStatus -> R.mipmap.ic_property_family_status
    PropertyId.Language -> R.mipmap.ic_property_language
    PropertyId.Children -> R.mipmap.ic_property_children
    PropertyId.Education -> R.mipmap.ic_property_education
    PropertyId.Specialization -> R.mipmap.ic_property_specialization
    PropertyId.Smoking -> R.mipmap.ic_property_smoking
    PropertyId.Regime -> R.mipmap.ic_property_regime
    PropertyId.Origin -> R.mipmap.ic_property_origin
    // For example PropertyId.DrivingLicense matches this branch and returns
    // R.mipmap.ic_property_driving_license, and no other branch names that resource.
    PropertyId.DrivingLicense -> R.mipmap.ic_property_driving_license
    PropertyId.Car -> R.mipmap.ic_property_car
    PropertyId.LivingConditions -> R.mipmap.ic_property_living_conditions
    PropertyId.FoodType -> R.mipmap.ic_property_food_type
    PropertyId.MyLook -> R.mipmap.ic_property_my_look
    PropertyId.BodyForm -> R.mipmap.ic_property_body_form
    PropertyId.SkinColor -> R.mipmap.ic_property_skin_color
    PropertyId.Eyes -> R.mipmap.ic_property_eyes
    PropertyId.HairLength -> R.mipmap.ic_property_hair_length
    PropertyId.HairType -> R.mipmap.ic_property_hair_type
    PropertyId.HairColor -> R.mipmap.ic_property_hair_color
    PropertyId.BodySpecials -> R.mipmap.ic_property_body_specials
    PropertyId.Economic -> R.mipmap.ic_property_economic
    PropertyId.VideoCamera -> R.mipmap.ic_property_video_camera
    PropertyId.ReligionRelation -> R.mipmap.ic_property_religion_relation
    PropertyId.Religion -> R.mipmap.ic_property_religion
    PropertyId.Polytics -> R.mipmap.ic_property_polytics
    PropertyId.ArmyDuty -> R.mipmap.ic_property_army_duty
    PropertyId.Drinking -> R.mipmap.ic_property_drinking
    PropertyId.FavAlco -> R.mipmap.ic_property_fav_alco
    PropertyId.HomePet -> R.mipmap.ic_property_home_pet
    PropertyId.MusicStyles -> R.mipmap.ic_property_music_styles
    PropertyId.Interests -> R.mipmap.ic_property_interests
    PropertyId.Properties -> R.mipmap.ic_property_properties
    PropertyId.GayLookTarget -> R.mipmap.ic_property_gay_look_target
    PropertyId.GaySexRole -> R.mipmap.ic_property_gay_look_target
    PropertyId.GayHivStatus -> R.mipmap.ic_property_gay_hiv_status
    // Pointing a branch at another resource changes just that property, whereas replacing the
    // drawable behind ic_property_gender changes the icon for all three properties that reference
    // it.
    PropertyId.GayHivStatusDate -> R.mipmap.ic_property_gender
    else -> null
}
