/*
 * Completes the verification view: on its first onFinishInflate it inflates the layout into
 * itself, then its onViewChanged looks up every child by id into the parent's fields, attaches
 * click listeners that call the parent's handlers, and sets up the selfie compose view. The
 * constructor registers this object as a listener on its own notifier, and onFinishInflate fires
 * that notifier only after the layout is in place. Only a context-and-attributes constructor is
 * shown, so an instance is built with an attribute set, as layout inflation supplies.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import il.co.dateland.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VerificationProfileView_ extends VerificationProfileView implements HasViews, OnViewChangedListener {
    /**
     * Guards against inflating the layout a second time, which would add a duplicate set of
     * children.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onFinishInflate() {
        if (!this.inflated) {
            this.inflated = true;
            // Attaches the layout's views as children of this view.
            View.inflate(getContext(), R.layout.view_verification_profile, this);
            // Runs onViewChanged through the listener registered in the constructor; it has to
            // follow inflation so the id lookups find the children.
            this.viewChangedNotifier.notifyViewChanged(this);
        }
        // Called after the children exist, so the base class's finish-inflate step already sees
        // them.
        super.onFinishInflate();
    }

    public VerificationProfileView_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViewChangedNotifier();
    }

    /**
     * replaceNotifier installs this instance's notifier globally and returns the old one;
     * registration goes to the installed notifier, and restoring the old one keeps other views'
     * registrations off this instance.
     */
    private void initViewChangedNotifier() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null; the parent checks only the network
        // icons for null.
        this.selfieComposeView = (ComposeView) hasViews.internalFindViewById(R.id.selfie_compose_view);
        this.photoStatusIcon = (ImageView) hasViews.internalFindViewById(R.id.check_photo_status_icon);
        this.emailStatusIcon = (ImageView) hasViews.internalFindViewById(R.id.check_email_status_icon);
        this.profileStatusIcon = (ImageView) hasViews.internalFindViewById(R.id.check_profile_status_icon);
        this.phoneStatusIcon = (ImageView) hasViews.internalFindViewById(R.id.check_phone_status_icon);
        this.photoStatusTitle = (TextView) hasViews.internalFindViewById(R.id.check_photo_status_title);
        this.uploadPhotoTitle = (TextView) hasViews.internalFindViewById(R.id.upload_photo_title);
        this.emailStatusTitle = (TextView) hasViews.internalFindViewById(R.id.check_email_status_title);
        this.confirmEmailTitle = (TextView) hasViews.internalFindViewById(R.id.confirm_email_title);
        this.profileStatusTitle = (TextView) hasViews.internalFindViewById(R.id.check_profile_status_title);
        this.confirmProfileTitle = (TextView) hasViews.internalFindViewById(R.id.confirm_profile_title);
        this.phoneStatusTitle = (TextView) hasViews.internalFindViewById(R.id.check_phone_status_title);
        this.confirmPhoneTitle = (TextView) hasViews.internalFindViewById(R.id.confirm_phone_title);
        this.socialNetworkIconList = (AutoGridLayout) hasViews.internalFindViewById(R.id.social_network_icon_list);
        this.facebookCheckIcon = (SocialNetworkCheckIconView) hasViews.internalFindViewById(R.id.fb_check_icon);
        this.googleCheckIcon = (SocialNetworkCheckIconView) hasViews.internalFindViewById(R.id.google_check_icon);
        this.vkCheckIcon = (SocialNetworkCheckIconView) hasViews.internalFindViewById(R.id.vk_check_icon);
        this.okCheckIcon = (SocialNetworkCheckIconView) hasViews.internalFindViewById(R.id.ok_check_icon);
        this.telegramCheckIcon = (SocialNetworkCheckIconView) hasViews.internalFindViewById(R.id.telegram_check_icon);
        this.tiktokCheckIcon = (SocialNetworkCheckIconView) hasViews.internalFindViewById(R.id.tiktok_check_icon);
        // A listener is attached only when the view was found, so a missing prompt simply has no
        // click handling.
        TextView uploadPhotoView = this.uploadPhotoTitle;
        if (uploadPhotoView != null) {
            uploadPhotoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VerificationProfileView_.this.onUploadPhotoClick();
                }
            });
        }
        TextView confirmEmailView = this.confirmEmailTitle;
        if (confirmEmailView != null) {
            confirmEmailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VerificationProfileView_.this.onConfirmEmailClick();
                }
            });
        }
        TextView confirmProfileView = this.confirmProfileTitle;
        if (confirmProfileView != null) {
            confirmProfileView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VerificationProfileView_.this.onConfirmProfileClick();
                }
            });
        }
        TextView confirmPhoneView = this.confirmPhoneTitle;
        if (confirmPhoneView != null) {
            confirmPhoneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VerificationProfileView_.this.onConfirmPhoneClick();
                }
            });
        }
        // Runs last, because it reads selfieComposeView, which is assigned above.
        initSelfieCompose();
    }

    /**
     * Lookups search this view's own tree, which holds the inflated layout.
     */
    @Override
    public View internalFindViewById(int id) {
        return findViewById(id);
    }
}
