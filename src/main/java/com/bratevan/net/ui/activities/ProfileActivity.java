/*
 * Shows another member's profile and turns the user's taps into presenter calls. The Moxy
 * presenter is built in provideProfilePresenter once dependency injection has filled the
 * interactor and schedulers. ready then wires the views and requests the profile by contactUser,
 * memberId or userName. The presenter answers through the ProfileView callbacks: onLoadProfile
 * fills the screen, while the ignoring, ignored and inactive callbacks swap the content for a
 * block panel. Like, favorite and block changes are kept in local flags, and the action flag makes
 * finish return RESULT_OK to the caller.
 */
package com.bratevan.net.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.adapters.LoopPhotoAdapter;
import com.bratevan.net.adapters.MembersCarouselAdapter;
import com.bratevan.net.adapters.ProfileGiftsAdapter;
import com.bratevan.net.business.profile.ProfileInteractor;
import com.bratevan.net.models.entities.advertising.AdWrapper;
import com.bratevan.net.mvp.common.MvpAppCompatActivity;
import com.bratevan.net.mvp.models.contacts.ContactStatusModel;
import com.bratevan.net.mvp.models.gifts.Gift;
import com.bratevan.net.mvp.models.memberpolls.MembersPoll;
import com.bratevan.net.mvp.models.photo.Photo;
import com.bratevan.net.mvp.models.user.ProfileVerifiedDetails;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.mvp.presenters.ProfilePresenter;
import com.bratevan.net.mvp.views.ProfileView;
import com.bratevan.net.presentation.chat.ChatActivity_;
import com.bratevan.net.presentation.common.AdWrapperView;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.presentation.inappbilling.InAppBillingActivity_;
import com.bratevan.net.presentation.inappbilling.InAppBillingPresenter;
import com.bratevan.net.presentation.likematch.LikeMatchDialogFragment_;
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffActivity;
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupVariantTwoActivity;
import com.bratevan.net.ui.fragments.PleaseWaitFragment;
import com.bratevan.net.ui.fragments.PleaseWaitFragment_;
import com.bratevan.net.ui.fragments.main.ProfileContextDialogFragment;
import com.bratevan.net.ui.fragments.main.ProfileContextDialogFragment_;
import com.bratevan.net.ui.fragments.main.SendGiftDialogFragment_;
import com.bratevan.net.ui.fragments.main.boldmemberdialog.BoldMemberDialogFragment_;
import com.bratevan.net.ui.views.GiftInfoView;
import com.bratevan.net.ui.views.GiftInfoView_;
import com.bratevan.net.ui.views.HorizontalMembersCarouselView;
import com.bratevan.net.ui.views.IconButton;
import com.bratevan.net.ui.views.ListViewHolderWrapper;
import com.bratevan.net.ui.views.ParamsProfileView;
import com.bratevan.net.ui.views.PhotoCarouselView;
import com.bratevan.net.ui.views.PollsProfileView;
import com.bratevan.net.ui.views.RdBubbleTips;
import com.bratevan.net.ui.views.VerificationProfileView;
import com.bratevan.net.ui.views.ViewHolderWrapperBase;
import com.bratevan.net.utils.command.AdsCommand;
import com.bratevan.net.utils.helpers.AdsHelper;
import com.bratevan.net.utils.helpers.DialogHelper;
import com.bratevan.net.utils.helpers.ProfileActivityHelper;
import com.bratevan.net.utils.helpers.ViewHelper;
import com.bratevan.net.utils.recyclerview.HorizontalSpaceItemDecoration;

import org.androidannotations.annotations.AfterExtras;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

import java.util.List;

import javax.inject.Inject;

@EActivity(R.layout.activity_profile)
@OptionsMenu(R.menu.profile)
public class ProfileActivity
		extends MvpAppCompatActivity
		implements ProfileView,
				   DialogInterface.OnCancelListener,
				   DialogHelper.CallbackAlertDialog,
				   ViewHolderWrapperBase.ClickListener {
	private static final String LOG_TAG = ProfileActivity.class.getSimpleName();
	/**
	 * Fixed tag used to find the please-wait dialog again, so onShowProgress, onLoadingProfile and
	 * onHideProgress all reach the same instance.
	 */
	private static final String TAG_PLEASE_WAIT_DIALOG_FRAGMENT = ProfileActivity.class.getSimpleName().concat("_LOADING");

	/**
	 * Request code for the chat screen; finishMessageActivity listens for it.
	 */
	private static final int RESULT_CODE_MESSAGE_ACTIVITY = 0;

	/**
	 * Filled by the profile component in provideProfilePresenter, just before the presenter is
	 * built from it.
	 */
	@Inject
	ProfileInteractor profileInteractor;
	@Inject
	SchedulersProvider schedulersProvider;

	@ViewById(R.id.app_bar_layout)
	AppBarLayout appBarLayout;
	@ViewById(R.id.collapsing_toolbar_layout)
	CollapsingToolbarLayout collapsingToolbarLayout;
	@ViewById(R.id.nested_scroll_view)
	NestedScrollView nestedScrollView;
	@ViewById(R.id.toolbar)
	Toolbar toolbar;
	@ViewById(R.id.rl_content)
	RelativeLayout contentLayout;
	@ViewById(R.id.fb_like)
	ImageButton likeButton;
	@ViewById(R.id.fb_favorite)
	ImageButton favoriteButton;
	@ViewById(R.id.iv_gradient)
	ImageView gradientImage;
	@ViewById(R.id.iv_no_avatar)
	ImageView noAvatarImage;
	@ViewById(R.id.ll_gifts)
	public ParamsProfileView giftsLayout;
	@ViewById(R.id.rv_gifts)
	RecyclerView giftsRecyclerView;
	@ViewById(R.id.layout_main_content)
	View mainContentView;
	@ViewById(R.id.ll_first_info)
	ViewGroup firstInfoLayout;
	@ViewById(R.id.tv_online)
	TextView isOnlineText;
	@ViewById(R.id.vgpv_verification)
	public VerificationProfileView verificationLayout;
	@ViewById(R.id.ppv_about_yourself)
	public ParamsProfileView aboutYourselfLayout;
	@ViewById(R.id.ppv_search_criteria)
	public ParamsProfileView searchCriteriaLayout;
	@ViewById(R.id.ppv_personal)
	public ParamsProfileView personalLayout;
	@ViewById(R.id.ppv_appearance)
	public ParamsProfileView appearanceLayout;
	@ViewById(R.id.ppv_country)
	public ParamsProfileView countryLayout;
	@ViewById(R.id.ppv_habits)
	public ParamsProfileView habitsLayout;
	@ViewById(R.id.ppv_hobbies)
	public ParamsProfileView hobbiesLayout;
	@ViewById(R.id.ppv_extra)
	public ParamsProfileView extraLayout;
	@ViewById(R.id.ppv_gay_life_style)
	public ParamsProfileView gayLifeStyleLayout;
	@ViewById(R.id.ppv_polls)
	public PollsProfileView pollsLayout;
	@ViewById(R.id.tv_location)
	TextView locationText;
	@ViewById(R.id.tv_horoscope)
	public TextView horoscopeText;
	@ViewById(R.id.tv_distance)
	TextView distanceText;
	@ViewById(R.id.fb_write_message)
	IconButton writeMessageButton;
	@ViewById(R.id.fb_send_gift)
	IconButton sendGiftButton;
	@ViewById(R.id.fb_share)
	IconButton shareButton;
	@ViewById(R.id.vg_block)
	View blockLayout;
	@ViewById(R.id.btn_block_action)
	CircularProgressButton blockActionButton;
	@ViewById(R.id.tv_block_title)
	TextView blockTitleText;
	@ViewById(R.id.tv_block_message)
	TextView blockMessageText;
	@ViewById(R.id.hmcv_similar_members)
	HorizontalMembersCarouselView horizontalMembersCarouselView;
	@ViewById(R.id.adw_top)
	AdWrapperView adWrapperTop;
	@ViewById(R.id.adw_bottom)
	AdWrapperView adWrapperBottom;
	@ViewById(R.id.photo_carousel)
	PhotoCarouselView photoCarouselView;
	@ViewById(R.id.tv_member_is_bold)
	TextView memberIsBoldTitleText;
	@ViewById(R.id.ll_title_member_is_bold)
	View memberIsBoldTitleView;
	@ViewById(R.id.constraint_layout)
	View profileLayout;

	/**
	 * Null when only memberId or userName is passed; onLoadProfile replaces it with the loaded
	 * user, and several handlers below read it without a null check, so they expect a loaded
	 * profile.
	 */
	@Extra
	User contactUser;
	@Extra
	String userName;
	/**
	 * Boxed so it can stay null when no id is passed; readyExtra and onLoadProfile overwrite it
	 * from the user.
	 */
	@Extra
	Integer memberId;

	/**
	 * Assigned by the generated binder, which obtains the instance through
	 * provideProfilePresenter.
	 */
	@InjectPresenter
	ProfilePresenter profilePresenter;

	@Bean
	AdsHelper adsHelper;
	@Bean
	AdsCommand adsCommand;
	@Bean
	ProfileActivityHelper profileActivityHelper;
	@Bean
	DialogHelper dialogHelper;
	@Bean
	LoopPhotoAdapter loopPhotoAdapter;
	@Bean
	ProfileGiftsAdapter profileGiftsAdapter;
	@Bean
	MembersCarouselAdapter membersCarouselAdapter;

	/**
	 * Mirrors the favorite icon; switchFavorites asks the presenter for the opposite of this
	 * value.
	 */
	private boolean isFavorite;
	/**
	 * True once the member is liked; switchLike does nothing while it is set.
	 */
	private boolean isLike;
	/**
	 * Set after a like answer or a block; finish then reports RESULT_OK to the activity that
	 * opened this screen.
	 */
	private boolean action;

	@ProvidePresenter
	ProfilePresenter provideProfilePresenter() {
		// Injection must run first because the two injected fields are passed straight to the
		// presenter constructor.
		BrateVanApplication.getComponentsManager().getProfileComponent().inject(this);
		return new ProfilePresenter(profileInteractor, schedulersProvider);
	}

	@AfterExtras
	void readyExtra() {
		// A passed user overrides a passed memberId, so the two extras agree whenever the user is
		// present.
		if (contactUser != null) {
			memberId = contactUser.getMemberId();
		}
	}

	@AfterViews
	void ready() {
		// Views and adapters are set up before the profile request at the end, so the callbacks
		// that request triggers find them in place.
		setupToolbar();
		setAdCloseAction();
		defineWidthViewPager();
		readyGifts();
		initUserPolls();

		profileGiftsAdapter.setClickListener(this);

		horizontalMembersCarouselView.setTitleText(R.string.profile_similar_members_block_title);
		horizontalMembersCarouselView.setMembersCarouselAdapter(membersCarouselAdapter);
		membersCarouselAdapter.setClickListener(new ListViewHolderWrapper.ClickListener() {
			@Override
			public void onItemClick(final int position, final @NonNull View view) {
				Log.e(LOG_TAG, "onItemClicked");
				isFinishing();
				// Opens the tapped similar member in a new profile screen by id only, so that
				// screen loads the full profile itself.
				ProfileActivity_
						.intent(ProfileActivity.this)
						.memberId(membersCarouselAdapter.getItem(position).getMemberId())
						.flags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
			}

			@Override
			public boolean onItemLongClick(final int position, final @NonNull View view) {
				return false;
			}

			@Override
			public void onBoldTitleClick() {
			}
		});

		// Asks for twice as many similar members as the carousel shows at once; with 3 visible
		// children the limit is 6.
		profilePresenter.setLimitSimilarMembers(horizontalMembersCarouselView.getCountChildVisible() * 2);
		profilePresenter.getProfile(contactUser, memberId, userName);
	}

	@Click(R.id.fb_back)
	void back() {
		onBackPressed();
	}

	@Click(R.id.fab_action_item)
	void actionItem() {
		profilePresenter.showContextMenu();
	}

	private void readyGifts() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

		// Nested scrolling is off so the outer NestedScrollView keeps handling vertical scrolls
		// while this list scrolls sideways.
		giftsRecyclerView.setNestedScrollingEnabled(false);
		giftsRecyclerView.setLayoutManager(layoutManager);
		giftsRecyclerView.setAdapter(profileGiftsAdapter);
		// Spaces gift items apart by the small view margin.
		giftsRecyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.view_margin_small)));
	}

	private void initUserPolls() {
		// Fills the polls section from the polls the presenter already holds, then sets state 0
		// when another page can be loaded and 2 when not; onStartLoadPolls uses 1 while a page
		// loads.
		profileActivityHelper.pollsToExtParams(profilePresenter.getMembersPollList());
		pollsLayout.setState(profilePresenter.isPollsNextPage() ? 0 : 2);
		pollsLayout.setOnActions(new PollsProfileView.OnActions() {
			@Override
			public void onClickMoreItems() {
				// Requests the next page; it arrives in onLoadPolls, framed by onStartLoadPolls
				// and onStopLoadPolls.
				profilePresenter.getPolls();
			}

			@Override
			public void onClickGotoPolls() {
				profilePresenter.gotoPolls();
			}
		});
	}

	private void clearAd() {
		// Removes both ad views and collapses their wrappers; used whenever the profile content is
		// replaced by the block panel.
		adWrapperTop.removeAdView();
		adWrapperTop.setVisibility(View.GONE);
		adWrapperBottom.removeAdView();
		adWrapperBottom.setVisibility(View.GONE);
	}

	private void setAdCloseAction() {
	}

	void setupToolbar() {
		// The visible title lives in a TextView inside the toolbar, so the built-in title is
		// cleared and the overridden setTitle writes to that TextView instead.
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		super.setTitle("");
	}

	@Click(R.id.tv_location)
	void showFullLocation() {
		profilePresenter.showFullLocation();
	}

	@Click(R.id.fb_favorite)
	void switchFavorites() {
		// Requests the opposite of the current state; the icon and flag change only when
		// onFavorites answers.
		profilePresenter.setFavorites(contactUser, (isFavorite == false));
	}

	@Click(R.id.fb_like)
	void switchLike() {
		// Only a member not yet liked can be liked here. Reads contactUser, so the profile must
		// already be loaded.
		if (!isLike) {
			profilePresenter.setLike(contactUser.getMemberId());
		}
	}

	@Click(R.id.fb_write_message)
	void writeMessage() {
		// No chat can start until a user is known.
		if (contactUser == null) {
			return;
		}

		// Started for a result so finishMessageActivity can close this profile when the chat
		// returns RESULT_OK.
		ChatActivity_
				.intent(this)
				.contactUser(contactUser)
				.flags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
				.startForResult(RESULT_CODE_MESSAGE_ACTIVITY);
	}

	@Click(R.id.fb_send_gift)
	void sendGift() {
		profilePresenter.chooseGift();
	}

	@Click(R.id.fb_share)
	void shareWhatsAppMessage() {
		// Sharing needs both subject and message; if the user or either part is missing the tap
		// does nothing.
		if (contactUser != null && contactUser.getShareToFriend() != null
				&& contactUser.getShareToFriend().getSubject() != null
				&& contactUser.getShareToFriend().getMessage() != null) {

			Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
			whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, contactUser.getShareToFriend().getSubject());
			whatsappIntent.putExtra(Intent.EXTRA_TEXT, contactUser.getShareToFriend().getMessage());
			whatsappIntent.setType("text/plain");
			// Wraps the send intent in a chooser so the user picks the receiving app.
			startActivity(Intent.createChooser(whatsappIntent, getResources().getText(R.string.profile_send_to_friend_button_title)));
		}
	}

	@OnActivityResult(RESULT_CODE_MESSAGE_ACTIVITY)
	void finishMessageActivity(int resultCode) {
		if (resultCode == RESULT_OK) {
			finish();
		}
	}

	@Override
	public void finish() {
		// Reports changes made here, such as a like or a block, back to the caller.
		if (action) {
			setResult(RESULT_OK, new Intent());
		}

		// The presenter is told before the activity itself finishes.
		profilePresenter.blockAndFinish();
		super.finish();
	}

	@Override
	public void setTitle(CharSequence title) {
		((TextView) toolbar.findViewById(R.id.title_toolbar)).setText(title);
	}

	private void setTitleDrawable(final @DrawableRes int drawable) {
		// Puts the drawable at the start of the toolbar title; 0 removes it.
		TextView titleView = toolbar.findViewById(R.id.title_toolbar);
		if (titleView != null) {
			titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, 0, 0, 0);
		}
	}

	private void cashImage(String imageUrl) {
		// Fetches the image into Fresco's disk cache without decoding it, so later loads of the
		// same URL can be served from disk.
		ImageRequest request
				= ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl)).build();
		Fresco.getImagePipeline().prefetchToDiskCache(request, this);
	}

	@OptionsItem(R.id.blocked)
	void boldMember() {
		// Offers the bold-member dialog only when userCommand reports the user is not bold
		// already.
		if (!BrateVanApplication_.getUserCommand().isBold()) {
			BoldMemberDialogFragment_.builder().build().show(getSupportFragmentManager(), "BoldMemberDialogFragment_");
		}
	}

	@Override
	public void onLoadProfile(User contactUser, boolean verified) {
		// Keeps the loaded user and its id so later actions and reloads use them.
		this.contactUser = contactUser;
		memberId = contactUser.getMemberId();

		memberIsBoldTitleView.setVisibility(contactUser.isBold() ? View.VISIBLE : View.GONE);

		// With more than one photo every non-empty photo URL is prefetched; otherwise only the
		// main photo is, if it has a URL.
		if (contactUser.getPhotos() != null && contactUser.getPhotos().size() > 1) {
			for (Photo photo : contactUser.getPhotos()) {
				if (photo != null && !photo.getPhoto().isEmpty()) {
					cashImage(photo.getPhoto());
				}
			}
		} else if (contactUser.getMainPhoto() != null && !contactUser.getMainPhoto().getPhoto().isEmpty()) {
			cashImage(contactUser.getMainPhoto().getPhoto());
		}

		// An unverified result shows the normal content and menu, picks the no-avatar image by the
		// member's gender id, and sets the share text from userCommand.isMale.
		if (!verified) {
			setExceptionMode(false);
			noAvatarImage.setImageResource((contactUser.getGender().getId() == 1) ? R.mipmap.ava_man_big : R.mipmap.ava_woman_big);
			shareButton.setText(userCommand.isMale() ? R.string.profile_send_friend_male : R.string.profile_send_friend_female);
		}

		// Title is the name and age joined by the join_string_integer_comma format; showFullPhoto
		// reuses the same text.
		setTitle(getString(R.string.join_string_integer_comma, contactUser.getName(), contactUser.getAge()));

		// Example: canSendGift false with two received gifts shows the section and the list but
		// hides the send button; no gifts and no sending hide the whole section.
		if (contactUser.isCanSendGift() || contactUser.getGiftsFrom().size() > 0) {
			giftsLayout.setVisibility(View.VISIBLE);
			profileGiftsAdapter.replaceAll(contactUser.getGiftsFrom());
			giftsRecyclerView.setVisibility((profileGiftsAdapter.getItemCount() > 0) ? View.VISIBLE : View.GONE);
			sendGiftButton.setVisibility(contactUser.isCanSendGift() ? View.VISIBLE : View.GONE);
		} else {
			giftsLayout.setVisibility(View.GONE);
		}

		// showPropertiesLayout checks each ParamsProfileView adapter count, so it runs after init
		// has been given this user.
		profileActivityHelper.init(this, contactUser, false);
		showPropertiesLayout();

		locationText.setText(contactUser.getLocation().getRegionName());
		locationText.setVisibility(View.VISIBLE);
		// The zodiac line appears only when the helper yields a sign; an empty distance leaves
		// that label's visibility as it was.
		ProfileActivityHelper.ZodiacSignModel zodiacSign = profileActivityHelper.getZodiacSign();
		if (zodiacSign != null) {
			horoscopeText.setText(zodiacSign.getSignText());
			horoscopeText.setCompoundDrawablesRelativeWithIntrinsicBounds(zodiacSign.getDrawableId(), 0, 0, 0);
			horoscopeText.setVisibility(View.VISIBLE);
		} else {
			horoscopeText.setVisibility(View.GONE);
		}
		if (contactUser.getDistance() != null && !contactUser.getDistance().isEmpty()) {
			distanceText.setText(contactUser.getDistance());
			distanceText.setVisibility(View.VISIBLE);
		}

		// A photo list drives the full looping carousel; without it the main photo alone is added
		// and the carousel is put in loading mode.
		if (contactUser.getPhotos() != null && contactUser.getPhotos().size() > 0) {
			loopPhotoAdapter.setOnEventItemView(this::showFullPhoto);
			loopPhotoAdapter.setGender(contactUser.getGender().getId());
			loopPhotoAdapter.setItems(contactUser.getPhotos());
			photoCarouselView.setLoopPhotoAdapter(loopPhotoAdapter);
			gradientImage.setVisibility(View.VISIBLE);
			photoCarouselView.setLoadingMode(false);
		} else if (contactUser.getMainPhoto() != null && !contactUser.getMainPhoto().getPhoto().isEmpty()) {
			photoCarouselView.setLoadingMode(true);
			loopPhotoAdapter.addItem(contactUser.getMainPhoto());
			photoCarouselView.setLoopPhotoAdapter(loopPhotoAdapter);
			gradientImage.setVisibility(View.VISIBLE);
		}

		// These flags are set here from the loaded user. onFavorites and onLike also change them.
		if (contactUser.getUserOwnerContact().equals(ContactStatusModel.TypeStatusContact.FAVORITE.toString())) {
			isFavorite = true;
			favoriteButton.setImageResource(R.mipmap.ic_favorite_on);
		} else {
			isFavorite = false;
			favoriteButton.setImageResource(R.mipmap.ic_favorite_off);
		}
		// When getReceivedLikeStatus is also like, the double icon replaces the single one.
		if (contactUser.getLikeStatus().equals("like")) {
			isLike = true;
			likeButton.setImageResource(this.contactUser.getReceivedLikeStatus().equals("like") ? R.mipmap.ic_like_double : R.mipmap.ic_like_on);
		} else {
			isLike = false;
			likeButton.setImageResource(R.mipmap.ic_like_off);
		}

		isOnlineText.setText(contactUser.getOnlineAgo());
		// The online label is activated only when online equals 1.
		isOnlineText.setActivated(contactUser.getOnline() == 1);
		isOnlineText.setVisibility(View.VISIBLE);

		nestedScrollView.requestLayout();
	}

	@Override
	public void onStartLoadPolls() {
		pollsLayout.setState(1);
	}

	@Override
	public void onStopLoadPolls() {
		// Same state rule as initUserPolls: 0 while more pages exist, otherwise 2.
		pollsLayout.setState(profilePresenter.isPollsNextPage() ? 0 : 2);
	}

	@Override
	public void onLoadPolls(List<MembersPoll> pollsList, boolean isErrorLoading) {
		// Hands the loaded page to pollsToExtParams, the same step initUserPolls uses for the
		// polls already held.
		profileActivityHelper.pollsToExtParams(pollsList);
	}

	/**
	 * The carousel shows the members in its own model of the member, which reads the same fields
	 * of the server's answer.
	 */
	private static List<belrevia.core.utils.domain.models.my_profile.User> toCarouselMembers(List<User> members) {
		// Each member is written to JSON with Gson and read back as the carousel's class, so
		// fields with matching JSON names are copied and the rest keep their defaults; an empty
		// list gives an empty list.
		com.google.gson.Gson gson = new com.google.gson.Gson();
		List<belrevia.core.utils.domain.models.my_profile.User> result = new java.util.ArrayList<>();
		for (User member : members) {
			result.add(gson.fromJson(gson.toJson(member), belrevia.core.utils.domain.models.my_profile.User.class));
		}
		return result;
	}

	@Override
	public void onLoadSimilarMembers(List<User> membersList) {
		// The carousel is hidden when no similar members came back.
		horizontalMembersCarouselView.setVisibility(membersList.size() > 0 ? View.VISIBLE : View.GONE);
		membersCarouselAdapter.setItems(toCarouselMembers(membersList));
		horizontalMembersCarouselView.requestFocus();
	}

	@Override
	public void onUserIsIgnoring(String title, String message) {
		// Replaces the profile with the block panel and clears ads and photos; the button
		// unblocks, and its progress animation runs until onUnblockContact reverts it.
		clearAd();
		hidePropertiesLayout();
		photoCarouselView.reset();
		appBarLayout.setExpanded(true, false);

		blockLayout.setVisibility(View.VISIBLE);
		blockTitleText.setText(title);
		blockMessageText.setText(message);
		blockActionButton.setText(R.string.unblock);
		blockActionButton.setOnClickListener(v -> {
			blockActionButton.startAnimation();
			profilePresenter.unblockContact(memberId);
		});
	}

	/**
	 * true hides the content and menu and shows the block panel; false does the reverse.
	 */
	private void setExceptionMode(boolean isException) {
		Log.e(LOG_TAG, "setExceptionMode");
		if (!isException) {
			showPropertiesLayout();
		} else {
			hidePropertiesLayout();
		}

		blockLayout.setVisibility(isException ? View.VISIBLE : View.GONE);
		visibilityMenu(!isException);
	}

	@Override
	public void onBlockContact() {
		// Reached from the presenter and from the context menu's onBlock; marks a change for
		// finish and reloads by id and name with the full option.
		clearAd();
		blockActionButton.revertAnimation();
		blockActionButton.setText(R.string.unblock);
		photoCarouselView.reset();
		appBarLayout.setExpanded(true, false);
		action = true;
		profilePresenter.getProfile(memberId, userName, "full");
	}

	@Override
	public void onUnblockContact() {
		blockActionButton.revertAnimation();
		blockActionButton.setText(R.string.block);
		// Reloads with the current user so the presenter can send the normal profile again.
		profilePresenter.getProfile(contactUser, memberId, userName);
	}

	@Override
	public void onYouHaveBeenIgnored(String title, String message) {
		// Same block panel as onUserIsIgnoring, but its button blocks this member through
		// blockContact.
		clearAd();
		hidePropertiesLayout();
		photoCarouselView.reset();
		blockActionButton.revertAnimation();
		appBarLayout.setExpanded(true, false);

		blockLayout.setVisibility(View.VISIBLE);
		blockTitleText.setText(title);
		blockMessageText.setText(message);
		blockActionButton.setText(R.string.block);
		blockActionButton.setOnClickListener(v -> {
			blockActionButton.startAnimation();
			profilePresenter.blockContact(memberId);
		});
		photoCarouselView.setLoadingMode(false);
	}

	@Override
	public void onUserIsInactive(String title, String message) {
		clearAd();
		hidePropertiesLayout();
		photoCarouselView.reset();
		appBarLayout.setExpanded(true, false);

		blockLayout.setVisibility(View.VISIBLE);
		blockTitleText.setText(title);
		blockMessageText.setText(message);
		blockActionButton.setText(R.string.close);
		// The button only closes the screen, guarded so finish is not called on an activity
		// already finishing.
		blockActionButton.setOnClickListener(v -> {
			if (!isFinishing()) {
				finish();
			}
		});
	}


	@Override
	public void onCancel(DialogInterface dialog) {
	}

	void showFullPhoto(int currentPos) {
		// Opens the full-screen gallery at the tapped index with the same title as the toolbar.
		FullScreenImageGalleryActivity_
				.intent(this)
				.dataPhotos(contactUser.getPhotos())
				.currentPosition(currentPos)
				.title(getString(R.string.join_string_integer_comma, contactUser.getName(), contactUser.getAge()))
				.startForResult(1);
	}

	@Override
	public void onShowContextMenu() {
		// Skipped while finishing, so no dialog is attached to a closing activity.
		if (!isFinishing()) {
			ProfileContextDialogFragment contextDialog
					= ProfileContextDialogFragment_
					.builder()
					.contactUser(contactUser)
					.typeShowing(ProfileContextDialogFragment.TypeShowing.TYPE_PROFILE_CONTEXT)
					.build();
			contextDialog.setOnActions(new ProfileContextDialogFragment.OnActions() {
				@Override
				public void onBlock() {
					// Blocking from the menu goes straight to onBlockContact, which marks the
					// change and reloads.
					onBlockContact();
				}

				@Override
				public void onClickShowImageMessages() {
				}
			});

			contextDialog.show(getSupportFragmentManager(), "tag_profile_context_menu_dialog_fragment");
		}
	}

	@Override
	public void onHideError() {
	}

	@Override
	public void onShowFullLocation() {
		int lineCount;
		// getLayout is null before the first layout pass, and then no toast is shown.
		Layout text = locationText.getLayout();
		// Example: a location whose last laid-out line is cut off has an ellipsis count above 0,
		// so the full region name appears in a toast; fully shown text gives no toast.
		if (text != null
				&& (lineCount = text.getLineCount()) > 0
				&& text.getEllipsisCount(lineCount - 1) > 0) {
			Toast.makeText(this, contactUser.getLocation().getRegionName(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFinish() {
		finish();
	}

	@Override
	public void onGetCountUnreadMessages(int count) {
		// Shows the unread count on the message button's counter.
		writeMessageButton.setCounter(count);
	}

	@Override
	public void onGotoPolls() {
		// CLEAR_TOP brings back an existing main screen and closes the screens above it, this one
		// included.
		MainActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
	}

	@Override
	public void onRefreshAds() {
	}

	@Override
	public void onShowAdvertisingTop(AdWrapper adWrapper) {
		// The ad fills the width and wraps its height in the frame; the close button, shown
		// according to userCommand.abonementIsClosed, asks the presenter for the buy screen.
		adWrapper.getView().setLayoutParams(
				new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
		AdWrapperView.OnClickCloseButton clickCloseButton = () -> profilePresenter.showBuyAbonementScreen();
		adWrapperTop.setOnClickCloseButton(clickCloseButton);
		adWrapperTop.showCloseButton(userCommand.abonementIsClosed());
		adWrapperTop.insertAdView(adWrapper.getView());
		adWrapperTop.setVisibility(View.VISIBLE);
	}

	@Override
	public void onShowAdvertisingBottom(AdWrapper adWrapper) {
		// Same setup as the top slot, for the bottom wrapper.
		adWrapper.getView().setLayoutParams(
				new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
		AdWrapperView.OnClickCloseButton clickCloseButton = () -> profilePresenter.showBuyAbonementScreen();
		adWrapperBottom.setOnClickCloseButton(clickCloseButton);
		adWrapperBottom.showCloseButton(userCommand.abonementIsClosed());
		adWrapperBottom.insertAdView(adWrapper.getView());
		adWrapperBottom.setVisibility(View.VISIBLE);
	}

	@Override
	public void onOwnBannerActionUrl(String action) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		// Opens the banner's URL in whatever app handles it.
		i.setData(Uri.parse(action));
		startActivity(i);
	}

	@Override
	public void onOwnBannerActionPhone(String action) {
		// ACTION_DIAL only fills the dialer with the number; the user still places the call.
		Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", action, null));
		startActivity(callIntent);
	}

	@Override
	public void onLike(boolean isVisibility, boolean isMatch) {
		// Stores the new like status on the user so showPropertiesLayout and later checks see it.
		contactUser.setLikeStatus(isVisibility ? "like" : "");
		isLike = isVisibility;
		// Example: liking a member whose received status is like shows the match dialog plus the
		// double icon when isMatch is true, and only the double icon when false; an unlike shows
		// the off icon.
		if (isVisibility && contactUser.getReceivedLikeStatus().equals("like")) {
			if (isMatch) {
				LikeMatchDialogFragment_.builder().memberUser(contactUser).build().show(getSupportFragmentManager(), "profile_activity_match_dialog_fragment");
				onDoubleLikeWithDelay();
			} else {
				likeButton.setImageResource(R.mipmap.ic_like_double);
			}
		} else {
			likeButton.setImageResource(isLike ? R.mipmap.ic_like_on : R.mipmap.ic_like_off);
		}

		// Any like answer counts as a change reported by finish.
		action = true;
	}

	void onDoubleLikeWithDelay() {
		likeButton.setImageResource(R.mipmap.ic_like_double);
	}

	@Override
	public void onFavorites(boolean isVisibility) {
		// Favorite state is stored as the contact type string, FAVORITE or INBOX, the same value
		// onLoadProfile compares against.
		contactUser.setUserOwnerContact((isVisibility ? ContactStatusModel.TypeStatusContact.FAVORITE : ContactStatusModel.TypeStatusContact.INBOX).toString());
		isFavorite = isVisibility;
		favoriteButton.setImageResource(isVisibility ? R.mipmap.ic_favorite_on : R.mipmap.ic_favorite_off);
	}

	private void defineWidthViewPager() {
		// Makes the app bar as tall as the display is wide.
		appBarLayout.getLayoutParams().height = ViewHelper.getWidthDisplay(this);
	}

	@Override
	public void onShowProgress() {
		// Reuses a dialog already held by the fragment manager, so repeated calls show at most
		// one; cancelling it closes the screen.
		PleaseWaitFragment pleaseWaitFragment =
				(PleaseWaitFragment) getSupportFragmentManager().findFragmentByTag(TAG_PLEASE_WAIT_DIALOG_FRAGMENT);
		if (pleaseWaitFragment == null) {
			pleaseWaitFragment = PleaseWaitFragment_.builder().build();
			pleaseWaitFragment.setOnCancelListener(dialog -> finish());
		}

		// isAdded prevents a second show of the same fragment, and a finishing activity shows
		// nothing.
		if (!pleaseWaitFragment.isAdded() && !isFinishing()) {
			pleaseWaitFragment.show(getSupportFragmentManager(), TAG_PLEASE_WAIT_DIALOG_FRAGMENT);
		}
	}

	@Override
	public void onHideProgress() {
		PleaseWaitFragment fragment =
				(PleaseWaitFragment) getSupportFragmentManager().findFragmentByTag(TAG_PLEASE_WAIT_DIALOG_FRAGMENT);
		if (fragment != null) {
			// The fragment first gets a DialogInterface whose cancel and dismiss both remove it in
			// a transaction allowed after state saving, then it is dismissed the same way, so
			// hiding also works after the activity state was saved.
			fragment.onDismiss(new DialogInterface() {
				@Override
				public void cancel() {
					getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
				}

				@Override
				public void dismiss() {
					getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
				}
			});

			fragment.dismissAllowingStateLoss();
		}
	}

	@Override
	public void onLoadingProfile(boolean isOk) {
		// false shows the same please-wait dialog as onShowProgress; true hides the profile
		// sections.
		if (!isOk) {
			PleaseWaitFragment pleaseWaitFragment =
					(PleaseWaitFragment) getSupportFragmentManager().findFragmentByTag(TAG_PLEASE_WAIT_DIALOG_FRAGMENT);
			if (pleaseWaitFragment == null) {
				pleaseWaitFragment = PleaseWaitFragment_.builder().build();
				pleaseWaitFragment.setOnCancelListener(dialog -> finish());
			}

			if (!pleaseWaitFragment.isAdded() && !isFinishing()) {
				pleaseWaitFragment.show(getSupportFragmentManager(), TAG_PLEASE_WAIT_DIALOG_FRAGMENT);
			}
		} else {
			hidePropertiesLayout();
		}
	}

	private void hidePropertiesLayout() {
		// Every profile section, the like button included, is hidden, and the menu with them.
		View[] hiddenProfileElements = {
				likeButton,
				favoriteButton,
				writeMessageButton,
				giftsLayout,
				verificationLayout,
				aboutYourselfLayout,
				searchCriteriaLayout,
				personalLayout,
				appearanceLayout,
				countryLayout,
				habitsLayout,
				hobbiesLayout,
				extraLayout,
				pollsLayout,
				horizontalMembersCarouselView,
				shareButton
		};

		for (View view : hiddenProfileElements) {
			view.setVisibility(View.GONE);
		}

		Log.e(LOG_TAG, "menu " + (menu != null));

		visibilityMenu(false);
		nestedScrollView.invalidate();
	}

	private void showPropertiesLayout() {
		// The like button is left out of this list because its visibility depends on the like
		// status.
		View[] visibleProfileElements = {
				favoriteButton,
				writeMessageButton,
				giftsLayout,
				verificationLayout,
				aboutYourselfLayout,
				searchCriteriaLayout,
				personalLayout,
				appearanceLayout,
				countryLayout,
				habitsLayout,
				hobbiesLayout,
				extraLayout,
				pollsLayout,
				horizontalMembersCarouselView,
				shareButton
		};

		visibilityMenu(true);
		// A like status of cant_like hides the like button.
		likeButton.setVisibility((contactUser.getLikeStatus().equals("cant_like")) ? View.GONE : View.VISIBLE);
		blockLayout.setVisibility(View.GONE);

		for (View view : visibleProfileElements) {
			// Parameter sections appear only with a non-empty adapter; an empty one keeps whatever
			// visibility it had.
			if (view instanceof ParamsProfileView) {
				ParamsProfileView paramsProfileView = (ParamsProfileView) view;
				if (paramsProfileView.getAdapter() != null && paramsProfileView.getAdapter().getCount() > 0) {
					view.setVisibility(View.VISIBLE);
				}
			} else if (view instanceof VerificationProfileView) {
				ProfileVerifiedDetails profileVerifiedDetails = contactUser.getProfileVerifiedDetails();
				// The verified icon beside the title follows isProfileVerified, while the section
				// itself needs at least one verified detail.
				setTitleDrawable(contactUser.isProfileVerified() ? R.mipmap.ic_verified_24dp : 0);

				if (profileVerifiedDetails != null && profileVerifiedDetails.isLeastOne()) {
					verificationLayout.setVisibility(View.VISIBLE);
					verificationLayout.bind(contactUser.getProfileVerifiedDetails(), false);
				} else {
					verificationLayout.setVisibility(View.GONE);
				}
			} else {
				view.setVisibility(View.VISIBLE);
			}
		}

		nestedScrollView.invalidate();
	}

	@Override
	public void onShowError(String errorMessage) {
		// OK on the error dialog closes the screen; the negative callback does nothing.
		DialogHelper.getAlertDialogOk(this, null, errorMessage, new DialogHelper.CallbackAlertDialog() {
			@Override
			public void alertDialogPositive(DialogInterface dialog) {
				finish();
			}

			@Override
			public void alertDialogNegative(DialogInterface dialog) {
			}
		}).show();
	}

	@Override
	public void onChooseGift() {
		if (!isFinishing()) {
			SendGiftDialogFragment_.builder().user(contactUser).build().show(getSupportFragmentManager(), "tag_gift_dialog_fragment");
		}
	}

	@Override
	public void onSendGift(final Gift gift) {
		// Makes the list visible for the first gift, since it stays hidden while it has no items.
		if (giftsRecyclerView.getVisibility() != View.VISIBLE) {
			giftsRecyclerView.setVisibility(View.VISIBLE);
		}

		// The new gift goes to the front of the list.
		profileGiftsAdapter.add(0, gift);
	}

	@Override
	public void onPhotoSelected(int position) {
		// Jumps to the page without smooth scrolling.
		photoCarouselView.getViewPager().setCurrentItem(position, false);
	}

	@Override
	public void alertDialogPositive(DialogInterface dialog) {
		// As this activity's own alert callback, positive retries the profile load and negative
		// closes the screen.
		profilePresenter.getProfile(contactUser, memberId, userName);
	}

	@Override
	public void alertDialogNegative(DialogInterface dialog) {
		finish();
	}

	@Override
	public void onItemClicked(final int position, final @NonNull View view) {
		// The add-gift item opens the gift chooser; any other gift shows its details in a bubble
		// tip anchored to the item.
		if (!profileGiftsAdapter.getItem(position).isAddGiftMode()) {
			GiftInfoView giftInfoView = GiftInfoView_.build(this);
			int height = ViewHelper.getHeightDisplay(this);
			int[] location = new int[2];
			giftsRecyclerView.getLocationOnScreen(location);
			// top is the screen y of the list's bottom edge.
			double top = location[1] + giftsRecyclerView.getHeight();
			giftInfoView.bind(profileGiftsAdapter.getItem(position));
			giftInfoView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			// Example: list top at 1500 plus height 200 gives 1700; a tip measured at 300 adds 390
			// for 2090, above a 1920 display height, so direction 0 is chosen.
			double dropBottom = top + (giftInfoView.getMeasuredHeight() * 1.3);

			// Show the tip above the list when it would not fit below it
			new RdBubbleTips(this)
					.setContentView2(giftInfoView)
					.setTipColor(ContextCompat.getColor(this, R.color.text_color_black_50))
					.setAnchorView(view.findViewById(R.id.constraint_layout))
					.setArrowDirection(((float) dropBottom > height) ? 0 : 1)
					.addShowAlphaAnimation(300, 0f, 1f)
					.addDismissAlphaAnimation(300, 1f, 0f)
					.setTouchToDismiss(true)
					.setFullWidth(false)
					.setMargins(24, 24)
					.setOutsideBackgroundColor(ContextCompat.getColor(this, R.color.fff))
					.show();
		} else {
			profilePresenter.chooseGift();
		}
	}

	@Override
	public boolean ontItemLongClicked(final int position, final @NonNull View view) {
		return false;
	}

	@Override
	public void onBuyAbonement() {
		if (!isFinishing()) {
			// An available trial opens a trial popup, the second variant for design id 2 and the
			// default one for any other id; otherwise the subscription billing screen opens with
			// the ad-block slide.
			if (userCommand.isAvailableTrialTariff()) {
				startActivity( userCommand.getTrialTariffData().getDesignId() != 2 ?
						new Intent(this, TrialTariffActivity.class) :
						new Intent(this, TrialTariffPopupVariantTwoActivity.class) );

			} else {
				InAppBillingActivity_
						.intent(this)
						.mode(InAppBillingPresenter.Mode.SUBS)
						.onBoardWithAdBlockSlide(true)
						.start();
			}
		}
	}
}
