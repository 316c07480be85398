/*
 * Screen for one poll: a collapsing header with photo and title, a list of answers, a carousel of
 * members who matched an answer, and placeholders for loading and not-found states. After views
 * are bound, ready() sizes the layout and asks PollDetailsPresenter for poll data. The presenter
 * replies through the PollDetailsView callbacks, which fill adapters and install click listeners
 * that send answers, skips and navigation back to it. progressMode, toggled by onShowProgress and
 * onHideProgress, blocks answer and skip clicks while a request runs, and noFill, set by
 * onNotFound, stops the app bar from being dragged.
 */
package com.bratevan.net.ui.activities;

import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.adapters.MembersCarouselAdapter;
import com.bratevan.net.adapters.PollAnswersAdapter;
import com.bratevan.net.mvp.common.MvpAppCompatActivity;
import com.bratevan.net.mvp.models.memberpolls.Answer;
import com.bratevan.net.mvp.models.memberpolls.MatchMembersModel;
import com.bratevan.net.mvp.models.memberpolls.PollData;
import com.bratevan.net.mvp.models.memberpolls.PollModel;
import com.bratevan.net.mvp.presenters.polls.PollDetailsPresenter;
import com.bratevan.net.mvp.views.polls.PollDetailsView;
import com.bratevan.net.ui.views.EmptyListPlaceholderView;
import com.bratevan.net.ui.views.ListViewHolderWrapper;
import com.bratevan.net.ui.views.PollAnswerMatchesView;
import com.bratevan.net.ui.views.ViewHolderWrapperBase;
import com.bratevan.net.ui.views.temporary_fixes.NestedScrollViewClickFixed;
import com.bratevan.net.utils.helpers.ViewHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.fragment_poll_details)
public class PollDetailsActivity extends MvpAppCompatActivity implements PollDetailsView {

    /**
     * Assigned by the MVP library through PollDetailsActivity$$PresentersBinder.
     */
    @InjectPresenter
    PollDetailsPresenter pollDetailsPresenter;

    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView pollTitleText;
    @ViewById
    SimpleDraweeView pollPhotoImage;

    @ViewById
    AppBarLayout appBarLayout;

    @ViewById
    CollapsingToolbarLayout collapsingToolbarLayout;

    @ViewById
    ConstraintLayout collapseContentLayout;
    @ViewById
    RelativeLayout rootScrollingLayout;
    @ViewById
    PollAnswerMatchesView pollAnswerMatchesView;
    @ViewById
    NestedScrollViewClickFixed nestedScrollView;
    @ViewById
    com.bratevan.net.ui.views.PollDetailsView pollDetailsView;

    @ViewById
    EmptyListPlaceholderView emptyListPlaceholderView;

    @ViewById
    DotProgressBar dotProgressBar;

    private static final String LOG_TAG = PollDetailsActivity.class.getSimpleName();


    /**
     * The poll being shown. Each onGetPollData replaces it, and the next-poll listener reads its
     * id from the model captured with it.
     */
    PollData pollData;

    PollAnswersAdapter pollAnswersAdapter;

    MembersCarouselAdapter membersCarouselAdapter;

    @AfterViews
    void ready() {
        setupToolbar();
        setupCollapsing();
        setupEmptyPlaceholder();
        // The limit is the number of carousel children the matches view reports as visible, so the
        // presenter is told how many members the screen can show.
        pollDetailsPresenter.setMatchPollsLimit(pollAnswerMatchesView.getCountChildVisible());
        // With a known poll, its photo and title appear before the request returns. Otherwise the
        // request carries no ids and voted false.
        if (pollData != null) {
            setPollPhoto(pollData.getPollPhoto());
            pollTitleText.setText(pollData.getPollTitle());
            pollDetailsPresenter.getPollData(pollData.getPollId(), null, pollData.isVoted());
        } else {
            pollDetailsPresenter.getPollData(null, null, false);
        }
        // A multi-click reloads the previous poll with voted set to true and returns the screen to
        // the top.
        pollAnswerMatchesView.setOnMultiClickListener(() -> {
            pollDetailsPresenter.getPollData(pollDetailsPresenter.getPrevPollId(), null, true);
            scrollToTop();
        });
    }


    @Override
    public void setTitle(CharSequence sequence) {
        // The text goes into the toolbar's own title view, and the built-in title is blanked so it
        // is not drawn as well. This needs toolbar to be bound, which holds when called from
        // setupToolbar.
        TextView titleView = toolbar.findViewById(R.id.title_toolbar);
        super.setTitle("");
        titleView.setText(sequence);
    }

    void setupCollapsing() {
        if (appBarLayout.getLayoutParams() != null) {
            CoordinatorLayout.LayoutParams appbarParams = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams());
            // Dragging the header is allowed only while the scroll content can still move down
            // (direction 1) and the not-found state is off.
            AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return nestedScrollView.canScrollVertically(1) && !noFill;
                }
            });
            appbarParams.setBehavior(behavior);
        }
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 down to minus the scroll range, so the ratio goes
                // from 0 to 1. Example: range 200, offset -100 gives 1 - (-100 / -200) = 0.5
                // alpha; fully collapsed gives 0.
                float totalScroll = -appBarLayout.getTotalScrollRange();
                float alpha = 1f - ((float) verticalOffset / (float) totalScroll);
                pollTitleText.setAlpha(alpha);
            }
        });

        // One-shot listener: once the header content is measured, the collapsing toolbar takes its
        // height. Removing the listener stops the next layout pass, which setLayoutParams causes,
        // from running it again. Root layout setup is chained after it so it measures with the
        // final header height.
        collapseContentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = collapseContentLayout.getMeasuredHeight();
                ViewGroup.LayoutParams layoutParams = collapsingToolbarLayout.getLayoutParams();
                layoutParams.height = height;
                collapsingToolbarLayout.setLayoutParams(layoutParams);
                collapseContentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                setupRootScrollingLayout();
            }
        });
    }

    void setupRootScrollingLayout() {

        rootScrollingLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Centres the progress bar in the screen height below the layout's top edge.
                // Example: display 1920, top at 600, so 1920 - 600 - 5 = 1315; bar height 115
                // gives a top margin of (1315 - 115) / 2 = 600.
                int[] location = new int[2];
                rootScrollingLayout.getLocationOnScreen(location);
                int y = location[1];
                int heightDisplay = ViewHelper.getHeightDisplay(BrateVanApplication_.getInstance()) - y - 5;

                RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) dotProgressBar.getLayoutParams());

                Log.e(LOG_TAG, "layoutParams.height " + layoutParams.height);

                int marginProgress = heightDisplay  - layoutParams.height;
                layoutParams.topMargin = marginProgress / 2;

                dotProgressBar.setLayoutParams(layoutParams);

                rootScrollingLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }
        });
    }

    void setupEmptyPlaceholder() {
        emptyListPlaceholderView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Centres the placeholder in the area below the status bar and toolbar. Example:
                // 1920 - 72 - 168 = 1680; placeholder height 400 gives a top margin of (1680 -
                // 400) / 2 = 640.
                final int statusBarHeight = ViewHelper.getStatusBarHeight(PollDetailsActivity.this);
                final int toolbarHeight = ViewHelper.getActionBarHeight(PollDetailsActivity.this);
                final int heightDisplay = ViewHelper.getHeightDisplay(PollDetailsActivity.this);
                final int heightView = heightDisplay - statusBarHeight - toolbarHeight;
                int h = emptyListPlaceholderView.getMeasuredHeight();
                final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) emptyListPlaceholderView.getLayoutParams();
                int marginTopCompensation = (heightView - layoutParams.height) / 2;
                layoutParams.topMargin = marginTopCompensation;
                emptyListPlaceholderView.setLayoutParams(layoutParams);
                emptyListPlaceholderView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    void setupToolbar() {
        setSupportActionBar(toolbar);
        // The action bar is checked because getSupportActionBar can return null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setTitle(getString(R.string.polls_details_toolbar_title));
    }


    private void setPollPhoto(String index) {
        int wdhPhoto = ViewHelper.getWidthDisplay(this);
        // The photo is decoded at display width on both sides, so a square request at screen width
        // bounds memory.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(index))
                .setResizeOptions(new ResizeOptions(wdhPhoto, wdhPhoto))
                .build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(pollPhotoImage.getController())
                .build();

        pollPhotoImage.getHierarchy().setFadeDuration(300);
        pollPhotoImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP);
        // Focus point (0.5, 0) keeps the top centre of the photo when FOCUS_CROP trims it.
        pollPhotoImage.getHierarchy().setActualImageFocusPoint(new PointF(0.5f, 0f));
        pollPhotoImage.setController(controller);


    }


    /**
     * progressMode gates clicks during loading; noFill is set only by onNotFound and is read by
     * the app bar drag callback.
     */
    boolean progressMode;
    boolean noFill;
    boolean alreadyAnswered;

    @Override
    public void onGetPollData(PollModel pollModel) {
        pollAnswersAdapter.setItems(pollModel.getAnswers());

        pollDetailsView.setVisibility(View.VISIBLE);

        pollDetailsView.setAdapter(pollAnswersAdapter);

        // The remove-answer button is shown only when the user has already answered this poll.
        pollDetailsView.setVisibilityRemoveAnswerButton(pollModel.isUserAnswered());

        if (pollData != null) {
            Log.e(LOG_TAG, "onGetPollData " + pollData.getPollPhoto().equals(pollModel.getPollData().getPollPhoto()));
        }
        // pollData is replaced only after the log compares the old and new photo values.
        pollData = pollModel.getPollData();
        setPollPhoto(pollModel.getPollData().getPollPhoto());
        pollTitleText.setText(pollModel.getPollData().getPollTitle());

        // The listeners capture this pollModel, so each click acts on the poll loaded with it, not
        // on a later one.
        pollDetailsView.setClickListener(new com.bratevan.net.ui.views.PollDetailsView.ClickListener() {
            @Override
            public void onHideBlockClick() {
                if (!progressMode) {
                    // Hiding the block is sent as an answer with id 0.
                    pollDetailsPresenter.saveAnswer(0);
                    scrollToTop();
                }
            }

            @Override
            public void onNextPollClick() {
                if (!progressMode) {
                    // The next poll is requested with the current poll's id as the second argument
                    // and voted false.
                    pollDetailsPresenter.getPollData(null, pollModel.getPollData().getPollId(), false);
                    scrollToTop();
                }
            }

            @Override
            public void onClickRemoveAnswerButton() {
                // Removing an answer is not gated by progressMode, unlike the other actions.
                pollDetailsPresenter.removeAnswer(pollModel.getPollData().getPollId());
                scrollToTop();
            }
        });

        pollAnswersAdapter.setClickListener(new ViewHolderWrapperBase.ClickListener() {
            @Override
            public void onItemClicked(int position, View view) {
                if (!progressMode) {
                    Answer answer = pollAnswersAdapter.getItem(position);
                    // The tapped row's answer id is saved, and the screen returns to the top.
                    pollDetailsPresenter.saveAnswer(answer.getAnswerId());
                    scrollToTop();
                }
            }

            @Override
            public boolean ontItemLongClicked(int position, View view) {
                return false;
            }
        });

    }

    private void scrollToTop() {
        // Resets the carousel, both scroll positions and the app bar so a new poll starts fully
        // expanded, without animation.
        pollAnswerMatchesView.scrollToTop();
        nestedScrollView.fullScroll(View.FOCUS_UP);
        nestedScrollView.scrollTo(0, 0);
        appBarLayout.setExpanded(true, false);
    }

    private void setProgressMode(boolean b) {
        progressMode = b;
        // Turning progress off only hides the bar; the details view becomes visible again in
        // onGetPollData.
        dotProgressBar.setVisibility(b ? View.VISIBLE : View.GONE);
        if (b) {
            // INVISIBLE, not GONE, keeps the details' space in the layout while loading.
            pollDetailsView.setVisibility(View.INVISIBLE);
            if (pollDetailsPresenter.getPrevPollId() != null) {
                // The title is cleared only when the presenter has a previous poll id.
                pollTitleText.setText(null);
            }
            pollAnswerMatchesView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetPollMatchesData(MatchMembersModel matchMembersData, boolean matchable) {

        // With no match data the carousel is hidden. Otherwise it is refilled and shown with the
        // poll and answer titles.
        if (matchMembersData == null) {
            pollAnswerMatchesView.setVisibility(View.GONE);
        } else {
            pollAnswerMatchesView.setCurrent(matchable);

            pollAnswerMatchesView.setVisibility(View.VISIBLE);
            pollAnswerMatchesView.setPollTitle(matchMembersData.getPollTitle());
            pollAnswerMatchesView.setAnswerTitle(matchMembersData.getAnswerTitle());

            membersCarouselAdapter.replaceAll(matchMembersData.getMatchMembers());
            membersCarouselAdapter.setClickListener(new ListViewHolderWrapper.ClickListener() {
                @Override
                public void onItemClicked(int position, View view) {
                    // Tapping a member opens their profile in a new task.
                    ProfileActivity_
                            .intent(PollDetailsActivity.this)
                            .contactUser(membersCarouselAdapter.getItem(position))
                            .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .start();
                }

                @Override
                public boolean ontItemLongClicked(int position, View view) {
                    return false;
                }

                @Override
                public void onMemberIsBoldClick() {

                }


            });
            pollAnswerMatchesView.setAdapter(membersCarouselAdapter);
        }


    }

    @Override
    public void onShowProgress() {
        setProgressMode(true);
    }

    @Override
    public void onHideProgress() {
        setProgressMode(false);
    }

    @Override
    public void onShowError(String errorMessage) {

    }

    @Override
    public void onHideError() {

    }

    @Override
    public void onNotFound(String title, String message) {
        // The not-found state disables nested scrolling and sets noFill, which the drag callback
        // reads. Once set, noFill stays true for this activity instance. The header is collapsed,
        // the placeholder shows the given title and message, and the details and carousel are
        // removed from layout.
        ViewCompat.setNestedScrollingEnabled(nestedScrollView, false);
        noFill = true;
        pollAnswerMatchesView.scrollToTop();
        nestedScrollView.fullScroll(View.FOCUS_UP);
        nestedScrollView.scrollTo(0, 0);
        appBarLayout.setExpanded(false, false);
        emptyListPlaceholderView.setTitle(title);
        emptyListPlaceholderView.setMessage(message);
        emptyListPlaceholderView.setVisibility(View.VISIBLE);

        pollDetailsView.setVisibility(View.GONE);
        pollAnswerMatchesView.setVisibility(View.GONE);

    }
}
