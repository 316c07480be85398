/*
 * Drives the main screen's navigation drawer and screen switching for MainActivity. fillDrawer
 * copies the current user's name, age, city, verification flag and profile progress from the
 * injected UserCommand into the drawer header, then calls setOrRefreshDrawerAvatar, which can also
 * be called alone to refresh only the avatar. The fragment goto methods share one pattern over the
 * activity's support FragmentManager. Each looks up a fragment by a string tag; if it exists, it
 * pops back to that tag and may push new data into the fragment, otherwise it builds a fresh
 * fragment and passes it to MainActivity.changeFragment with a ScreenVariant and the same tag.
 * Profile and chat screens open as separate activities through intent builders.
 */
package com.bratevan.net.utils.helpers;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;
import com.liulishuo.magicprogresswidget.MagicProgressBar;
import com.bratevan.net.R;
import com.bratevan.net.mvp.models.DeepLinkingDataModel;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.presentation.chat.ChatActivity_;
import com.bratevan.net.presentation.main.polls.PollsFragment;
import com.bratevan.net.presentation.main.polls.PollsFragment_;
import com.bratevan.net.presentation.main.MainActivity;
import com.bratevan.net.ui.activities.ProfileActivity_;
import com.bratevan.net.ui.fragments.main.ContactsFragment;
import com.bratevan.net.ui.fragments.main.ContactsFragment_;
import com.bratevan.net.ui.fragments.main.GiftsFragment_;
import com.bratevan.net.ui.fragments.main.MembersListFragment_;
import com.bratevan.net.ui.fragments.main.MyGuestsFragment;
import com.bratevan.net.ui.fragments.main.MyGuestsFragment_;
import com.bratevan.net.ui.fragments.main.MyPhotosFragment;
import com.bratevan.net.ui.fragments.main.MyPhotosFragment_;
import com.bratevan.net.ui.fragments.main.MyProfileFragment_;
import com.bratevan.net.ui.fragments.main.SettingsFragment_;
import com.bratevan.net.ui.fragments.main.SympathyFragment_;
import com.bratevan.net.ui.views.AvatarSwitcherView;
import com.bratevan.net.utils.command.UserCommand;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import java.util.List;

import rx.Subscription;

/**
 * Injected bean whose mainActivity and context fields are both filled from the root context, so
 * mainActivity is null, and every navigation method here would fail, when the bean is bound to a
 * context that is not a MainActivity.
 */
@EBean
public class MainActivityHelper {

    private static final String LOG_TAG = MainActivityHelper.class.getSimpleName();
    @RootContext
    MainActivity mainActivity;
    @RootContext
    Context context;
    private Subscription longPollingSubscription;
    @Bean
    UserCommand userCommand;

    /**
     * Hides the vertical scrollbar of the navigation drawer menu
     */
    public void disableNavigationViewScrollbars(NavigationView navigationView) {
        if (navigationView != null) {
            // Relies on the NavigationView keeping its menu list as child 0; the cast fails if
            // another view type sits there.
            NavigationMenuView navigationMenuView = (NavigationMenuView) navigationView.getChildAt(0);
            if (navigationMenuView != null) {
                navigationMenuView.setVerticalScrollBarEnabled(false);
            }
        }
    }

    /**
     * Fills navigation drawer header information (name, city, profile progress) and
     * sets the avatar
     */
    public void fillDrawer(NavigationView navigationView) {
        // All header lookups go through header 0, so the layout must define these ids in the first
        // header view or findViewById returns null and the setText calls throw.
        View header = navigationView.getHeaderView(0);
        TextView nameTextView = header.findViewById(R.id.name_text);
        TextView description = header.findViewById(R.id.city_text);
        TextView indicatorDescription = header.findViewById(R.id.indicator_description);
        MagicProgressBar magicProgressBar = header.findViewById(R.id.fill_indicator);

        // Formats name and age through one string resource, so the separator and ordering come
        // from resources rather than code.
        nameTextView.setText(context.getString(R.string.join_string_integer_comma,
                userCommand.getName(), userCommand.getAge()));
        description.setText(userCommand.getLocationCity());

        //show verified
        nameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(userCommand.isProfileVerified()
                ? R.mipmap.ic_verified
                : 0, 0, 0, 0);

        int profileProgress = userCommand.getProfileProgress();
        indicatorDescription.setText(context.getString(R.string.profile_progress_title, profileProgress));
        // Progress arrives as a whole percentage; for example 35 becomes 0.35 on the bar, and
        // because 35 is not below 20 but is below 50, the middle colour is chosen.
        magicProgressBar.setPercent(profileProgress / 100f);
        if (profileProgress < 20) {
            magicProgressBar.setFillColor(ContextCompat.getColor(context, R.color.profile_progress_0_19));
        } else if (profileProgress < 50) {
            magicProgressBar.setFillColor(ContextCompat.getColor(context, R.color.profile_progress_20_49));
        } else {
            magicProgressBar.setFillColor(ContextCompat.getColor(context, R.color.profile_progress_50_100));
        }
        setOrRefreshDrawerAvatar(navigationView);
    }

    public void setOrRefreshDrawerAvatar(NavigationView navigationView) {
        // Looks the avatar up fresh each time instead of caching it, so this method works even
        // when fillDrawer has not run.
        AvatarSwitcherView head = (AvatarSwitcherView) navigationView.getHeaderView(0)
                .findViewById(R.id.member_avatar_image);
        // Bold users get an avatar switcher fed with their extra photos plus the main photo;
        // others get only the main photo. Gender is passed in both branches.
        if (userCommand.isBold()) {
            head.init(userCommand.getBoldPhotos(),
                    userCommand.getMainPhoto(),
                    userCommand.isMale());
        } else {
            head.init(userCommand.getMainPhoto(),
                    userCommand.isMale());
        }
    }

    public void gotoUserProfile(String userName) {
        // Null or empty names are ignored silently rather than opening an empty profile.
        if (userName != null && !userName.isEmpty()) {
            // FLAG_ACTIVITY_NEW_TASK lets the same call work whatever context state the caller is
            // in; the chat methods below do not set it.
            ProfileActivity_
                    .intent(mainActivity)
                    .userName(userName)
                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .start();
        }
    }

    public void gotoUserProfile(User user, Integer userId) {
        // A null, zero or negative id opens nothing; the User object is passed along only when the
        // id is valid, and may itself be null.
        if (userId != null && userId > 0) {
            ProfileActivity_
                    .intent(mainActivity)
                    .contactUser(user)
                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .memberId(userId)
                    .start();
        }
    }

    public void gotoMessageScreen(boolean withChatOpened) {
        ContactsFragment searchFragment = (ContactsFragment) mainActivity.getSupportFragmentManager()
                .findFragmentByTag("message");
        if (searchFragment != null) {
            // Flag 0 pops everything above the entry named "message" but keeps that entry, so the
            // existing contacts fragment comes back to the top with its state.
            mainActivity.getSupportFragmentManager().popBackStack("message", 0);
            if (withChatOpened) {
                // Only a reused fragment is reset; a freshly created one starts from empty data
                // anyway.
                searchFragment.resetData();
            }
        } else {
            mainActivity.changeFragment(new ContactsFragment_(),
                    MainActivity.ScreenVariant.MESSAGE,
                    "message");
        }

    }

    public void gotoSearchCriteria() {
        // Shares the "profile" tag with gotoMyProfileScreen, so either call reuses the profile
        // fragment the other created.
        MyProfileFragment_ searchFragment = (MyProfileFragment_) mainActivity.getSupportFragmentManager()
                .findFragmentByTag("profile");
        if (searchFragment != null) {
            mainActivity.getSupportFragmentManager().popBackStack("profile", 0);
            // The criteria screen is started after the pop so the profile fragment is on top when
            // it opens it; a new fragment gets the same effect through its
            // startSearchCriteria(true) argument.
            searchFragment.startSearchCriteria();
        } else {
            mainActivity.changeFragment(MyProfileFragment_.builder()
                            .startSearchCriteria(true).build(),
                    MainActivity.ScreenVariant.PROFILE,
                    "profile");
        }
    }

    public void gotoGuestScreen(boolean needUpdate) {
        MyGuestsFragment searchFragment = (MyGuestsFragment) mainActivity.getSupportFragmentManager()
                .findFragmentByTag("guest");
        if (searchFragment != null) {
            mainActivity.getSupportFragmentManager().popBackStack("guest", 0);
            // needUpdate only matters for an existing fragment; a new guest list loads its data on
            // creation.
            if (needUpdate){
                searchFragment.resetData();
            }
        } else {
            mainActivity.changeFragment(MyGuestsFragment_.builder().build(),
                    MainActivity.ScreenVariant.GUEST,
                    "guest");
        }
    }


    public void gotoMyPhotoScreen() {
        MyPhotosFragment searchFragment = (MyPhotosFragment) mainActivity.getSupportFragmentManager()
                .findFragmentByTag("photo");
        if (searchFragment != null) {
            mainActivity.getSupportFragmentManager().popBackStack("photo", 0);
        } else {
            mainActivity.changeFragment(MyPhotosFragment_.builder().build(),
                    MainActivity.ScreenVariant.PHOTO,
                    "photo");
        }
    }

    public void gotoPollsScreen() {
        PollsFragment searchFragment = (PollsFragment) mainActivity.getSupportFragmentManager()
                .findFragmentByTag("polls");
        if (searchFragment != null) {
            mainActivity.getSupportFragmentManager().popBackStack("polls", 0);
            // An existing polls fragment is always refreshed on return, unlike the photo and
            // settings screens, which are only brought back.
            searchFragment.refreshPolls();
        } else {
            mainActivity.changeFragment(PollsFragment_.builder().build(),
                    MainActivity.ScreenVariant.POLLS,
                    "polls");
        }
    }

    public void gotoSympathyScreen(boolean showMatch) {
        SympathyFragment_ sympathyFragment = (SympathyFragment_) mainActivity.getSupportFragmentManager()
                .findFragmentByTag("sympathy");
        if (sympathyFragment != null) {
            // Here the fragment is told to show matches before the pop, the reverse of the other
            // methods; a new fragment receives the same choice through its showMatch argument.
            if (showMatch) {
                sympathyFragment.showMatchLikes();
            }
            mainActivity.getSupportFragmentManager().popBackStack("sympathy", 0);
        } else {
            mainActivity.changeFragment(SympathyFragment_.builder().showMatch(showMatch).build(),
                    MainActivity.ScreenVariant.SYMPATHY,
                    "sympathy");
        }
    }


    public void gotoGiftsScreen(Boolean received) {
        GiftsFragment_ giftsFragment = (GiftsFragment_) mainActivity.getSupportFragmentManager()
                .findFragmentByTag("gifts");

        if (giftsFragment != null) {
            mainActivity.getSupportFragmentManager().popBackStack("gifts", 0);
            // A null Boolean means "keep the current tab": an existing fragment is left as is and
            // a new one gets no received argument, so it uses its own default.
            if (received != null) {
                giftsFragment.setReceived(received);
            }
        } else {
            GiftsFragment_.FragmentBuilder_ builder = GiftsFragment_.builder();
            if (received != null) {
                builder.received(received);
            }
            mainActivity.changeFragment(builder.build(),
                    MainActivity.ScreenVariant.GIFTS,
                    "gifts");
        }
    }

    public void gotoSettingsScreen() {
        SettingsFragment_ searchFragment = (SettingsFragment_) mainActivity.getSupportFragmentManager()
                .findFragmentByTag("settings");
        if (searchFragment != null) {
            mainActivity.getSupportFragmentManager().popBackStack("settings", 0);
        } else {
            mainActivity.changeFragment(SettingsFragment_.builder().build(),
                    MainActivity.ScreenVariant.SETTINGS,
                    "settings");
        }
    }

    public void gotoSearchMembersScreen(DeepLinkingDataModel deepLinkingModel) {
        String tag;
        // The tag depends on the user's default screen: "like_or_not" puts member search under
        // "search", anything else treats it as "main_fragment".
        if(userCommand.getAppDefaultScreen().equals("like_or_not")){
            tag = "search";
        } else {
            tag = "main_fragment";
        }

        MembersListFragment_ searchFragment = (MembersListFragment_) mainActivity.getSupportFragmentManager()
                .findFragmentByTag(tag);
        if (searchFragment != null) {
            // The deep-link data is handed over before popping, so the fragment already holds it
            // when it returns to the top.
            searchFragment.setDeepLinking(deepLinkingModel);
            if(tag.equals("main_fragment")){
                // Under "main_fragment" the search list is the root screen, so clearing the whole
                // back stack inclusively returns to it; under "search" only the entries above that
                // tag are popped.
                mainActivity.getSupportFragmentManager().popBackStack(null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {
                mainActivity.getSupportFragmentManager().popBackStack(tag, 0);
            }

        } else {
            mainActivity.changeFragment(MembersListFragment_.builder().deepLinkingDataModel(deepLinkingModel)
                            .build(),
                    MainActivity.ScreenVariant.SEARCH,
                    tag);
        }
    }

    public void gotoMyProfileScreen() {
        MyProfileFragment_ searchFragment = (MyProfileFragment_) mainActivity.getSupportFragmentManager()
                .findFragmentByTag("profile");
        if (searchFragment != null) {
            mainActivity.getSupportFragmentManager().popBackStack("profile", 0);
        } else {
            mainActivity.changeFragment(MyProfileFragment_.builder().build(),
                    MainActivity.ScreenVariant.PROFILE,
                    "profile");
        }
    }

    /**
     * Pops the whole back stack back to the root screen
     */
    public void gotoRootScreen() {
        mainActivity.getSupportFragmentManager().popBackStack(null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void gotoMessagesScreen(User contactUser) {
        // Two overloads open the chat either from a full User object or from a bare member id;
        // neither adds a task flag.
        ChatActivity_
                .intent(mainActivity)
                .contactUser(contactUser)
                .start();
    }

    public void gotoMessagesScreen(int memberId) {
        ChatActivity_
                .intent(mainActivity)
                .memberId(memberId)
                .start();
    }

    /**
     * Dismisses every dialog fragment currently attached to the activity
     */
    public void dismissAllDialogs() {
        List<Fragment> fragmentList = mainActivity.getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof DialogFragment) {
                DialogFragment df = (DialogFragment) fragment;
                // dismissAllowingStateLoss avoids the IllegalStateException that dismiss would
                // throw once the activity has saved its state, at the cost of that dismissal not
                // being recorded in the saved state.
                df.dismissAllowingStateLoss();
            }
        }
    }
}
