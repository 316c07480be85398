/*
 * Binds the main screen's drawer and bottom navigation to an MVIKotlin view. The init block turns
 * clicks on the drawer header, the drawer items and the bottom bar tabs into dispatched Events,
 * and the renderer draws each incoming AppView.Model. The renderer is a composite: it calls a list
 * of small renderers in the order they were added. Each child caches the slice of the model it
 * last drew and skips work when that slice is unchanged. The first child rebuilds the drawer menu
 * when the screen changes and then pushes titles, the balance and all drawer counts again, because
 * a freshly inflated menu has none of them while the other children would skip values that did not
 * change.
 */
package com.bratevan.net.impl.presentation

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.liulishuo.magicprogresswidget.MagicProgressBar
import com.bratevan.net.presentation.common.views.IconButton
import com.bratevan.net.presentation.main.drawables.BottomBarIconWithBadgeDrawable
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.AvatarSwitcherView
import belrevia.core.utils.presentation.common.doOnApplyWindowInsets
import il.co.dateland.R
import me.leolin.shortcutbadger.ShortcutBadger

/**
 * Takes the inflated root layout, which must contain the drawer, navigation view and bottom
 * navigation ids; the three fields below look them up once, at construction.
 */
internal class AppViewImpl(
    private val rootView: View
) : BaseMviView<AppView.Model, com.bratevan.net.impl.presentation.Event>(), AppView {

    private val drawerLayout: DrawerLayout = rootView.findViewById(R.id.drawer_layout)
    private val navigationView: NavigationView = rootView.findViewById(R.id.navigation_view)
    private val bottomNavigationView: BottomNavigationView = rootView.findViewById(R.id.bottom_navigation_view)

    init {
        // Header wiring runs only when the navigation view has a header at index 0; without one,
        // neither the inset handling nor the header clicks are installed.
        navigationView.getHeaderView(0)?.let { header ->
            rootView.doOnApplyWindowInsets { _, insets, _, _ ->
                val layoutParams = header.layoutParams
                        as LinearLayout.LayoutParams

                // The header's top margin follows the system bars' top inset, so the header is not
                // drawn under the status bar; the LinearLayout.LayoutParams cast requires the
                // header's parent to be a LinearLayout.
                val insetsCompat = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                layoutParams.topMargin = insetsCompat.top
                // Assigning layoutParams again makes the view lay out with the new margin.
                header.layoutParams = layoutParams
                insets
            }

            // Both header clicks dispatch their Event first and then close the drawer.
            header.setOnClickListener {
                dispatch(com.bratevan.net.impl.presentation.Event.ClickDrawerHeader)
                drawerLayout.closeDrawers()
            }

            // The ?. skips headers that have no buy button, so no listener is set for them.
            header.findViewById<IconButton>(R.id.buy_abonement_button)?.setOnClickListener {
                dispatch(com.bratevan.net.impl.presentation.Event.ClickDrawerGetAbonementButton)
                drawerLayout.closeDrawers()
            }
        }

        // This listener returns false on every path, so NavigationView never marks the tapped item
        // as checked.
        navigationView.setNavigationItemSelectedListener { menuItem ->
            when {
                // An item that is already checked dispatches nothing. It still falls through to
                // closing the drawer, even if it is the balance item, because this case is tested
                // before any id.
                menuItem.isChecked -> {}

                menuItem.itemId == R.id.drawer_gifts -> dispatch(com.bratevan.net.impl.presentation.Event.ClickDrawerGifts)
                menuItem.itemId == R.id.drawer_photo -> dispatch(com.bratevan.net.impl.presentation.Event.ClickDrawerMyPhoto)
                menuItem.itemId == R.id.drawer_polls -> dispatch(com.bratevan.net.impl.presentation.Event.ClickDrawerPolls)
                menuItem.itemId == R.id.drawer_message -> dispatch(com.bratevan.net.impl.presentation.Event.ClickDrawerMessages)
                menuItem.itemId == R.id.drawer_game_of_sympathy -> dispatch(com.bratevan.net.impl.presentation.Event.ClickDrawerGameOfSympathy)
                menuItem.itemId == R.id.drawer_guest -> dispatch(com.bratevan.net.impl.presentation.Event.ClickDrawerMyGuests)
                menuItem.itemId == R.id.drawer_search -> dispatch(com.bratevan.net.impl.presentation.Event.ClickDrawerSearch)
                menuItem.itemId == R.id.drawer_sympathy -> dispatch(com.bratevan.net.impl.presentation.Event.ClickDrawerSympathies)
                menuItem.itemId == R.id.drawer_balance -> {
                    // The balance item leaves the drawer open
                    dispatch(com.bratevan.net.impl.presentation.Event.ClickDrawerBalance)
                    return@setNavigationItemSelectedListener false
                }
                menuItem.itemId == R.id.drawer_daily_rewards -> dispatch(com.bratevan.net.impl.presentation.Event.ClickDrawerDailyRewards)
                menuItem.itemId == R.id.drawer_settings -> dispatch(com.bratevan.net.impl.presentation.Event.ClickDrawerSettings)
                menuItem.itemId == R.id.drawer_help -> dispatch(com.bratevan.net.impl.presentation.Event.ClickDrawerHelp)

                else -> return@setNavigationItemSelectedListener false
            }

            // Reached by every branch except balance and unknown ids, which return early and leave
            // the drawer open.
            drawerLayout.closeDrawers()
            false
        }

        // Replacing these two icons with badge drawables is what makes setBottomBarBadgeCount work
        // later, since it returns early for any item whose icon is not of this type.
        bottomNavigationView.menu.findItem(R.id.bottom_bar_messages).icon =
            BottomBarIconWithBadgeDrawable(
                rootView.context,
                R.drawable.ic_bottom_bar_messages
            )

        bottomNavigationView.menu.findItem(R.id.bottom_bar_guests).icon =
            BottomBarIconWithBadgeDrawable(
                rootView.context,
                R.drawable.ic_bottom_bar_guests
            )

        bottomNavigationView.setOnItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.bottom_bar_messages -> dispatch(com.bratevan.net.impl.presentation.Event.ClickBottomBarMessages)
                R.id.bottom_bar_guests -> dispatch(com.bratevan.net.impl.presentation.Event.ClickBottomBarMyGuests)
                R.id.bottom_bar_my_profile -> dispatch(com.bratevan.net.impl.presentation.Event.ClickBottomBarMyProfile)
                R.id.bottom_bar_game_of_sympathy -> dispatch(com.bratevan.net.impl.presentation.Event.ClickBottomBarGameOfSympathy)
                R.id.bottom_bar_search -> dispatch(com.bratevan.net.impl.presentation.Event.ClickBottomBarSearch)
            }

            // Returning true lets the bottom bar show the tapped tab as selected, including ids
            // that dispatch no Event.
            true
        }
    }

    // Each renderer remembers its last value and redraws only when it changes
    override val renderer: ViewRenderer<AppView.Model> = object : ViewRenderer<AppView.Model> {
        // render forwards the same model to each child, in the order they are appended in apply
        // below.
        val renderers = ArrayList<ViewRenderer<AppView.Model>>()

        override fun render(model: AppView.Model) {
            renderers.forEach { it.render(model) }
        }
    }.apply {
        // Keeps the whole previous model but compares only screen; on the first render previous is
        // null, so the drawer menu is always inflated once.
        renderers += object : ViewRenderer<AppView.Model> {
            private var previous: AppView.Model? = null
            override fun render(model: AppView.Model) {
                val prevSnapshot = previous
                previous = model

                if (prevSnapshot != null && model.screen == prevSnapshot.screen) return

                // Clearing and inflating replaces every drawer item and its action view, which
                // drops the titles and counts set earlier; the steps after this put them back. For
                // example, a change from SearchMembers to GameOfSympathy swaps drawer_menu for
                // drawer_menu_like_or_not_variant.
                navigationView.menu.clear()
                when (model.screen) {
                    AppView.Model.UserGeneralScreen.GameOfSympathy ->
                        navigationView.inflateMenu(R.menu.drawer_menu_like_or_not_variant)
                    AppView.Model.UserGeneralScreen.SearchMembers ->
                        navigationView.inflateMenu(R.menu.drawer_menu)
                }

                (rootView.context as AppActivity).syncDrawerMenuState()

                // Repeats the gender title from the gender renderer, which would skip it when
                // gender has not changed.
                navigationView.menu
                    .findItem(R.id.drawer_sympathy)
                    ?.let { item ->
                        when (model.gender) {
                            Gender.Male -> item.setTitle(R.string.drawer_like_me_m_item)
                            Gender.Female -> item.setTitle(R.string.drawer_like_me_f_item)
                        }
                    }

                // These values are pushed even when unchanged, because the new menu starts without
                // them and the single-field renderers below would skip them.
                navigationView.setDrawerBalance(model.balance)
                navigationView.setDrawerItemCount(R.id.drawer_message, model.messagesCount)
                navigationView.setDrawerItemCount(R.id.drawer_guest, model.guestsCount)
                navigationView.setDrawerItemCount(R.id.drawer_daily_rewards, model.dailyRewardsCount)
                navigationView.setDrawerItemCount(R.id.drawer_sympathy, model.sympathyCount)
                navigationView.setDrawerItemCount(R.id.drawer_gifts, model.giftsCount)
            }
        }

        renderers += object : ViewRenderer<AppView.Model> {
            // Pair equality compares the URL list by content together with the gender, so a new
            // list holding the same URLs does not redraw the avatar.
            private var previous: Pair<List<String>, Gender>? = null
            override fun render(model: AppView.Model) {
                val current = model.photoUrls to model.gender
                val prevSnapshot = previous
                previous = current

                if (prevSnapshot != null && current == prevSnapshot) return

                navigationView.getHeaderView(0)?.let { header ->
                    val avatarView: AvatarSwitcherView = header.findViewById(R.id.member_avatar_image)
                    // Passes all URLs, then the first URL as the main image (orEmpty keeps it
                    // non-null when there are no photos), then whether the gender is Male.
                    avatarView.setImageUrls(
                        current.first,
                        current.first.firstOrNull().orEmpty(),
                        current.second is Gender.Male
                    )
                }
            }
        }

        renderers += object : ViewRenderer<AppView.Model> {
            private var previous: String? = null
            override fun render(model: AppView.Model) {
                val prevSnapshot = previous
                previous = model.name

                // The first render always draws; later ones draw only when the name differs.
                if (prevSnapshot != null && prevSnapshot == model.name) return

                navigationView.getHeaderView(0)?.let {
                    it.findViewById<TextView>(R.id.name_text).text = model.name
                }
            }
        }

        renderers += object : ViewRenderer<AppView.Model> {
            private var previous: Boolean? = null
            override fun render(model: AppView.Model) {
                val prevSnapshot = previous
                previous = model.hasPremium

                if (prevSnapshot != null && prevSnapshot == model.hasPremium) return

                navigationView.getHeaderView(0)?.let {
                    it.findViewById<TextView>(R.id.name_text)
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(
                            if (model.hasPremium) R.drawable.ic_premium_crown else 0,
                            0, 0, 0
                        )
                }
            }
        }

        renderers += object : ViewRenderer<AppView.Model> {
            private var previous: String? = null
            override fun render(model: AppView.Model) {
                val prevSnapshot = previous
                previous = model.city

                if (prevSnapshot != null && prevSnapshot == model.city) return

                navigationView.getHeaderView(0)?.let {
                    it.findViewById<TextView>(R.id.city_text).text = model.city
                }
            }
        }

        renderers += object : ViewRenderer<AppView.Model> {
            private var previous: Int? = null
            override fun render(model: AppView.Model) {
                val prevSnapshot = previous
                previous = model.progress

                if (prevSnapshot != null && prevSnapshot == model.progress) return

                navigationView.getHeaderView(0)?.let { header ->
                    header.findViewById<MagicProgressBar>(R.id.fill_indicator).let { indicator ->
                        indicator.setPercent(model.progress / 100f)

                        // Fill colour bands: below 20 uses the 0_19 colour, 20 to 49 the 20_49
                        // colour, and 50 or more, including anything over 100, the 50_100 colour.
                        // For example, 35 falls in the middle band.
                        val color = when {
                            model.progress < 20 ->
                                ContextCompat.getColor(
                                    indicator.context,
                                    R.color.profile_progress_0_19
                                )

                            model.progress < 50 ->
                                ContextCompat.getColor(
                                    indicator.context,
                                    R.color.profile_progress_20_49
                                )

                            else ->
                                ContextCompat.getColor(
                                    indicator.context,
                                    R.color.profile_progress_50_100
                                )
                        }

                        indicator.setFillColor(color)
                    }

                    header.findViewById<TextView>(R.id.indicator_description)
                        .let {
                            // The description is profile_progress_title formatted with the raw
                            // progress value.
                            it.text = it.context.getString(
                                R.string.profile_progress_title,
                                model.progress
                            )
                        }
                }
            }
        }

        renderers += object : ViewRenderer<AppView.Model> {
            private var previous: Gender? = null

            override fun render(model: AppView.Model) {
                val prevSnapshot = previous
                previous = model.gender

                if (prevSnapshot != null && prevSnapshot == model.gender) return

                // Gender sets titles in both menus. The drawer title is also set again by the
                // screen renderer after each menu rebuild.
                navigationView.menu
                    .findItem(R.id.drawer_sympathy)
                    ?.let { item ->
                        when (model.gender) {
                            Gender.Male -> item.setTitle(R.string.drawer_like_me_m_item)
                            Gender.Female -> item.setTitle(R.string.drawer_like_me_f_item)
                        }
                    }

                // The bottom menu is never inflated again, so this is the only place its
                // game-of-sympathy title is set.
                bottomNavigationView.menu
                    .findItem(R.id.bottom_bar_game_of_sympathy)
                    ?.let { item ->
                        when (model.gender) {
                            Gender.Male -> item.setTitle(R.string.bottom_navigation_titles_item_game_of_sympathy_m)
                            Gender.Female -> item.setTitle(R.string.bottom_navigation_titles_item_game_of_sympathy_f)
                        }
                    }
            }
        }

        renderers += object : ViewRenderer<AppView.Model> {
            private var previous: AppView.Model? = null
            override fun render(model: AppView.Model) {
                val prevSnapshot = previous
                previous = model

                // Stores the whole model but redraws only when the button's visibility or text
                // changed.
                if (prevSnapshot != null &&
                    model.buyButtonVisible == prevSnapshot.buyButtonVisible &&
                    model.buyButtonText == prevSnapshot.buyButtonText
                ) return

                navigationView.getHeaderView(0)
                    ?.findViewById<IconButton>(R.id.buy_abonement_button)
                    ?.also { button ->
                        if (model.buyButtonVisible) {
                            button.postShow()
                        } else {
                            button.postHide()
                        }

                        // The text is set on every pass that gets here, whether the button is
                        // being shown or hidden.
                        button.setText(model.buyButtonText)
                    }
            }
        }

        renderers += object : ViewRenderer<AppView.Model> {
            private var previous: Int? = null
            override fun render(model: AppView.Model) {
                val prevSnapshot = previous
                previous = model.badgeCount

                if (prevSnapshot != null && prevSnapshot == model.badgeCount) return

                // ShortcutBadger sets the count on the launcher icon, apart from any badge inside
                // the app.
                ShortcutBadger.applyCount(rootView.context, model.badgeCount)
            }
        }

        renderers += object : ViewRenderer<AppView.Model> {
            private var previous: Int? = null
            override fun render(model: AppView.Model) {
                val prevSnapshot = previous
                previous = model.balance

                // Handles balance changes between screen changes; after a menu rebuild, the screen
                // renderer writes the value.
                if (prevSnapshot != null && prevSnapshot == model.balance) return

                navigationView.setDrawerBalance(model.balance)
            }
        }

        renderers += object : ViewRenderer<AppView.Model> {
            private var previous: Int? = null
            override fun render(model: AppView.Model) {
                val prevSnapshot = previous
                previous = model.messagesCount

                if (prevSnapshot != null && prevSnapshot == model.messagesCount) return

                // Messages and guests counts feed both the drawer item and the bottom bar badge.
                navigationView.setDrawerItemCount(R.id.drawer_message, model.messagesCount)
                bottomNavigationView.setBottomBarBadgeCount(R.id.bottom_bar_messages, model.messagesCount)
            }
        }

        renderers += object : ViewRenderer<AppView.Model> {
            private var previous: Int? = null
            override fun render(model: AppView.Model) {
                val prevSnapshot = previous
                previous = model.guestsCount

                if (prevSnapshot != null && prevSnapshot == model.guestsCount) return

                navigationView.setDrawerItemCount(R.id.drawer_guest, model.guestsCount)
                bottomNavigationView.setBottomBarBadgeCount(R.id.bottom_bar_guests, model.guestsCount)
            }
        }

        renderers += object : ViewRenderer<AppView.Model> {
            private var previous: Int? = null
            override fun render(model: AppView.Model) {
                val prevSnapshot = previous
                previous = model.dailyRewardsCount

                if (prevSnapshot != null && prevSnapshot == model.dailyRewardsCount) return

                // Daily rewards, sympathy and gifts have no bottom bar tab, so only their drawer
                // item is updated.
                navigationView.setDrawerItemCount(R.id.drawer_daily_rewards, model.dailyRewardsCount)
            }
        }

        renderers += object : ViewRenderer<AppView.Model> {
            private var previous: Int? = null
            override fun render(model: AppView.Model) {
                val prevSnapshot = previous
                previous = model.sympathyCount

                if (prevSnapshot != null && prevSnapshot == model.sympathyCount) return

                navigationView.setDrawerItemCount(R.id.drawer_sympathy, model.sympathyCount)
            }
        }

        renderers += object : ViewRenderer<AppView.Model> {
            private var previous: Int? = null
            override fun render(model: AppView.Model) {
                val prevSnapshot = previous
                previous = model.giftsCount

                if (prevSnapshot != null && prevSnapshot == model.giftsCount) return

                navigationView.setDrawerItemCount(R.id.drawer_gifts, model.giftsCount)
            }
        }
    }

    /**
     * Delegates to the composite renderer, so each model passes through every child's change
     * check.
     */
    override fun render(model: AppView.Model) {
        renderer.render(model)
    }
}
