/*
 * Turns the chat feature's news into one-off effects on the hosting fragment: going back, promo
 * and main-host routes, copying the member's id, the photo picker and toasts. BindingsFactory
 * feeds it the feature's news stream, and each news item is handled once in accept.
 */
package com.bratevan.net.presentation.main.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.bratevan.net.features.main.chat.ChatFeature
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.routing.api.domain.RouteScreen
import belrevia.feature.advertising.api.domain.PromoRouter
import il.co.dateland.R
import io.reactivex.functions.Consumer

/**
 * Carries out the chat feature's news: the main host's routes, the promo router, the clipboard.
 */
class NewsListener(
    private val fragment: ChatFragment,
    private val globalRouting: GlobalRouting,
    private val promoRouter: PromoRouter
) : Consumer<ChatFeature.News> {

    override fun accept(news: ChatFeature.News) {
        // Once the fragment has no context, a news item is dropped rather than queued.
        val context = fragment.context ?: return
        when (news) {
            // Goes through the activity's back dispatcher, so the same back handling runs as for
            // the system back key.
            ChatFeature.News.Exit -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            is ChatFeature.News.OpenPromo -> promoRouter.routeTo(news.target)
            is ChatFeature.News.CopyUserId -> {
                // The formatted text is both the clip's label and the toast; the clip itself holds
                // only the id's digits.
                val text = context.getString(R.string.member_id_text, news.userId)
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText(text, news.userId.toString()))
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            }
            is ChatFeature.News.ViewProfile -> globalRouting.navigateTo(RouteScreen.Profile(news.name, news.userId))
            ChatFeature.News.AddPhoto -> globalRouting.navigateTo(RouteScreen.AddAvatar)
            // Hands off to the fragment's GetContent launcher; the picked image then goes to the
            // upload worker in ChatFragment.
            ChatFeature.News.PickPhoto -> fragment.pickPhoto()
            ChatFeature.News.OpenSettings -> globalRouting.navigateTo(RouteScreen.Settings)
            is ChatFeature.News.ShowMessage -> if (news.text.isNotEmpty()) Toast.makeText(context, news.text, Toast.LENGTH_LONG).show()
        }
    }
}
