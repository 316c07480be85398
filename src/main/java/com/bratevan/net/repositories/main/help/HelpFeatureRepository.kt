package com.bratevan.net.repositories.main.help

import com.bratevan.net.data.main.help.StringKeys

/**
 * What the help screen shows: its entries' texts for the member and the website's help address.
 */
interface HelpFeatureRepository {

    class StringResources(
        val qaTitleTextKey: StringKeys,
        val inquiryTitleTextKey: StringKeys
    )

    fun getStringResources(): StringResources

    fun getHelpUrl(): String
}
