/*
 * Turns each DialogsFeature news into an Android side effect: a chat route through GlobalRouting,
 * a promo through PromoRouter, the app's notification settings screen, or a long toast.
 * BindingsFactory feeds it the feature's news for the fragment's life. The effects that need a
 * context read the fragment's context when the news arrives, and they are dropped silently when
 * that context is null, as when the fragment is detached.
 */
package com.bratevan.net.presentation.main.dialogs

import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import com.bratevan.net.features.main.dialogs.DialogsFeature
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.routing.api.domain.RouteScreen
import belrevia.feature.advertising.api.domain.PromoRouter
import io.reactivex.functions.Consumer

/**
 * Carries out the dialogs feature's news: the chat with a contact opens in the main host, a promo
 * through the promo router.
 */
class NewsListener(
    private val fragment: DialogsFragment,
    private val globalRouting: GlobalRouting,
    private val promoRouter: PromoRouter
) : Consumer<DialogsFeature.News> {

    override fun accept(news: DialogsFeature.News) {
        when (news) {
            is DialogsFeature.News.OpenChat -> globalRouting.navigateTo(RouteScreen.Chat(news.contact.id, news.contact.name))
            is DialogsFeature.News.OpenPromo -> promoRouter.routeTo(news.target)
            // Opens the system's notification settings for this app's own package.
            DialogsFeature.News.OpenPushSettings -> fragment.context?.let { context ->
                context.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            is DialogsFeature.News.ShowError -> if (news.message.isNotEmpty()) {
                // A news item with an empty message shows no toast.
                fragment.context?.let { Toast.makeText(it, news.message, Toast.LENGTH_LONG).show() }
            }
        }
    }
}
