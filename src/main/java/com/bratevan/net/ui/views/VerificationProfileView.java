/*
 * Renders one profile's verification state for photo, email, social networks and phone as status
 * icons, status texts and prompt texts, with one arrangement for the viewer's own profile and
 * another for someone else's. bind stores the details and the own-profile flag, sets each icon and
 * text from whether its flag equals 1, builds the own-profile prompt naming the networks still to
 * confirm, and then rebuilds the social network icon grid through resetSocialNetworkIcons. The
 * child view fields are filled in by the subclass after the layout is inflated, so bind can only
 * run after that. The click handlers act only on the own profile, and they forward to the listener
 * set through setOnClickVerificationListener.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import belrevia.core.utils.ConstantManager;
import com.bratevan.net.mvp.models.user.ProfileVerifiedDetails;
import belrevia.core.utils.helpers.TextHelper;

import il.co.dateland.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EViewGroup;

/**
 * The view fields below hold no views until the subclass looks them up by id after inflation; bind
 * reads most of them without null checks.
 */
@EViewGroup
public class VerificationProfileView extends RelativeLayout {

    /**
     * Passed to SelfieComposeViewKt.setupSelfieComposeView once the child views are found.
     */
    ComposeView selfieComposeView;

    ImageView photoStatusIcon;

    ImageView emailStatusIcon;

    ImageView profileStatusIcon;

    ImageView phoneStatusIcon;

    TextView photoStatusTitle;

    TextView uploadPhotoTitle;

    TextView emailStatusTitle;

    TextView confirmEmailTitle;

    TextView profileStatusTitle;

    TextView confirmProfileTitle;

    TextView phoneStatusTitle;

    TextView confirmPhoneTitle;

    /**
     * Cleared and refilled on every bind, so its contents always reflect the most recent details.
     */
    AutoGridLayout socialNetworkIconList;

    /**
     * The six network icons may be null if the layout lacks them; every use checks for null, and
     * in bind's verified loop a missing icon falls back to one built from
     * ConstantManager.SOCIAL_NETWORK_ICONS.
     */
    SocialNetworkCheckIconView facebookCheckIcon;

    SocialNetworkCheckIconView googleCheckIcon;

    SocialNetworkCheckIconView vkCheckIcon;

    SocialNetworkCheckIconView okCheckIcon;

    SocialNetworkCheckIconView telegramCheckIcon;

    SocialNetworkCheckIconView tiktokCheckIcon;

    /**
     * Stays false until bind runs, so before the first bind every click handler does nothing.
     */
    private boolean isOwnProfile;

    /**
     * Kept so that onConfirmPhoneClick can read the phone link after bind returns.
     */
    private ProfileVerifiedDetails verifiedDetails;

    /**
     * Null until a listener is set; the handlers skip the callback while it is null.
     */
    private OnClickVerificationListener onClickVerificationListener = null;

    /**
     * The layout params set here are full width and wrap-content height.
     */
    public VerificationProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayoutParams();
    }

    /**
     * An unknown network key adds nothing; a known one gets a new icon on each call, so the same
     * key passed twice shows two icons.
     */
    private void addSocialNetworkIcon(String socialNetwork) {
        if(ConstantManager.SOCIAL_NETWORK_ICONS.containsKey(socialNetwork)) {
            socialNetworkIconList.addView(new SocialNetworkCheckIconView(getContext(), ConstantManager.SOCIAL_NETWORK_ICONS.get(socialNetwork)));
        }
    }

    private void setupLayoutParams() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
    }

    /**
     * For another user's profile the grid is left empty here, and bind adds only the verified
     * networks afterwards. On the own profile the fixed order is facebook, google, tiktok, vk, ok,
     * telegram.
     */
    private void resetSocialNetworkIcons() {
        socialNetworkIconList.removeAllViews();

        // On the own profile every known network is listed, inactive until marked verified
        if(isOwnProfile) {
            if (facebookCheckIcon != null) {
                facebookCheckIcon.setActive(false);
                socialNetworkIconList.addView(facebookCheckIcon);
            }

            if (googleCheckIcon != null) {
                googleCheckIcon.setActive(false);
                socialNetworkIconList.addView(googleCheckIcon);
            }

            if (tiktokCheckIcon != null) {
                tiktokCheckIcon.setActive(false);
                socialNetworkIconList.addView(tiktokCheckIcon);
            }

            if (vkCheckIcon != null) {
                vkCheckIcon.setActive(false);
                socialNetworkIconList.addView(vkCheckIcon);
            }

            if (okCheckIcon != null) {
                okCheckIcon.setActive(false);
                socialNetworkIconList.addView(okCheckIcon);
            }

            if (telegramCheckIcon != null) {
                telegramCheckIcon.setActive(false);
                socialNetworkIconList.addView(telegramCheckIcon);
            }
        }
    }

    /**
     * Expects a non-null details object. Every flag counts as verified only when it equals 1, and
     * any other value counts as unverified: with photo 0 and email 1 on the own profile, the
     * upload prompt shows and the confirm-email prompt is hidden.
     */
    public void bind(ProfileVerifiedDetails profileVerifiedDetails, boolean isOwnProfile){
        // Collects the phone status text, which is written to phoneStatusTitle after both branches
        // below.
        StringBuilder resultStringBuffer = new StringBuilder();
        this.verifiedDetails = profileVerifiedDetails;
        this.isOwnProfile = isOwnProfile;

        // The photo and email prompts show only while that item is unverified. The profile and
        // phone prompts always show at this step, and the profile prompt may be hidden further
        // down once every available network is confirmed.
        uploadPhotoTitle.setVisibility(isOwnProfile && profileVerifiedDetails.getPhoto() != 1 ? VISIBLE : GONE);
        confirmEmailTitle.setVisibility(isOwnProfile && profileVerifiedDetails.getEmail() != 1 ? VISIBLE : GONE);
        confirmProfileTitle.setVisibility(isOwnProfile ? VISIBLE : GONE);
        confirmPhoneTitle.setVisibility(isOwnProfile ? VISIBLE : GONE);

        // Icons switch between on and off in both modes; for another user's profile the block
        // below also hides every unverified row.
        photoStatusIcon.setImageResource(profileVerifiedDetails.getPhoto() == 1
                ? R.drawable.ic_verify_check_on
                : R.drawable.ic_verify_check_off);

        photoStatusTitle.setText(profileVerifiedDetails.getPhoto() == 1
                ? R.string.profile_verification_check_photo_title
                : R.string.profile_verification_photo_not_verified_title);

        emailStatusIcon.setImageResource(profileVerifiedDetails.getEmail() == 1
                ? R.drawable.ic_verify_check_on
                : R.drawable.ic_verify_check_off);

        profileStatusIcon.setImageResource(profileVerifiedDetails.getSocialNetworks() == 1
                ? R.drawable.ic_verify_check_on
                : R.drawable.ic_verify_check_off);

        phoneStatusIcon.setImageResource(profileVerifiedDetails.getPhone() == 1
                ? R.drawable.ic_verify_check_on
                : R.drawable.ic_verify_check_off);

        // Viewing someone else: a row appears only when its item is verified, so unverified items
        // are not shown at all.
        if(!isOwnProfile){
            photoStatusIcon.setVisibility(profileVerifiedDetails.getPhoto() == 1 ? VISIBLE : GONE);
            emailStatusIcon.setVisibility(profileVerifiedDetails.getEmail() == 1 ? VISIBLE : GONE);
            profileStatusIcon.setVisibility(profileVerifiedDetails.getSocialNetworks() == 1 ? VISIBLE : GONE);
            phoneStatusIcon.setVisibility(profileVerifiedDetails.getPhone() == 1 ? VISIBLE : GONE);

            photoStatusTitle.setVisibility(profileVerifiedDetails.getPhoto() == 1 ? VISIBLE : GONE);
            emailStatusTitle.setVisibility(profileVerifiedDetails.getEmail() == 1 ? VISIBLE : GONE);
            profileStatusTitle.setVisibility(profileVerifiedDetails.getSocialNetworks() == 1 ? VISIBLE : GONE);
            phoneStatusTitle.setVisibility(profileVerifiedDetails.getPhone() == 1 ? VISIBLE : GONE);
        } else {

            // Own profile: builds the confirm-profile prompt text.
            StringBuilder result = new StringBuilder();
            if(profileVerifiedDetails.getSocialNetworks() == 1) {
                // Read without a null check, so this list has to be present whenever the social
                // networks flag is 1.
                final List<String> socialNetworks = profileVerifiedDetails.getSocialNetworksVerified();
                final ArrayList<String> notConfirmSocialAccounts = new ArrayList<>();
                // A network is offered only if its icon exists in the layout, and its short name
                // is added in the order fb, google, tiktok, vk, ok, telegram when the server key
                // is absent from the verified list.
                if (facebookCheckIcon != null) {
                    if (!socialNetworks.contains("facebook")) {
                        notConfirmSocialAccounts.add(getContext().getString(R.string.common_social_networks_short_fb));
                    }
                }
                if (googleCheckIcon != null) {
                    if (!socialNetworks.contains("google")) {
                        notConfirmSocialAccounts.add(getContext().getString(R.string.common_social_networks_short_google));
                    }
                }
                if (tiktokCheckIcon != null) {
                    if (!socialNetworks.contains("tiktok")) {
                        notConfirmSocialAccounts.add(getContext().getString(R.string.common_social_networks_short_tiktok));
                    }
                }
                if (vkCheckIcon != null) {
                    if (!socialNetworks.contains("vkontakte")) {
                        notConfirmSocialAccounts.add(getContext().getString(R.string.common_social_networks_short_vk));
                    }
                }
                if (okCheckIcon != null) {
                    if (!socialNetworks.contains("odnoklassniki")) {
                        notConfirmSocialAccounts.add(getContext().getString(R.string.common_social_networks_short_ok));
                    }
                }
                if (telegramCheckIcon != null) {
                    if (!socialNetworks.contains("telegram")) {
                        notConfirmSocialAccounts.add(getContext().getString(R.string.common_social_networks_short_telegram));
                    }
                }
                // If all six icons exist and the verified list is ["facebook", "google"], four
                // names remain (tiktok, vk, ok, telegram) and the default branch joins them. Two
                // remaining names go through the "or" string, one name is used directly, and none
                // hides the prompt while its text is left empty.
                switch (notConfirmSocialAccounts.size()) {
                    case 0:
                        confirmProfileTitle.setVisibility(GONE);
                        break;
                    case 1:
                        result.append(getContext().getString(R.string.profile_verification_button_further_confirm, notConfirmSocialAccounts.get(0)));
                        break;
                    case 2:
                        result.append(getContext().getString(R.string.profile_verification_button_further_confirm, getContext().getString(R.string.profile_verification_button_further_confirm_or, notConfirmSocialAccounts.get(0), notConfirmSocialAccounts.get(1))));
                        break;
                    default:
                        result.append(getContext().getString(R.string.profile_verification_button_further_confirm, TextHelper.join(notConfirmSocialAccounts)));
                        break;
                }
            } else {
                // With no verified network at all, a generic confirm text replaces the per-network
                // list.
                result.append(getContext().getString(R.string.profile_verification_button_confirm));
            }
            confirmProfileTitle.setText(result.toString());

            // A verified phone turns the prompt into a change-phone action; otherwise it asks for
            // confirmation.
            confirmPhoneTitle.setText(profileVerifiedDetails.getPhone() == 1
                    ? R.string.profile_verification_button_change_phone
                    : R.string.profile_verification_button_confirm);
        }

        // The verified number is appended, formatted through the line_break string, only on the
        // own profile and only when it is non-empty; other profiles see just the positive text.
        if(profileVerifiedDetails.getPhone() == 1){
            resultStringBuffer.append(getContext().getString(R.string.profile_verification_check_phone_title_positive));
            if(isOwnProfile && profileVerifiedDetails.getPhoneVerifiedNumber() != null && !profileVerifiedDetails.getPhoneVerifiedNumber().isEmpty()) {
                resultStringBuffer.append(getContext().getString(R.string.line_break, profileVerifiedDetails.getPhoneVerifiedNumber()));
            }
        } else {
            resultStringBuffer.append(getContext().getString(R.string.profile_verification_check_phone_title_negative));
        }

        phoneStatusTitle.setText(resultStringBuffer.toString());
        emailStatusTitle.setText(profileVerifiedDetails.getEmail() == 1
                ? R.string.profile_verification_check_email_title_positive
                : R.string.profile_verification_check_email_title_negative);

        profileStatusTitle.setText(profileVerifiedDetails.getSocialNetworks() == 1
                ? R.string.profile_verification_check_social_network_title_positive
                : R.string.profile_verification_check_social_network_title_negative);

        // The grid has to be cleared before the loop, because addView throws if the child already
        // has a parent. On the own profile this step also re-adds every icon as inactive, so the
        // loop only needs to activate them.
        resetSocialNetworkIcons();
        // A null or empty list hides the whole grid, including the inactive icons that reset added
        // for the own profile.
        if (profileVerifiedDetails.getSocialNetworksVerified() != null && !profileVerifiedDetails.getSocialNetworksVerified().isEmpty()) {
            socialNetworkIconList.setVisibility(VISIBLE);
            // Known networks reuse their layout icons; any other network gets a newly created icon
            for (String socialNetwork : profileVerifiedDetails.getSocialNetworksVerified()) {
                switch (socialNetwork) {
                    case "vkontakte":
                        if (vkCheckIcon != null) {
                            vkCheckIcon.setActive(true);

                            // On the own profile the icon is already in the grid from
                            // resetSocialNetworkIcons, so it is only activated. For other profiles
                            // it is added here, in the order of the verified list.
                            if(!isOwnProfile) {
                                socialNetworkIconList.addView(vkCheckIcon);
                            }
                        } else {
                            // The layout has no vk icon, so an icon is built from the key instead.
                            addSocialNetworkIcon(socialNetwork);
                        }
                        break;
                    case "google":
                        if (googleCheckIcon != null) {
                            googleCheckIcon.setActive(true);

                            if(!isOwnProfile) {
                                socialNetworkIconList.addView(googleCheckIcon);
                            }
                        } else {
                            addSocialNetworkIcon(socialNetwork);
                        }
                        break;
                    case "facebook":
                        if (facebookCheckIcon != null) {
                            facebookCheckIcon.setActive(true);

                            if(!isOwnProfile) {
                                socialNetworkIconList.addView(facebookCheckIcon);
                            }
                        } else {
                            addSocialNetworkIcon(socialNetwork);
                        }
                        break;
                    case "odnoklassniki":
                        if (okCheckIcon != null) {
                            okCheckIcon.setActive(true);

                            if(!isOwnProfile) {
                                socialNetworkIconList.addView(okCheckIcon);
                            }
                        } else {
                            addSocialNetworkIcon(socialNetwork);
                        }
                        break;
                    case "telegram":
                        if (telegramCheckIcon != null) {
                            telegramCheckIcon.setActive(true);

                            if(!isOwnProfile) {
                                socialNetworkIconList.addView(telegramCheckIcon);
                            }
                        } else {
                            addSocialNetworkIcon(socialNetwork);
                        }
                        break;
                    case "tiktok":
                        if (tiktokCheckIcon != null) {
                            tiktokCheckIcon.setActive(true);

                            if(!isOwnProfile) {
                                socialNetworkIconList.addView(tiktokCheckIcon);
                            }
                        } else {
                            addSocialNetworkIcon(socialNetwork);
                        }
                        break;
                    default:
                        addSocialNetworkIcon(socialNetwork);
                        break;
                }
            }
        } else {
            socialNetworkIconList.setVisibility(GONE);
        }
        // Rows and grid children may have appeared or disappeared, so the size of this view is
        // measured again.
        requestLayout();
    }

    /**
     * Wired to confirmEmailTitle by the subclass; acts only on the own profile.
     */
    void onConfirmEmailClick(){
        if(isOwnProfile){
            if (onClickVerificationListener != null) {
                onClickVerificationListener.onEmailConfirmClick();
            }
        }
    }

    /**
     * Also needs a prior bind and a non-null phone link; if either is missing, the click is
     * ignored.
     */
    void onConfirmPhoneClick(){
        if(isOwnProfile){
            if (onClickVerificationListener != null && verifiedDetails != null && verifiedDetails.getPhoneVerifiedLink() != null) {
                onClickVerificationListener.onPhoneLinkClick(verifiedDetails.getPhoneVerifiedLink());
            }
        }
    }

    /**
     * Wired to confirmProfileTitle; acts only on the own profile and when a listener is set.
     */
    void onConfirmProfileClick(){
        if(isOwnProfile){
            if (onClickVerificationListener != null) {
                onClickVerificationListener.onProfileConfirmClick();
            }
        }
    }

    /**
     * Runs once, after selfieComposeView has been looked up.
     */
    void initSelfieCompose(){
        SelfieComposeViewKt.setupSelfieComposeView(selfieComposeView);
    }

    /**
     * Wired to uploadPhotoTitle; acts only on the own profile and when a listener is set.
     */
    void onUploadPhotoClick(){
        if(isOwnProfile){
            if (onClickVerificationListener != null) {
                onClickVerificationListener.onUploadPhotoClick();
            }
        }
    }

    /**
     * Callbacks for the prompt texts; none of them fires for another user's profile.
     */
    public interface OnClickVerificationListener {
        void onUploadPhotoClick();
        void onPhoneLinkClick(String url);
        void onEmailConfirmClick();
        void onProfileConfirmClick();
    }

    /**
     * Can be set before or after bind; passing null turns the callbacks off.
     */
    public void setOnClickVerificationListener(OnClickVerificationListener onClickVerificationListener) {
        this.onClickVerificationListener = onClickVerificationListener;
    }
}
