/*
 * Supplies drawable resource ids for the search filter. There is one getter per group header and
 * one per field inside a group. Each returns the int id that a view loads.
 */
package com.bratevan.net.data.searchfilter;

/**
 * The drawable ids of the search filter's group and field icons.
 */
public interface SearchFilterImageResourceProvider {

    /**
     * Takes no arguments, so the icon depends only on which group or field getter is called.
     */
    int getPersonalDataGroupIcon();

    int getFamilyStatusFieldIcon();

    int getEducationFieldIcon();

    int getSpecializationFieldIcon();

    int getChildrenFieldIcon();

    int getFinancialPositionFieldIcon();

    int getAccommodationFieldIcon();

    int getCountryOfBirthFieldIcon();

    int getZodiacSignFieldIcon();

    int getAppearanceGroupIcon();

    int getHeightFieldIcon();

    int getWeightFieldIcon();

    int getBodyTypeFieldIcon();

    int getHairColorFieldIcon();

    int getEyeColorFieldIcon();

    int getTattooFieldIcon();

    int getPiercingsFieldIcon();

    int getHabitsGroupIcon();

    int getSmokingFieldIcon();

    int getDayRegimenFieldIcon();

    int getDrinkingFieldIcon();

    int getTypeOfFoodFieldIcon();

    int getCountryAndReligionGroupIcon();

    int getReligionFieldIcon();

    int getAttitudeToReligionFieldIcon();

    int getEthnicTypeFieldIcon();

    int getAdditionallyDataGroupIcon();

    int getLanguagesTypeFieldIcon();

    int getPersonalTransportTypeFieldIcon();

    int getCarManufacturerFieldIcon();

    int getPetFieldIcon();
}
