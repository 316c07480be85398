/*
 * Shows a single poll, with its photo and title in a collapsing app bar, the answer list, a
 * carousel of matched members, a loading indicator and an error placeholder. The presenter drives
 * the screen through the PollDetailsView callbacks showLoading, hideLoading, showPollData,
 * showMatches and showError. User actions such as answering, hiding, moving to the next poll,
 * removing an answer or multi-tapping the matches view call back into the presenter and then reset
 * the layout. The subclass fills the views, adapters and pollData before it calls initViews. Two
 * flags are shared across the callbacks: isLoading blocks clicks while a load runs, and noFill
 * blocks dragging the app bar after an error.
 */
package com.bratevan.net.presentation.main.polls;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import coil.Coil;
import coil.request.ImageRequest;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.github.terrakok.cicerone.Router;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.adapters.MembersCarouselAdapter;
import com.bratevan.net.adapters.PollAnswersAdapter;
import com.bratevan.net.mvp.presenters.polls.PollDetailsPresenter;
import com.bratevan.net.mvp.views.polls.PollDetailsView;
import com.bratevan.net.presentation.main.Screens;
import com.bratevan.net.ui.views.EmptyListPlaceholderView;
import com.bratevan.net.ui.views.ListViewHolderWrapper;
import com.bratevan.net.ui.views.PollAnswerMatchesView;
import com.bratevan.net.ui.views.temporary_fixes.NestedScrollViewClickFixed;

import belrevia.core.utils.domain.models.my_profile.User;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase;
import belrevia.core.utils.presentation.common.MvpAppCompatFragment;
import belrevia.core.utils.presentation.common.ViewHelper;
import belrevia.core.utils.presentation.common.profile.ProfileInitialData;
import belrevia.core.utils.rest.models.memberpolls.Answer;
import belrevia.core.utils.rest.models.memberpolls.MatchMembersModel;
import belrevia.core.utils.rest.models.memberpolls.PollData;
import belrevia.core.utils.rest.models.memberpolls.PollModel;

import org.androidannotations.annotations.EFragment;

@EFragment
public class PollDetailsFragment extends MvpAppCompatFragment implements PollDetailsView {

    private static final String TAG = "PollDetailsFragment";

    /**
     * Filled by PollDetailsFragment_.initializeFragment before any view setup runs.
     */
    PollAnswersAdapter answersAdapter;

    MembersCarouselAdapter membersAdapter;

    /**
     * Starts from the fragment arguments and may be null. showPollData replaces it with the poll
     * currently shown.
     */
    PollData pollData;

    boolean alreadyAnswered;

    Router router;

    Toolbar toolbar;

    AppBarLayout appBar;

    CollapsingToolbarLayout collapsingToolbar;

    ConstraintLayout collapseContentLayout;

    NestedScrollViewClickFixed nestedScrollView;

    RelativeLayout rootScrollingLayout;

    DotProgressBar dotProgressBar;

    AppCompatImageView pollPhotoImage;

    TextView pollTitleText;

    com.bratevan.net.ui.views.PollDetailsView pollDetailsView;

    PollAnswerMatchesView pollAnswerMatchesView;

    EmptyListPlaceholderView emptyPlaceholderView;

    /**
     * Assigned by the presenter binder's bind method, so it is non-null by the time the view
     * callbacks run.
     */
    PollDetailsPresenter presenter;

    /**
     * Mirrors the last setLoading call. The answer, hide and next-poll handlers ignore taps while
     * it is true.
     */
    boolean isLoading;

    /**
     * Set to true only in showError and never cleared here. The subclass saves and restores it
     * across recreation, and the app bar drag callback refuses drags while it is true.
     */
    boolean noFill;

    /**
     * Called through the binder's providePresenter. It builds the presenter on the polls
     * repository held by the application singleton.
     */
    public PollDetailsPresenter createPresenter() {

        return new PollDetailsPresenter(BrateVanApplication.getInstance().getPollsRepository());
    }

    @Override

    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        // The router comes from the application's component and serves both back navigation and
        // opening profiles.
        router = BrateVanApplication.getInstance().getComponentsHolder().getComponent().getRouter();

    }

    /**
     * Called once the views are found. The value from the matches view is handed to the presenter
     * before the first loadPoll call.
     */
    void initViews() {

        setupToolbar();
        setupAppBar();
        setupEmptyPlaceholder();

        presenter.setCountChildVisible(pollAnswerMatchesView.getCountChildVisible() );

        // With arguments, the photo and title appear at once and loadPoll receives the poll id and
        // voted flag. Without arguments, loadPoll is called with two nulls and false.
        if (pollData != null) {
            loadPollPhoto(pollData.getPollPhoto());
            pollTitleText.setText(pollData.getPollTitle());
            presenter.loadPoll(pollData.getPollId(), null, pollData.isVoted());

        } else {
            presenter.loadPoll(null, null, false);
        }

        // Repeated taps on the matches view reload the poll currently shown.
        this.pollAnswerMatchesView.setOnMultiClickListener(
                this::reloadPoll
        );

    }

    private void reloadPoll() {
        // Reloads the current poll id with true as the third argument, then scrolls back to the
        // top and expands the app bar.
        presenter.loadPoll(presenter.getCurrentPollId(), null, true);
        resetLayout();
    }

    void setupToolbar() {

        // The title is a TextView inside the toolbar's own layout, not the toolbar's built-in
        // title.
        TextView titleText = toolbar.findViewById(il.co.dateland.R.id.title_toolbar);
        titleText.setText(getString(il.co.dateland.R.string.polls_details_toolbar_title));
        toolbar.setNavigationIcon(belrevia.core.utils.R.drawable.ic_back_white_gt);
        toolbar.setNavigationOnClickListener(this::navigateBack);
    }

    /**
     * Centers the dots vertically between the top of rootScrollingLayout and the bottom of the
     * screen. For example, with a 2000 px screen, the layout at y 800 and a bar 60 px high, the
     * space is 2000 - 800 - 5 = 1195 and the top margin is (1195 - 60) / 2 = 567.
     */
    void positionProgressBar() {

        rootScrollingLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {

                        // The subclass nulls this field in onDestroyView, so a layout pass after
                        // that does nothing and leaves the listener registered.
                        if (rootScrollingLayout != null) {

                            int[] coords = new int[2];
                            rootScrollingLayout.getLocationOnScreen(coords);

                            int rootViewCoordY = coords[1];
                            int windowHeight = ViewHelper.getScreenHeight(BrateVanApplication_.getInstance());

                            int availableHeight = windowHeight - rootViewCoordY - 5;

                            // Assumes the bar sits in a RelativeLayout and has an exact height in
                            // its layout params, since that height enters the margin math.
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dotProgressBar.getLayoutParams();
                            layoutParams.topMargin = (availableHeight - layoutParams.height) / 2;
                            dotProgressBar.setLayoutParams(layoutParams);

                            // Removing the listener makes the centering run only once, on the
                            // first layout where the view exists.
                            rootScrollingLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                }
        );
    }

    @Override
    public void onDataEmpty() {

    }

    /**
     * Centers the placeholder in the screen height minus the status bar and action bar heights.
     * The listener is removed only on success, so a failed pass is retried on the next layout.
     */
    void setupEmptyPlaceholder() {

        emptyPlaceholderView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {

                        try {

                            // requireContext throws IllegalStateException when the fragment is not
                            // attached; the catch below absorbs that.
                            int contentHeight =
                                    ViewHelper.getScreenHeight(requireContext()) -
                                            ViewHelper.getStatusBarHeight(requireContext()) -
                                            ViewHelper.getActionBarHeight(requireContext());

                            int placeholderHeight = emptyPlaceholderView.getMeasuredHeight();

                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) emptyPlaceholderView.getLayoutParams();
                            // For example, a 2000 px screen with an 80 px status bar and a 160 px
                            // action bar gives 1760 px of content. A 400 px placeholder then gets
                            // a top margin of (1760 - 400) / 2 = 680.
                            layoutParams.topMargin = (contentHeight - placeholderHeight) / 2;
                            emptyPlaceholderView.setLayoutParams(layoutParams);

                            emptyPlaceholderView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }

    private void navigateBack(View v) {
        router.exit();
    }

    void setupAppBar() {

        // Suppress drag to the top on AppBar
        if (appBar.getLayoutParams() != null) {

            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
            // Replaces the app bar's behavior with a fresh one. Its drag callback allows a drag
            // only while the scroll view can still scroll down and no error has been shown.
            AppBarLayout.Behavior appBarLayoutBehavior = new AppBarLayout.Behavior();
            appBarLayoutBehavior.setDragCallback(
                    new AppBarLayout.Behavior.DragCallback() {

                        @Override
                        public boolean canDrag(AppBarLayout appBarLayout) {

                            boolean canScrollBottom = nestedScrollView.canScrollVertically(1);
                            boolean isPollLoaded = !noFill;

                            return (canScrollBottom && isPollLoaded);
                        }
                    }
            );
            layoutParams.setBehavior(appBarLayoutBehavior);
        }

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // verticalOffset runs from 0 when expanded to minus the scroll range when
                // collapsed. With a range of 300 and an offset of -150, the alpha is 1 - (-150 /
                // -300) = 0.5, and it reaches 0 when fully collapsed.
                float offsetMax = -appBarLayout.getTotalScrollRange();
                pollTitleText.setAlpha(1 - verticalOffset / offsetMax);
            }
        });

        // Sets the collapsing toolbar's height to the measured height of its content once. Only
        // after that does it place the progress bar, because the bar's centering reads the
        // on-screen position of the scrolling layout, which depends on the app bar height.
        collapseContentLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {

                        try {
                            int collapseContentHeight = collapseContentLayout.getMeasuredHeight();

                            ViewGroup.LayoutParams layoutParams = collapsingToolbar.getLayoutParams();
                            layoutParams.height = collapseContentHeight;
                            collapsingToolbar.setLayoutParams(layoutParams);

                            collapseContentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                            positionProgressBar();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
        );
    }

    /**
     * Run after every user action: it refreshes the carousel, scrolls to the top and expands the
     * app bar without animation.
     */
    private void resetLayout() {

        pollAnswerMatchesView.refreshCarousel();
        nestedScrollView.fullScroll(View.FOCUS_UP);
        nestedScrollView.scrollTo(0, 0);

        appBar.setExpanded(true, false);
    }

    /**
     * Loads the photo into a square as wide as the screen, with a 300 ms crossfade. enqueue
     * returns at once and the image arrives later.
     */
    private void loadPollPhoto(String pollPhoto) {

        int size = ViewHelper.getScreenWidth(requireContext());

        Coil.imageLoader(requireContext()).enqueue(new ImageRequest.Builder(requireContext())
                .data(pollPhoto)
                .target(pollPhotoImage)
                .size(size, size)
                .crossfade(300)
                .build()
        );
    }

    /**
     * Passing false only hides the dots and clears the flag. The views hidden on true come back
     * only through showPollData and showMatches.
     */
    private void setLoading(boolean isLoading) {

        this.isLoading = isLoading;

        dotProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);

        if (isLoading) {
            pollDetailsView.setVisibility(View.INVISIBLE);
            // The title is cleared only when the presenter has a current poll id. Otherwise the
            // title set in initViews stays.
            if (presenter.getCurrentPollId() != null) {
                pollTitleText.setText(null);
            }
            pollAnswerMatchesView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        setLoading(true);
    }

    @Override
    public void showPollData(final PollModel pollModel) {

        // The answers are set on the adapter before it is attached to the view.
        answersAdapter.setItems(pollModel.getAnswers());

        pollDetailsView.setVisibility(View.VISIBLE);
        pollDetailsView.setAdapter(answersAdapter);
        pollDetailsView.setVisibilityRemoveAnswerButton(pollModel.isUserAnswered());

        // Logs at error level whether the photo URL matches the previous pollData. This runs only
        // when there is a previous pollData.
        if (pollData != null)
            Log.e(TAG, "onGetPollData " + pollData.getPollPhoto().equals(pollModel.getPollData().getPollPhoto()) );

        // Stored so that later reads of pollData see the poll on screen.
        pollData = pollModel.getPollData();

        loadPollPhoto(pollModel.getPollData().getPollPhoto());
        pollTitleText.setText(pollModel.getPollData().getPollTitle());

        // The listener is replaced on each showPollData call and captures this pollModel, so every
        // action uses this poll's id.
        pollDetailsView.setClickListener(new com.bratevan.net.ui.views.PollDetailsView.ClickListener() {

            @Override
            public void onRemoveAnswer() {

                // Unlike hide and next poll, this runs even while isLoading is true.
                presenter.removeAnswer(pollModel.getPollData().getPollId());
                resetLayout();

            }

            @Override
            public void onHide() {

                if (!isLoading) {
                    // Hiding is sent to the presenter as answerPoll with answer id 0.
                    presenter.answerPoll(0);
                    resetLayout();
                }
            }

            @Override
            public void onNextPoll() {

                if (!isLoading) {
                    // Asks for a poll with a null id, passing the current poll's id as the second
                    // argument.
                    presenter.loadPoll(null, pollModel.getPollData().getPollId(), false);
                    resetLayout();
                }
            }
        });

        answersAdapter.setClickListener(new ViewHolderWrapperBase.ClickListener() {

            @Override
            public void onItemClick(final int position, final View view) {

                if (!isLoading) {

                    // The answer is looked up by adapter position and cast to Answer, and its id
                    // is sent to the presenter.
                    final Answer answer = (Answer) answersAdapter.getItem(position);
                    presenter.answerPoll(answer.getAnswerId());

                    resetLayout();
                }
            }

            @Override
            public boolean onItemLongClick(final int position, final View view) {

                return false;
            }
        });
    }

    @Override
    public void showError(String title, String message) {

        // Turns off nested scrolling and sets noFill, so the app bar stays collapsed below and
        // cannot be dragged open.
        ViewCompat.setNestedScrollingEnabled(nestedScrollView, false);
        noFill = true;

        pollAnswerMatchesView.refreshCarousel();

        nestedScrollView.fullScroll(View.FOCUS_UP);
        nestedScrollView.scrollTo(0, 0);

        // false collapses the app bar, and does so without animation.
        appBar.setExpanded(false, false);

        emptyPlaceholderView.setTitle(title);
        emptyPlaceholderView.setMessage(message);
        emptyPlaceholderView.setVisibility(View.VISIBLE);

        pollDetailsView.setVisibility(View.GONE);
        pollAnswerMatchesView.setVisibility(View.GONE);
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void hideLoading() {
        setLoading(false);
    }

    @Override
    public void showMatches(final MatchMembersModel matchMembersModel, final boolean isToday) {

        // A null model hides the matches section and leaves the adapter untouched.
        if (matchMembersModel == null) {
            pollAnswerMatchesView.setVisibility(View.GONE);
            return;
        }

        pollAnswerMatchesView.setCurrent(isToday);
        pollAnswerMatchesView.setVisibility(View.VISIBLE);

        pollAnswerMatchesView.setPollTitle(matchMembersModel.getPollTitle());
        pollAnswerMatchesView.setAnswerTitle(matchMembersModel.getAnswerTitle());

        membersAdapter.setMembers(matchMembersModel.getMembers());

        // The click listener is set again on every call, reading members from the adapter at tap
        // time.
        membersAdapter.setClickListener(new ListViewHolderWrapper.ClickListener() {

            @Override
            public void onBoldTitleClick() {

            }

            @Override
            public void onItemClick(int position, View view) {

                User user = membersAdapter.getItem(position);

                // Both photo fields stay null when the member has no main photo.
                String thumbUrl = null;
                String userMainPhoto = null;
                if (user.getMainPhoto() != null) {
                    thumbUrl = user.getMainPhoto().getThumbUrl();
                    userMainPhoto = user.getMainPhoto().getPhoto();
                }

                // Opens the profile screen with the member's id, username, name, age, gender flag
                // and photo URLs.
                router.navigateTo(Screens.INSTANCE.profileScreen(new ProfileInitialData(
                        user.getMemberId(),
                        user.getUsername(),
                        user.getName(),
                        user.getAge(),
                        user.isMale(),
                        thumbUrl,
                        userMainPhoto
                )));
            }

            @Override
            public boolean onItemLongClick(int position, View view) {
                return false;
            }
        });

        // The adapter is attached only after its members and listener are set.
        pollAnswerMatchesView.setAdapter(membersAdapter);
    }
}
