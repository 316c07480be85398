/*
 * Returns constant drawable ids from the app's R class. Results never change between calls, and
 * the class needs no state or setup. Only two drawables are used in all, so the screen tells a
 * group from a field by icon but cannot tell one field from another.
 */
package com.bratevan.net.data.searchfilter

import il.co.dateland.R

/**
 * The groups share one icon and the fields another.
 */
class SearchFilterImageResourceProviderImpl : SearchFilterImageResourceProvider {

    /**
     * To give one group its own icon, point only its getter at another drawable; the other group
     * getters keep ic_search_filter_group.
     */
    override fun getPersonalDataGroupIcon(): Int = R.drawable.ic_search_filter_group

    /**
     * Every field getter returns this same drawable. Changing ic_search_filter_field itself
     * therefore changes the icon of every field at once.
     */
    override fun getFamilyStatusFieldIcon(): Int = R.drawable.ic_search_filter_field

    override fun getEducationFieldIcon(): Int = R.drawable.ic_search_filter_field

    override fun getSpecializationFieldIcon(): Int = R.drawable.ic_search_filter_field

    override fun getChildrenFieldIcon(): Int = R.drawable.ic_search_filter_field

    override fun getFinancialPositionFieldIcon(): Int = R.drawable.ic_search_filter_field

    override fun getAccommodationFieldIcon(): Int = R.drawable.ic_search_filter_field

    override fun getCountryOfBirthFieldIcon(): Int = R.drawable.ic_search_filter_field

    override fun getZodiacSignFieldIcon(): Int = R.drawable.ic_search_filter_field

    /**
     * Resolves to the same drawable as the personal data group, as every group getter does.
     */
    override fun getAppearanceGroupIcon(): Int = R.drawable.ic_search_filter_group

    override fun getHeightFieldIcon(): Int = R.drawable.ic_search_filter_field

    override fun getWeightFieldIcon(): Int = R.drawable.ic_search_filter_field

    override fun getBodyTypeFieldIcon(): Int = R.drawable.ic_search_filter_field

    override fun getHairColorFieldIcon(): Int = R.drawable.ic_search_filter_field

    override fun getEyeColorFieldIcon(): Int = R.drawable.ic_search_filter_field

    override fun getTattooFieldIcon(): Int = R.drawable.ic_search_filter_field

    override fun getPiercingsFieldIcon(): Int = R.drawable.ic_search_filter_field

    /**
     * Same group drawable as the other groups.
     */
    override fun getHabitsGroupIcon(): Int = R.drawable.ic_search_filter_group

    override fun getSmokingFieldIcon(): Int = R.drawable.ic_search_filter_field

    override fun getDayRegimenFieldIcon(): Int = R.drawable.ic_search_filter_field

    override fun getDrinkingFieldIcon(): Int = R.drawable.ic_search_filter_field

    override fun getTypeOfFoodFieldIcon(): Int = R.drawable.ic_search_filter_field

    /**
     * Same group drawable as the other groups.
     */
    override fun getCountryAndReligionGroupIcon(): Int = R.drawable.ic_search_filter_group

    override fun getReligionFieldIcon(): Int = R.drawable.ic_search_filter_field

    override fun getAttitudeToReligionFieldIcon(): Int = R.drawable.ic_search_filter_field

    override fun getEthnicTypeFieldIcon(): Int = R.drawable.ic_search_filter_field

    /**
     * Same group drawable as the other groups.
     */
    override fun getAdditionallyDataGroupIcon(): Int = R.drawable.ic_search_filter_group

    override fun getLanguagesTypeFieldIcon(): Int = R.drawable.ic_search_filter_field

    override fun getPersonalTransportTypeFieldIcon(): Int = R.drawable.ic_search_filter_field

    override fun getCarManufacturerFieldIcon(): Int = R.drawable.ic_search_filter_field

    override fun getPetFieldIcon(): Int = R.drawable.ic_search_filter_field
}
