/*
 * Builds the UI model for the search-filter screen as groups, each with a title resource id, an
 * icon and an ordered list of filter items. Every builder creates a fresh SearchFilterGroupItemUi.
 * It then creates each item with a type, a title id from the string provider and an icon from the
 * image provider, and appends the items to the group's items list in a fixed order. Nothing is
 * cached, so each call returns new objects the caller may change freely. getFilterGroups combines
 * two of the builders into one list.
 */
package com.bratevan.net.data.searchfilter

import com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi
import com.bratevan.net.models.ui.searchfilter.SearchFilterItemUi

/**
 * The providers supply titles and icons; which fields exist, their type and their order are fixed
 * here.
 */
class SearchFilterDataStoreImpl(
    private val stringResourcesProvider: SearchFilterStringResourcesProvider,
    private val imageResourceProvider: SearchFilterImageResourceProvider
) : SearchFilterDataStore {

    /**
     * Returns the personal-data group at index 0 and the appearance group at index 1, so the list
     * holds 2 groups of 8 and 7 items. The habits, country-and-religion and additional-data groups
     * are not part of this list; callers get them from their own methods.
     */
    override fun getFilterGroups(): List<SearchFilterGroupItemUi> {
        // A mutable list built per call; adding another group here means one more builder call
        // placed where it should appear.
        val groups = mutableListOf<SearchFilterGroupItemUi>()
        groups.add(getPersonalDataGroup())
        groups.add(getAppearanceGroup())
        return groups
    }

    /**
     * Eight BUTTON items, family status through zodiac sign; the add calls at the end, not the
     * creation order, set their positions.
     */
    override fun getPersonalDataGroup(): SearchFilterGroupItemUi {
        // The title comes as a string resource id, not text, so whoever displays it resolves it in
        // the locale active then.
        val personalDataGroup = SearchFilterGroupItemUi(
            stringResourcesProvider.getPersonalDataGroupTitleKey(),
            imageResourceProvider.getPersonalDataGroupIcon()
        )
        // BUTTON type is used for every field in this group.
        val filterFamilyStatus = SearchFilterItemUi(
            SearchFilterItemUi.Type.BUTTON,
            stringResourcesProvider.getFamilyStatusFieldTitleKey(),
            imageResourceProvider.getFamilyStatusFieldIcon()
        )
        val filterEducation = SearchFilterItemUi(
            SearchFilterItemUi.Type.BUTTON,
            stringResourcesProvider.getEducationFieldTitleKey(),
            imageResourceProvider.getEducationFieldIcon()
        )
        val filterSpecialization = SearchFilterItemUi(
            SearchFilterItemUi.Type.BUTTON,
            stringResourcesProvider.getSpecializationFieldTitleKey(),
            imageResourceProvider.getSpecializationFieldIcon()
        )
        val filterChildren = SearchFilterItemUi(
            SearchFilterItemUi.Type.BUTTON,
            stringResourcesProvider.getChildrenFieldTitleKey(),
            imageResourceProvider.getChildrenFieldIcon()
        )
        val filterFinancialPosition = SearchFilterItemUi(
            SearchFilterItemUi.Type.BUTTON,
            stringResourcesProvider.getFinancialPositionFieldTitleKey(),
            imageResourceProvider.getFinancialPositionFieldIcon()
        )
        val filterAccommodation = SearchFilterItemUi(
            SearchFilterItemUi.Type.BUTTON,
            stringResourcesProvider.getAccommodationFieldTitleKey(),
            imageResourceProvider.getAccommodationFieldIcon()
        )
        val filterCountryOfBirth = SearchFilterItemUi(
            SearchFilterItemUi.Type.BUTTON,
            stringResourcesProvider.getCountryOfBirthFieldTitleKey(),
            imageResourceProvider.getCountryOfBirthFieldIcon()
        )
        val filterZodiacSign = SearchFilterItemUi(
            SearchFilterItemUi.Type.BUTTON,
            stringResourcesProvider.getZodiacSignFieldTitleKey(),
            imageResourceProvider.getZodiacSignFieldIcon()
        )
        // The order of these calls is the order of items in the group, e.g. family status at index
        // 0 and zodiac sign at index 7.
        personalDataGroup.items.add(filterFamilyStatus)
        personalDataGroup.items.add(filterEducation)
        personalDataGroup.items.add(filterSpecialization)
        personalDataGroup.items.add(filterChildren)
        personalDataGroup.items.add(filterFinancialPosition)
        personalDataGroup.items.add(filterAccommodation)
        personalDataGroup.items.add(filterCountryOfBirth)
        personalDataGroup.items.add(filterZodiacSign)
        return personalDataGroup
    }

    /**
     * Seven items: height, weight, body type, hair color and eye color as BUTTON, then tattoo and
     * piercings as SWITCH.
     */
    override fun getAppearanceGroup(): SearchFilterGroupItemUi {
        val appearanceGroup = SearchFilterGroupItemUi(
            stringResourcesProvider.getAppearanceGroupTitleKey(),
            imageResourceProvider.getAppearanceGroupIcon()
        )
        val filterHeight = SearchFilterItemUi(
            SearchFilterItemUi.Type.BUTTON,
            stringResourcesProvider.getHeightFieldTitleKey(),
            imageResourceProvider.getHeightFieldIcon()
        )
        val filterWeight = SearchFilterItemUi(
            SearchFilterItemUi.Type.BUTTON,
            stringResourcesProvider.getWeightFieldTitleKey(),
            imageResourceProvider.getWeightFieldIcon()
        )
        val filterBodyType = SearchFilterItemUi(
            SearchFilterItemUi.Type.BUTTON,
            stringResourcesProvider.getBodyTypeFieldTitleKey(),
            imageResourceProvider.getBodyTypeFieldIcon()
        )
        val filterHairColor = SearchFilterItemUi(
            SearchFilterItemUi.Type.BUTTON,
            stringResourcesProvider.getHairColorFieldTitleKey(),
            imageResourceProvider.getHairColorFieldIcon()
        )
        val filterEyeColor = SearchFilterItemUi(
            SearchFilterItemUi.Type.BUTTON,
            stringResourcesProvider.getEyeColorFieldTitleKey(),
            imageResourceProvider.getEyeColorFieldIcon()
        )
        // The only SWITCH items in this class are this one and the next.
        val filterTattoo = SearchFilterItemUi(
            SearchFilterItemUi.Type.SWITCH,
            stringResourcesProvider.getWithTattooFieldTitleKey(),
            imageResourceProvider.getTattooFieldIcon()
        )
        val filterPiercings = SearchFilterItemUi(
            SearchFilterItemUi.Type.SWITCH,
            stringResourcesProvider.getWithPiercingsFieldTitleKey(),
            imageResourceProvider.getPiercingsFieldIcon()
        )
        // Appends the five BUTTON items before the two SWITCH items, so indices 5 and 6 are tattoo
        // and piercings.
        appearanceGroup.items.add(filterHeight)
        appearanceGroup.items.add(filterWeight)
        appearanceGroup.items.add(filterBodyType)
        appearanceGroup.items.add(filterHairColor)
        appearanceGroup.items.add(filterEyeColor)
        appearanceGroup.items.add(filterTattoo)
        appearanceGroup.items.add(filterPiercings)
        return appearanceGroup
    }

    /**
     * Four BUTTON items: smoking, day regimen, drinking and type of food, built the same way as
     * the groups above.
     */
    override fun getHabitsGroup(): SearchFilterGroupItemUi {
        val habitsGroup = SearchFilterGroupItemUi(
            stringResourcesProvider.getHabitsGroupTitleKey(),
            imageResourceProvider.getHabitsGroupIcon()
        )
        // Each item pairs a title id and an icon from matching provider methods; swapping a pair
        // would show a title with the wrong icon.
        val filterSmoking = SearchFilterItemUi(
            SearchFilterItemUi.Type.BUTTON,
            stringResourcesProvider.getSmokingFieldTitleKey(),
            imageResourceProvider.getSmokingFieldIcon()
        )
        val filterDayRegimen = SearchFilterItemUi(
            SearchFilterItemUi.Type.BUTTON,
            stringResourcesProvider.getDayRegimenFieldTitleKey(),
            imageResourceProvider.getDayRegimenFieldIcon()
        )
        val filterDrinking = SearchFilterItemUi(
            SearchFilterItemUi.Type.BUTTON,
            stringResourcesProvider.getDrinkingFieldTitleKey(),
            imageResourceProvider.getDrinkingFieldIcon()
        )
        val filterTypeOfFood = SearchFilterItemUi(
            SearchFilterItemUi.Type.BUTTON,
            stringResourcesProvider.getTypeOfFoodFieldTitleKey(),
            imageResourceProvider.getTypeOfFoodFieldIcon()
        )
        // Append order gives smoking index 0 and type of food index 3.
        habitsGroup.items.add(filterSmoking)
        habitsGroup.items.add(filterDayRegimen)
        habitsGroup.items.add(filterDrinking)
        habitsGroup.items.add(filterTypeOfFood)
        return habitsGroup
    }

    /**
     * Three BUTTON items: religion, attitude to religion and ethnic type.
     */
    override fun getCountryAndReligionGroup(): SearchFilterGroupItemUi {
        val countryAndReligionGroup = SearchFilterGroupItemUi(
            stringResourcesProvider.getCountryAndReligionGroupTitleKey(),
            imageResourceProvider.getCountryAndReligionGroupIcon()
        )
        val filterReligion = SearchFilterItemUi(
            SearchFilterItemUi.Type.BUTTON,
            stringResourcesProvider.getReligionFieldTitleKey(),
            imageResourceProvider.getReligionFieldIcon()
        )
        val filterAttitudeToReligion = SearchFilterItemUi(
            SearchFilterItemUi.Type.BUTTON,
            stringResourcesProvider.getAttitudeToReligionFieldTitleKey(),
            imageResourceProvider.getAttitudeToReligionFieldIcon()
        )
        val filterEthnicType = SearchFilterItemUi(
            SearchFilterItemUi.Type.BUTTON,
            stringResourcesProvider.getEthnicTypeFieldTitleKey(),
            imageResourceProvider.getEthnicTypeFieldIcon()
        )
        countryAndReligionGroup.items.add(filterReligion)
        countryAndReligionGroup.items.add(filterAttitudeToReligion)
        countryAndReligionGroup.items.add(filterEthnicType)
        return countryAndReligionGroup
    }

    /**
     * Four BUTTON items: languages, personal transport, car manufacturer and pet.
     */
    override fun getAdditionallyDataGroup(): SearchFilterGroupItemUi {
        val additionallyDataGroup = SearchFilterGroupItemUi(
            stringResourcesProvider.getAdditionallyDataGroupTitleKey(),
            imageResourceProvider.getAdditionallyDataGroupIcon()
        )
        val filterLanguages = SearchFilterItemUi(
            SearchFilterItemUi.Type.BUTTON,
            stringResourcesProvider.getLanguagesFieldTitleKey(),
            imageResourceProvider.getLanguagesTypeFieldIcon()
        )
        val personalTransport = SearchFilterItemUi(
            SearchFilterItemUi.Type.BUTTON,
            stringResourcesProvider.getPersonalTransportFieldTitleKey(),
            imageResourceProvider.getPersonalTransportTypeFieldIcon()
        )
        val filterCarManufacturer = SearchFilterItemUi(
            SearchFilterItemUi.Type.BUTTON,
            stringResourcesProvider.getCarManufacturerFieldTitleKey(),
            imageResourceProvider.getCarManufacturerFieldIcon()
        )
        val filterPet = SearchFilterItemUi(
            SearchFilterItemUi.Type.BUTTON,
            stringResourcesProvider.getPetFieldTitleKey(),
            imageResourceProvider.getPetFieldIcon()
        )
        // The personal transport item sits at index 1 and car manufacturer at index 2, keeping the
        // two adjacent.
        additionallyDataGroup.items.add(filterLanguages)
        additionallyDataGroup.items.add(personalTransport)
        additionallyDataGroup.items.add(filterCarManufacturer)
        additionallyDataGroup.items.add(filterPet)
        return additionallyDataGroup
    }

}
