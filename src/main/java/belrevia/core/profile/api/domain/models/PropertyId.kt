/*
 * Names the profile properties as enum constants; name() and ordinal() follow these spellings and
 * this order, so renaming or reordering them changes what any code reading those values gets.
 */
package belrevia.core.profile.api.domain.models

/**
 * The properties a member's profile can have.
 */
enum class PropertyId {
    Gender, Birthday, Name, CountryBorn, LookTarget, GeoCity, Height, Weight, FamilyStatus, Language,
    Children, Education, Specialization, Smoking, Regime, Origin, DrivingLicense, Car, LivingConditions,
    FoodType, MyLook, BodyForm, SkinColor, Eyes, HairLength, HairType, HairColor, BodySpecials, Economic,
    VideoCamera, ReligionRelation, Religion, Polytics, ArmyDuty, Drinking, FavAlco, HomePet, MusicStyles,
    Interests, Properties, GayLookTarget, GaySexRole, GayHivStatus, GayHivStatusDate
}
