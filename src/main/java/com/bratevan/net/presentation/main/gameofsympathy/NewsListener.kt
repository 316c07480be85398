/*
 * Sends one-off news from the game-of-sympathy feature to the fragment, where it becomes
 * navigation or an error message. Each News subtype leads to at most one fragment call. For chat
 * and profile, the user data in the news is copied into the initial-data object that screen takes.
 * Errors are not shown directly: they are written into the fragment's error message state. Finish
 * is accepted and does nothing.
 */
package com.bratevan.net.presentation.main.gameofsympathy

import androidx.compose.runtime.internal.StabilityInferred
import com.bratevan.net.models.entities.main.profiles.memberprofile.Profile
import com.bratevan.net.presentation.main.chat.ChatFragment
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import belrevia.feature.like_or_not.api.domain.gameofsympathy.News
import il.co.dateland.R
import io.reactivex.functions.Consumer

@StabilityInferred(parameters = 0)
class NewsListener(
   private val fragment: GameOfSympathyContainerFragment
) : Consumer<News> {
   override fun accept(news: News) {
      when (news) {
         is News.ShowChat -> {
            // Any gender other than Male is passed as Female. The photo is the first photo's URL,
            // or null when the list is null or empty. The client id is always null and the online
            // status is a default one.
            fragment.openChat(
               ChatFragment.InitialData(
                  id = news.user.id,
                  clientId = null,
                  name = news.user.name,
                  age = news.user.age,
                  city = news.user.city,
                  gender = if (news.user.gender == Gender.Male) Gender.Male else Gender.Female,
                  photoUrl = news.user.photos?.takeIf { it.isNotEmpty() }?.let { it[0].url },
                  onlineStatus = Profile.OnlineStatus()
               )
            )
         }
         is News.ShowFilter -> {
            fragment.openFilter()
         }
         is News.ShowProfile -> {
            // Gender is reduced to a male flag here. The photo follows the same first-photo rule
            // as chat, and the other optional fields are passed as null.
            fragment.openProfile(
               ProfileInitialData(
                  news.user.id,
                  null,
                  news.user.name,
                  news.user.age,
                  news.user.gender == Gender.Male,
                  null,
                  news.user.photos?.takeIf { it.isNotEmpty() }?.let { it[0].url }
               )
            )
         }
         is News.ShowUnlockLikes -> {
            fragment.openUnlockLikes()
         }
         is News.Finish -> {

         }
         is News.ShowFullSizePhoto -> news.run {
            // The title joins name and age with a comma, so a name with age 25 gives "<name>, 25".
            // The photo's position in the list picks the photo shown first.
            fragment.openFullSizePhoto(
               "${news.name}, ${news.age}",
               news.photos.map { it.url },
               news.position
            )
         }
         is News.TurnOnPushNotify -> {
            fragment.openPushNotifySettings()
         }
         is News.NetworkError -> {
            // A network error always shows the generic service-unavailable title.
            fragment.errorMessageState().value = fragment.getString(R.string.service_temporarily_unavailable_title)
         }
         is News.ServiceError -> {
            // A service error shows the server's message, falling back to the same generic title
            // when that message is empty.
            fragment.errorMessageState().value = news.message.ifEmpty { fragment.getString(R.string.service_temporarily_unavailable_title) }
         }
         is News.GetAbonement -> {
            fragment.openGetAbonement()
         }
         is News.StopAdvertising -> {
            fragment.openStopAdvertising()
         }
         is News.GetCoins -> {
            fragment.openGetCoins()
         }
      }
   }
}
