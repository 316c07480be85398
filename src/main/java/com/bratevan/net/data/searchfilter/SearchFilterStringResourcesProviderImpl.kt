/*
 * Supplies search-filter text from Android resources in two ways. The four title methods resolve
 * finished strings at once through the Context, nesting one lookup inside another as a format
 * argument. The group and field methods return raw string resource ids, which a consumer such as
 * SearchFilterDataStoreImpl stores in UI models and resolves later. Resolved titles use the
 * Context's resources at call time and so follow the locale active then, while ids stay
 * locale-free until resolved.
 */
package com.bratevan.net.data.searchfilter

import android.content.Context

import com.bratevan.net.R

/**
 * Holds the Context for the lifetime of this object; only the four title methods use it.
 */
class SearchFilterStringResourcesProviderImpl (
    private val context: Context
) : SearchFilterStringResourcesProvider {

    /**
     * Resolves looking_for_a_woman first and passes that text as the single format argument of
     * filter_i_find_m. The four title methods are the four pairings of the two outer formats with
     * the two inner strings.
     */
    override fun getTitleForManLookingForWoman(): String {
        return context.getString(
            R.string.filter_i_find_m,
            context.getString(R.string.looking_for_a_woman)
        )
    }

    override fun getTitleForManLookingForMan(): String {
        return context.getString(
            R.string.filter_i_find_m,
            context.getString(R.string.looking_for_a_man)
        )
    }

    /**
     * Same pattern with the filter_i_find_f format; only the inner string differs from
     * getTitleForWomanLookingForWoman.
     */
    override fun getTitleForWomanLookingForMan(): String {
        return context.getString(
            R.string.filter_i_find_f,
            context.getString(R.string.looking_for_a_man)
        )
    }

    override fun getTitleForWomanLookingForWoman(): String {
        return context.getString(
            R.string.filter_i_find_f,
            context.getString(R.string.looking_for_a_woman)
        )
    }

    /**
     * From here on each method returns an id without touching the Context, so calls are cheap and
     * give the same value every time.
     */
    override fun getPersonalDataGroupTitleKey(): Int {
        return R.string.search_filter_groups_titles_personal_data
    }

    override fun getAppearanceGroupTitleKey(): Int {
        return R.string.search_filter_groups_titles_appearance
    }

    override fun getHabitsGroupTitleKey(): Int {
        return R.string.search_filter_groups_titles_habits
    }

    override fun getCountryAndReligionGroupTitleKey(): Int {
        return R.string.search_filter_groups_titles_country_and_religion
    }

    override fun getAdditionallyDataGroupTitleKey(): Int {
        return R.string.search_filter_groups_titles_additionally_data
    }

    /**
     * These eight field keys match the personal-data group built in SearchFilterDataStoreImpl.
     */
    override fun getFamilyStatusFieldTitleKey(): Int {
        return R.string.search_filter_fields_titles_family_status
    }

    override fun getEducationFieldTitleKey(): Int {
        return R.string.search_filter_fields_titles_education
    }

    override fun getSpecializationFieldTitleKey(): Int {
        return R.string.search_filter_fields_titles_specialization
    }

    override fun getChildrenFieldTitleKey(): Int {
        return R.string.search_filter_fields_titles_children
    }

    override fun getFinancialPositionFieldTitleKey(): Int {
        return R.string.search_filter_fields_titles_financial_position
    }

    override fun getAccommodationFieldTitleKey(): Int {
        return R.string.search_filter_fields_titles_accommodation
    }

    override fun getCountryOfBirthFieldTitleKey(): Int {
        return R.string.search_filter_fields_titles_country_of_birth
    }

    override fun getZodiacSignFieldTitleKey(): Int {
        return R.string.search_filter_fields_titles_zodiac_sign
    }

    /**
     * Height through piercings are the appearance group's seven field keys.
     */
    override fun getHeightFieldTitleKey(): Int {
        return R.string.search_filter_fields_titles_height
    }

    override fun getWeightFieldTitleKey(): Int {
        return R.string.search_filter_fields_titles_weight
    }

    override fun getBodyTypeFieldTitleKey(): Int {
        return R.string.search_filter_fields_titles_body_type
    }

    override fun getHairColorFieldTitleKey(): Int {
        return R.string.search_filter_fields_titles_hair_color
    }

    override fun getEyeColorFieldTitleKey(): Int {
        return R.string.search_filter_fields_titles_eye_color
    }

    override fun getWithTattooFieldTitleKey(): Int {
        return R.string.search_filter_fields_titles_with_tattoo
    }

    override fun getWithPiercingsFieldTitleKey(): Int {
        return R.string.search_filter_fields_titles_with_piercings
    }

    /**
     * Smoking through type of food are the habits group's four field keys.
     */
    override fun getSmokingFieldTitleKey(): Int {
        return R.string.search_filter_fields_titles_smoking
    }

    override fun getDayRegimenFieldTitleKey(): Int {
        return R.string.search_filter_fields_titles_day_regimen
    }

    override fun getDrinkingFieldTitleKey(): Int {
        return R.string.search_filter_fields_titles_drinking
    }

    override fun getTypeOfFoodFieldTitleKey(): Int {
        return R.string.search_filter_fields_titles_type_of_food
    }

    /**
     * Religion, attitude to religion and ethnic type form the country-and-religion group.
     */
    override fun getReligionFieldTitleKey(): Int {
        return R.string.search_filter_fields_titles_religion
    }

    override fun getAttitudeToReligionFieldTitleKey(): Int {
        return R.string.search_filter_fields_titles_attitude_to_religion
    }

    override fun getEthnicTypeFieldTitleKey(): Int {
        return R.string.search_filter_fields_titles_ethnic_type
    }

    /**
     * Languages, personal transport, car manufacturer and pet form the additional-data group. A
     * missing resource name here fails at compile time, since R.string ids are generated
     * constants.
     */
    override fun getLanguagesFieldTitleKey(): Int {
        return R.string.search_filter_fields_titles_languages
    }

    override fun getPersonalTransportFieldTitleKey(): Int {
        return R.string.search_filter_fields_titles_personal_transport
    }

    override fun getCarManufacturerFieldTitleKey(): Int {
        return R.string.search_filter_fields_titles_car_manufacturer
    }

    override fun getPetFieldTitleKey(): Int {
        return R.string.search_filter_fields_titles_pet
    }
}
