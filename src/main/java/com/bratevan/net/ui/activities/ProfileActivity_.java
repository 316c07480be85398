/*
 * Wires up a ProfileActivity using AndroidAnnotations. Before the base onCreate it creates the
 * helper, adapter and ads instances and reads the contact user, member id and user name from the
 * intent. After setContentView, onViewChanged binds the views and click listeners and then calls
 * ready(). It also inflates the profile menu and routes menu items and activity results. A double
 * like is delayed 2000 ms on the UI thread. IntentBuilder_ builds the Intent whose extra keys
 * match the ones injectExtras_ reads.
 */
package com.bratevan.net.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bratevan.net.R;
import com.bratevan.net.adapters.LoopPhotoAdapter_;
import com.bratevan.net.adapters.MembersCarouselAdapter_;
import com.bratevan.net.adapters.ProfileGiftsAdapter_;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.presentation.common.AdWrapperView;
import com.bratevan.net.ui.views.HorizontalMembersCarouselView;
import com.bratevan.net.ui.views.IconButton;
import com.bratevan.net.ui.views.ParamsProfileView;
import com.bratevan.net.ui.views.PhotoCarouselView;
import com.bratevan.net.ui.views.PollsProfileView;
import com.bratevan.net.ui.views.VerificationProfileView;
import com.bratevan.net.utils.command.AdsCommand_;
import com.bratevan.net.utils.helpers.AdsHelper_;
import com.bratevan.net.utils.helpers.DialogHelper_;
import com.bratevan.net.utils.helpers.ProfileActivityHelper_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class ProfileActivity_
    extends ProfileActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The constants hold the extra keys; injectExtras_ and IntentBuilder_ use the same strings
     * literally.
     */
    public final static String CONTACT_USER_EXTRA = "contactUser";

    public final static String MEMBER_ID_EXTRA = "memberId";

    public final static String USER_NAME_EXTRA = "userName";

    /**
     * @see org.androidannotations.api.view.OnViewChangedNotifier
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers this activity with the current notifier, so it has to run between the
        // swap and the restore. That way only onViewChangedNotifier_ triggers onViewChanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The base onCreate sees all helpers and extras already set, and readyExtra() has already
        // been called.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This goes through the overridden setContentView, so the view binding and ready() happen
        // after the base onCreate.
        setContentView(R.layout.activity_profile);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Unlike the poll screen, nothing is restored from savedInstanceState here. Every field set
     * here is rebuilt from the intent and the getInstance_ calls on each creation.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        profileActivityHelper = ProfileActivityHelper_.getInstance_(this);
        loopPhotoAdapter = LoopPhotoAdapter_.getInstance_(this);
        profileGiftsAdapter = ProfileGiftsAdapter_.getInstance_(this);
        membersCarouselAdapter = MembersCarouselAdapter_.getInstance_(this);
        dialogHelper = DialogHelper_.getInstance_(this);
        adsCommand = AdsCommand_.getInstance_(this);
        adsHelper = AdsHelper_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after the view hierarchy exists, so lookups in onViewChanged can
        // find the views. Any later setContentView call binds the views and listeners again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ProfileActivity_ .IntentBuilder_ intent(Context context) {
        return new ProfileActivity_ .IntentBuilder_(context);
    }

    public static ProfileActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new ProfileActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the current layout lacks that id. The listener blocks below
        // check for this.
        mainContentView = hasViews.internalFindViewById(R.id.main_content);
        appBarLayout = hasViews.internalFindViewById(R.id.appbar);
        collapsingToolbarLayout = hasViews.internalFindViewById(R.id.collapsing_toolbar);
        toolbar = hasViews.internalFindViewById(il.co.dateland.R.id.toolbar);
        noAvatarImage = hasViews.internalFindViewById(R.id.no_avatar_image);
        gradientImage = hasViews.internalFindViewById(R.id.gradient);
        photoCarouselView = hasViews.internalFindViewById(R.id.photo_carousel_view);
        nestedScrollView = hasViews.internalFindViewById(R.id.nested_scroll_view);
        profileLayout = hasViews.internalFindViewById(R.id.profile_layout);
        blockLayout = hasViews.internalFindViewById(R.id.block_layout);
        blockTitleText = hasViews.internalFindViewById(R.id.block_title_text);
        blockMessageText = hasViews.internalFindViewById(R.id.block_message_text);
        blockActionButton = hasViews.internalFindViewById(R.id.block_action_button);
        contentLayout = hasViews.internalFindViewById(R.id.content_layout);
        firstInfoLayout = hasViews.internalFindViewById(R.id.first_info_layout);
        horoscopeText = hasViews.internalFindViewById(R.id.horoscope_text);
        distanceText = hasViews.internalFindViewById(R.id.distance_text);
        locationText = hasViews.internalFindViewById(R.id.location_text);
        isOnlineText = hasViews.internalFindViewById(R.id.is_online_text);
        favoriteButton = hasViews.internalFindViewById(R.id.favorite_button);
        likeButton = hasViews.internalFindViewById(R.id.like_button);
        adWrapperTop = hasViews.internalFindViewById(R.id.ad_wrapper_top);
        adWrapperBottom = hasViews.internalFindViewById(R.id.ad_wrapper_bottom);
        giftsRecyclerView = hasViews.internalFindViewById(R.id.gifts_recycler_view);
        giftsLayout = hasViews.internalFindViewById(R.id.gifts_layout);
        sendGiftButton = hasViews.internalFindViewById(R.id.send_gift_button);
        verificationLayout = hasViews.internalFindViewById(R.id.verification_layout);
        aboutYourselfLayout = hasViews.internalFindViewById(R.id.about_yourself_layout);
        searchCriteriaLayout = hasViews.internalFindViewById(R.id.search_criteria_layout);
        gayLifeStyleLayout = hasViews.internalFindViewById(R.id.gay_life_style_layout);
        personalLayout = hasViews.internalFindViewById(R.id.personal_layout);
        appearanceLayout = hasViews.internalFindViewById(R.id.appearance_layout);
        countryLayout = hasViews.internalFindViewById(R.id.country_layout);
        habitsLayout = hasViews.internalFindViewById(R.id.habits_layout);
        hobbiesLayout = hasViews.internalFindViewById(R.id.hobbies_layout);
        extraLayout = hasViews.internalFindViewById(R.id.extra_layout);
        pollsLayout = hasViews.internalFindViewById(R.id.polls_layout);
        memberIsBoldTitleView = hasViews.internalFindViewById(R.id.member_is_bold_title_layout);
        memberIsBoldTitleText = hasViews.internalFindViewById(R.id.member_is_bold_title_text);
        writeMessageButton = hasViews.internalFindViewById(R.id.write_message_button);
        shareButton = hasViews.internalFindViewById(R.id.share_button);
        horizontalMembersCarouselView = hasViews.internalFindViewById(R.id.horizontal_members_carousel_view);
        // A listener is attached only when the view exists. Each one forwards the tap to a
        // base-class method.
        if (locationText!= null) {
            locationText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ProfileActivity_.this.showFullLocation();
                }

            }
            );
        }
        if (favoriteButton!= null) {
            favoriteButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ProfileActivity_.this.switchFavorites();
                }

            }
            );
        }
        if (likeButton!= null) {
            likeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ProfileActivity_.this.switchLike();
                }

            }
            );
        }
        if (writeMessageButton!= null) {
            writeMessageButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ProfileActivity_.this.writeMessage();
                }

            }
            );
        }
        if (sendGiftButton!= null) {
            sendGiftButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ProfileActivity_.this.sendGift();
                }

            }
            );
        }
        if (shareButton!= null) {
            shareButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The share button calls shareWhatsAppMessage.
                    ProfileActivity_.this.shareWhatsAppMessage();
                }

            }
            );
        }
        if (memberIsBoldTitleView!= null) {
            memberIsBoldTitleView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ProfileActivity_.this.boldMember();
                }

            }
            );
        }
        // ready() runs after every view field is assigned and every listener is attached.
        ready();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated before super, so the base implementation receives an already-filled
        // menu. Its return value decides whether the menu is shown.
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's home button calls back() and consumes the event. action_item calls
        // actionItem(). Any other item goes to the base class.
        if (itemId == android.R.id.home) {
            back();
            return true;
        }
        if (itemId == R.id.action_item) {
            actionItem();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("contactUser")) {
                contactUser = Parcels.unwrap(extras_.getParcelable("contactUser"));
            }
            if (extras_.containsKey("memberId")) {
                // memberId is read as a Serializable and cast to Integer, which matches the
                // Integer that IntentBuilder_.memberId stores.
                memberId = ((Integer) extras_.getSerializable("memberId"));
            }
            if (extras_.containsKey("userName")) {
                userName = extras_.getString("userName");
            }
        }
        // readyExtra() runs even when the extras are null or some keys are missing, so it has to
        // cope with unset fields. setIntent calls it again for each new intent.
        readyExtra();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras and calls readyExtra() again. A field whose key is missing from the
        // new intent keeps its earlier value.
        injectExtras_();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 is handled: its result code goes to finishMessageActivity. Every
        // other code is ignored after the base class has seen it.
        switch (requestCode) {
            case 0:
                finishMessageActivity(resultCode);
                break;
            default:
                break;
        }
    }

    @Override
    void onDoubleLikeWithDelay() {
        // Posts the base implementation to the UI thread 2000 ms later and returns at once. Each
        // call schedules its own delayed run.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // ProfileActivity_.super names the base version. Calling the method on this would
                // reach this override and schedule it again instead of running it.
                ProfileActivity_ .super.onDoubleLikeWithDelay();
            }
        }, 2000L);
    }

    /**
     * Fluent builder for the Intent that opens the profile screen, started from either a Context
     * or a support Fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ProfileActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, ProfileActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ProfileActivity_ .class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment_!= null) {
                // The fragment starts the activity with lastOptions, so the result comes back to
                // the fragment.
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A context that is not an Activity cannot get a result, so requestCode is not
                    // used.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public ProfileActivity_ .IntentBuilder_ contactUser(User contactUser) {
            // The User is wrapped with Parceler; injectExtras_ unwraps it with Parcels.unwrap.
            return super.extra("contactUser", Parcels.wrap(contactUser));
        }

        public ProfileActivity_ .IntentBuilder_ memberId(Integer memberId) {
            // The boxed Integer is stored as a Serializable extra, which is how injectExtras_
            // reads it back.
            return super.extra("memberId", memberId);
        }

        public ProfileActivity_ .IntentBuilder_ userName(String userName) {
            return super.extra("userName", userName);
        }

    }

}
