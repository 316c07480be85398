package com.bratevan.net.presentation.main.welcome

/**
 * The where-I-live step: the member's region as chosen (or as their profile has it) and their name
 * for the greeting title.
 */
data class WhereILiveUIData(
    val locationTitle: String?,
    val userName: String?,
)

/**
 * The whom-I-look-for step: the age range, the region and the titles of the chosen items.
 */
data class IAmLookingForUIData(
    val ageFrom: Int,
    val ageTo: Int,
    val locationTitle: String?,
    val lookTargetTitle: String?,
    val gaySexRoleTitle: String?,
    val gayLookTargetTitle: String?,
) {
    /**
     * The step may be left once the member has said what they look for.
     */
    fun isComplete(): Boolean = !lookTargetTitle.isNullOrEmpty() && ageFrom <= ageTo
}

/**
 * The greetings step: the suggested greeting, whether it is being loaded, and whether the member
 * sends it to new contacts.
 */
data class GreetingsToUsersUIData(
    val isLoading: Boolean,
    val isChecked: Boolean,
    val messageText: String?,
)
