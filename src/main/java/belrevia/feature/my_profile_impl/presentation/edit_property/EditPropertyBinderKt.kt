package belrevia.feature.my_profile_impl.presentation.edit_property

import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.utils.R

/**
 * Maps each property to its icon resource. Several properties deliberately share one icon: Gender,
 * Birthday and GayHivStatusDate all use J, and GayLookTarget and GaySexRole both use Q. Any id not
 * listed falls to else and yields null, so the result is a nullable Int and callers must handle
 * having no icon.
 */
fun PropertyId.propertyIconRes() = when (this) {
    PropertyId.Gender -> R.mipmap.J
    PropertyId.Birthday -> R.mipmap.J
    PropertyId.Name -> R.mipmap.X
    PropertyId.CountryBorn -> R.mipmap.J0
    PropertyId.LookTarget -> R.mipmap.H0
    PropertyId.GeoCity -> R.mipmap.A0
    PropertyId.Height -> R.mipmap.U
    PropertyId.Weight -> R.mipmap.f0
    PropertyId.FamilyStatus -> R.mipmap.G0
    PropertyId.Language -> R.mipmap.E0
    PropertyId.Children -> R.mipmap.D0
    PropertyId.Education -> R.mipmap.z0
    PropertyId.Specialization -> R.mipmap.K0
    PropertyId.Smoking -> R.mipmap.F0
    PropertyId.Regime -> R.mipmap.x0
    PropertyId.Origin -> R.mipmap.N
    PropertyId.DrivingLicense -> R.mipmap.y0
    PropertyId.Car -> R.mipmap.I0
    PropertyId.LivingConditions -> R.mipmap.C0
    PropertyId.FoodType -> R.mipmap.B0
    PropertyId.MyLook -> R.mipmap.H
    PropertyId.BodyForm -> R.mipmap.K
    PropertyId.SkinColor -> R.mipmap.M
    PropertyId.Eyes -> R.mipmap.L
    PropertyId.HairLength -> R.mipmap.S
    PropertyId.HairType -> R.mipmap.T
    PropertyId.HairColor -> R.mipmap.R
    PropertyId.BodySpecials -> R.mipmap.d0
    PropertyId.Economic -> R.mipmap.O
    PropertyId.VideoCamera -> R.mipmap.e0
    PropertyId.ReligionRelation -> R.mipmap.c0
    PropertyId.Religion -> R.mipmap.b0
    PropertyId.Polytics -> R.mipmap.a0
    PropertyId.ArmyDuty -> R.mipmap.I
    PropertyId.Drinking -> R.mipmap.F
    PropertyId.FavAlco -> R.mipmap.G
    PropertyId.HomePet -> R.mipmap.Z
    PropertyId.MusicStyles -> R.mipmap.W
    PropertyId.Interests -> R.mipmap.V
    PropertyId.Properties -> R.mipmap.Y
    PropertyId.GayLookTarget -> R.mipmap.Q
    PropertyId.GaySexRole -> R.mipmap.Q
    PropertyId.GayHivStatus -> R.mipmap.P
    PropertyId.GayHivStatusDate -> R.mipmap.J
    else -> null
}
