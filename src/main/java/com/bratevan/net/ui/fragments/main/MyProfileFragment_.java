package com.bratevan.net.ui.fragments.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bratevan.net.R;
import com.bratevan.net.adapters.LoopPhotoAdapter_;
import com.bratevan.net.adapters.ProfileGiftsReceivedAdapter_;
import com.bratevan.net.ui.views.MyProfileControlView;
import com.bratevan.net.ui.views.ParamsProfileView;
import com.bratevan.net.ui.views.PhotoCarouselView;
import com.bratevan.net.ui.views.VerificationProfileView;
import com.bratevan.net.utils.command.UserCommand_;
import com.bratevan.net.utils.helpers.DialogHelper_;
import com.bratevan.net.utils.helpers.ProfileActivityHelper_;
import com.bratevan.net.utils.prefs.UserPreferences_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Profile screen fragment that injects helpers, reads arguments, binds views and click handlers,
 * and moves showBuy and onRefresh onto other threads.
 */
public final class MyProfileFragment_
    extends MyProfileFragment
    implements HasViews, OnViewChangedListener
{

    public final static String START_SEARCH_CRITERIA_ARG = "startSearchCriteria";
    public final static String MESSAGE_EXTRA = "message";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this fragment's notifier so the listener registration inside init_ lands here,
        // then restore the previous one so an enclosing component keeps its own. init_ runs before
        // super.onCreate so injected fields and arguments are already set when the base onCreate
        // runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which is why every lookup in
        // onViewChanged is null-checked.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the base class wins. fragment_my_profile is inflated only when it
        // returns null. attachToRoot is false because the fragment manager attaches the view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_my_profile, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Drop every view reference so a fragment kept on the back stack does not hold the
        // destroyed hierarchy. They are bound again in onViewChanged when a new view is created.
        super.onDestroyView();
        contentView_ = null;
        coordinatorLayout = null;
        appBarLayout = null;
        noAvatarImage = null;
        photoCarouselView = null;
        gradientImage = null;
        photoCounterText = null;
        collapsingToolbarLayout = null;
        nestedScrollView = null;
        avatarImage = null;
        myProfileControlView = null;
        horoscopeText = null;
        locationText = null;
        verificationLayout = null;
        aboutYourselfLayout = null;
        searchCriteriaLayout = null;
        gayLifeStyleLayout = null;
        personalLayout = null;
        appearanceLayout = null;
        countryLayout = null;
        habitsLayout = null;
        hobbiesLayout = null;
        extraLayout = null;
    }

    /**
     * Called from onCreate, where the activity is attached, so getActivity() feeds each helper the
     * hosting activity.
     */
    private void init_(Bundle savedInstanceState) {
        userPreferences = new UserPreferences_(getActivity());
        // This registers on the notifier swapped in by onCreate, so onViewChanged fires from this
        // fragment's onViewCreated.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        userCommand = UserCommand_.getInstance_(getActivity());
        dialogHelper = DialogHelper_.getInstance_(getActivity());
        profileActivityHelper = ProfileActivityHelper_.getInstance_(getActivity());
        loopPhotoAdapter = LoopPhotoAdapter_.getInstance_(getActivity());
        profileGiftsAdapter = ProfileGiftsReceivedAdapter_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens after the base onViewCreated, so the base cannot rely on these fields
        // during that call.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        coordinatorLayout = hasViews.internalFindViewById(R.id.main_content);
        appBarLayout = hasViews.internalFindViewById(R.id.appbar);
        noAvatarImage = hasViews.internalFindViewById(R.id.no_avatar_image);
        photoCarouselView = hasViews.internalFindViewById(R.id.photo_carousel_view);
        gradientImage = hasViews.internalFindViewById(R.id.gradient);
        photoCounterText = hasViews.internalFindViewById(R.id.photo_counter_text);
        collapsingToolbarLayout = hasViews.internalFindViewById(R.id.collapsing_toolbar);
        nestedScrollView = hasViews.internalFindViewById(R.id.nested_scroll_view);
        avatarImage = hasViews.internalFindViewById(R.id.avatar_image);
        myProfileControlView = hasViews.internalFindViewById(R.id.my_profile_control_view);
        horoscopeText = hasViews.internalFindViewById(R.id.horoscope_text);
        locationText = hasViews.internalFindViewById(R.id.location_text);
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
        // Each action has two targets, a button and its matching view_back view, and both call the
        // same method. An id absent from the layout just leaves that action unbound.
        View view_balance_button = hasViews.internalFindViewById(R.id.balance_button);
        View view_view_back_balance = hasViews.internalFindViewById(R.id.view_back_balance);
        View view_buy_abonement_button = hasViews.internalFindViewById(R.id.buy_abonement_button);
        View view_view_back_subscription = hasViews.internalFindViewById(R.id.view_back_subscription);
        View view_search_position_button = hasViews.internalFindViewById(R.id.search_position_button);
        View view_view_back_search_position = hasViews.internalFindViewById(R.id.view_back_search_position);
        View view_member_bold_button = hasViews.internalFindViewById(R.id.member_bold_button);
        View view_view_back_member_bold = hasViews.internalFindViewById(R.id.view_back_member_bold);
        View view_member_invisible_button = hasViews.internalFindViewById(R.id.member_invisible_button);
        View view_view_back_member_invisible = hasViews.internalFindViewById(R.id.view_back_member_invisible);
        View view_avatar_change_image = hasViews.internalFindViewById(R.id.avatar_change_image);
        if (view_balance_button!= null) {
            view_balance_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyProfileFragment_.this.showBuy();
                }

            }
            );
        }
        if (view_view_back_balance!= null) {
            view_view_back_balance.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyProfileFragment_.this.showBuy();
                }

            }
            );
        }
        if (view_buy_abonement_button!= null) {
            view_buy_abonement_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyProfileFragment_.this.showBuyAbonement();
                }

            }
            );
        }
        if (view_view_back_subscription!= null) {
            view_view_back_subscription.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyProfileFragment_.this.showBuyAbonement();
                }

            }
            );
        }
        if (view_search_position_button!= null) {
            view_search_position_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyProfileFragment_.this.topMember();
                }

            }
            );
        }
        if (view_view_back_search_position!= null) {
            view_view_back_search_position.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyProfileFragment_.this.topMember();
                }

            }
            );
        }
        if (view_member_bold_button!= null) {
            view_member_bold_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyProfileFragment_.this.boldMember();
                }

            }
            );
        }
        if (view_view_back_member_bold!= null) {
            view_view_back_member_bold.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyProfileFragment_.this.boldMember();
                }

            }
            );
        }
        if (view_member_invisible_button!= null) {
            view_member_invisible_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyProfileFragment_.this.invisibleMember();
                }

            }
            );
        }
        if (view_view_back_member_invisible!= null) {
            view_view_back_member_invisible.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyProfileFragment_.this.invisibleMember();
                }

            }
            );
        }
        if (view_avatar_change_image!= null) {
            view_avatar_change_image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyProfileFragment_.this.goToMyPhotos();
                }

            }
            );
        }
        // ready() is called last, after all fields and click listeners are bound, so it can use
        // any of them. Each new view calls it again.
        ready();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // The field is overwritten only when the key is present. Otherwise it keeps its
            // declared value, including when there are no arguments at all.
            if (args_.containsKey(START_SEARCH_CRITERIA_ARG)) {
                startSearchCriteria = args_.getBoolean(START_SEARCH_CRITERIA_ARG);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case  1653 :
                // Only this request code is handled. A missing intent or missing extras becomes an
                // empty Bundle, so onResultConfirmPhone gets a null message instead of a
                // NullPointerException.
                Bundle extras = (((data == null)||(data.getExtras() == null))?new Bundle():data.getExtras());
                String message = extras.getString(MyProfileFragment_.MESSAGE_EXTRA);
                onResultConfirmPhone(resultCode, message);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The base onRefresh runs on the UI thread after a 200 ms delay rather than immediately.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                MyProfileFragment_.super.onRefresh();
            }

        }
, 200);
    }

    @Override
    void showBuy() {
        // The base showBuy runs on a background thread, so anything it does with views must be
        // posted back to the UI thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                // Throwables are passed to the default uncaught handler, so a failure off the main
                // thread is reported instead of vanishing with the task.
                try {
                    MyProfileFragment_.super.showBuy();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MyProfileFragment_.FragmentBuilder_, MyProfileFragment>
    {


        @Override
        public MyProfileFragment build() {
            MyProfileFragment_ fragment_ = new MyProfileFragment_();
            // The arguments collected by the builder methods become the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stored under the key that injectFragmentArguments_ reads back during onCreate.
         */
        public MyProfileFragment_.FragmentBuilder_ startSearchCriteria(boolean startSearchCriteria) {
            args.putBoolean(START_SEARCH_CRITERIA_ARG, startSearchCriteria);
            return this;
        }

    }

}
