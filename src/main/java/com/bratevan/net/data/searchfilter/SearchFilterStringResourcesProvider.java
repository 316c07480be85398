/*
 * Returns two kinds of value. The four title getters give ready text, and the caller chooses among
 * them from the member's gender and the gender they seek. Every getter ending in TitleKey gives an
 * int string resource id, which the caller resolves itself.
 */
package com.bratevan.net.data.searchfilter;

/**
 * The search filter screen's texts: its title, made for the member and whom they seek, and the string ids of the
 * groups' and fields' titles.
 */
public interface SearchFilterStringResourcesProvider {

    /**
     * One getter per pairing of the member's gender and the sought gender. The caller picks which
     * one to call, since none takes an argument.
     */
    String getTitleForManLookingForWoman();

    String getTitleForManLookingForMan();

    String getTitleForWomanLookingForMan();

    String getTitleForWomanLookingForWoman();

    /**
     * This is a resource id, not text: turning it into words is left to whoever shows it.
     */
    int getPersonalDataGroupTitleKey();

    int getAppearanceGroupTitleKey();

    int getHabitsGroupTitleKey();

    int getCountryAndReligionGroupTitleKey();

    int getAdditionallyDataGroupTitleKey();

    int getFamilyStatusFieldTitleKey();

    int getEducationFieldTitleKey();

    int getSpecializationFieldTitleKey();

    int getChildrenFieldTitleKey();

    int getFinancialPositionFieldTitleKey();

    int getAccommodationFieldTitleKey();

    int getCountryOfBirthFieldTitleKey();

    int getZodiacSignFieldTitleKey();

    int getHeightFieldTitleKey();

    int getWeightFieldTitleKey();

    int getBodyTypeFieldTitleKey();

    int getHairColorFieldTitleKey();

    int getEyeColorFieldTitleKey();

    int getWithTattooFieldTitleKey();

    int getWithPiercingsFieldTitleKey();

    int getSmokingFieldTitleKey();

    int getDayRegimenFieldTitleKey();

    int getDrinkingFieldTitleKey();

    int getTypeOfFoodFieldTitleKey();

    int getReligionFieldTitleKey();

    int getAttitudeToReligionFieldTitleKey();

    int getEthnicTypeFieldTitleKey();

    int getLanguagesFieldTitleKey();

    int getPersonalTransportFieldTitleKey();

    int getCarManufacturerFieldTitleKey();

    int getPetFieldTitleKey();
}
