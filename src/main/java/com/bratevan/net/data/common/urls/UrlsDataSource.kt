/*
 * Gives the support page's address by reading the url_support string resource through the injected
 * ContextHolder.
 */
package com.bratevan.net.data.common.urls

import com.bratevan.net.ContextHolder
import il.co.dateland.R

/**
 * The app's addresses on the website.
 */
interface UrlsDataSource {
    fun getHelpUrl(): String
}

class UrlsDataSourceImpl(private val contextHolder: ContextHolder) : UrlsDataSource {
    override fun getHelpUrl(): String = contextHolder.getString(R.string.url_support)
}
