/*
 * Holds everything the search members screen draws from: the two selected tab indexes, whether the
 * filters can be used, and one of four contents.
 */
package belrevia.feature.search_members.impl.presentation

/**
 * What the search members screen shows.
 */
interface SearchMembersView {

    data class Model(
        /** 0: everywhere in the criteria's region, 1: nearby. */
        val selectedLocationType: Int,
        /** 0: all, 1: recently active, 2: online. */
        val selectedActiveType: Int,
        val isButtonsEnabled: Boolean,
        val content: ContentType,
    ) {
        sealed class ContentType {
            data object Loading : ContentType()

            /**
             * items is the list on screen. status and isLastPage concern the pages after it, while
             * these items stay shown.
             */
            data class Members(
                val items: List<ItemUIData>,
                val status: Status,
                val isLastPage: Boolean,
            ) : ContentType() {
                /**
                 * Status covers loading the next page only, unlike ContentType.Loading, which
                 * replaces the whole list.
                 */
                sealed class Status {
                    data object Idle : Status()
                    data object Loading : Status()
                    data object Error : Status()
                }
            }

            data class NoResult(val text: String) : ContentType()
            data class Error(val text: String) : ContentType()
        }
    }
}
