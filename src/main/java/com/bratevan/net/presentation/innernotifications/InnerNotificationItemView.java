/*
 * Keeps the banner's text and avatar in fields as well as in the views, so the setters work
 * whether they run before or after AndroidAnnotations binds the layout: before, bindViews applies
 * the stored values once the views exist; after, each setter updates its view at once.
 */
package com.bratevan.net.presentation.innernotifications;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratevan.net.models.entities.innernotifications.InnerNotification;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import il.co.dateland.R;

/**
 * The in-app banner: the member's avatar with the badge of what happened, and the text.
 */
@EViewGroup(R.layout.view_inner_notification)
public class InnerNotificationItemView extends LinearLayout {

    @ViewById(R.id.avatar_view)
    InnerNotificationAvatarImageView avatarView;

    @ViewById(R.id.name_text)
    TextView nameText;

    private String text;
    private String avatarUrl;
    private InnerNotificationAvatarImageView.Type type;
    /**
     * Starts at GENDER_MALE, so if setAvatar never runs, bindViews still passes true as the flag.
     */
    private int genderType = InnerNotification.GENDER_MALE;

    public InnerNotificationItemView(Context context) {
        super(context);
    }

    @AfterViews
    void bindViews() {
        nameText.setText(text);
        // Every gender value other than GENDER_FEMALE, unknown ones included, gives true.
        avatarView.setAvatar(avatarUrl, type, genderType != InnerNotification.GENDER_FEMALE);
    }

    public void setNotificationText(String text) {
        this.text = text;
        // Null until the layout is bound; in that case the stored text reaches the view through
        // bindViews.
        if (nameText != null) {
            nameText.setText(text);
        }
    }

    /**
     * genderType: InnerNotification.GENDER_MALE or GENDER_FEMALE, for the placeholder while the
     * picture loads.
     */
    public void setAvatar(String url, InnerNotificationAvatarImageView.Type type, int genderType) {
        this.avatarUrl = url;
        this.type = type;
        this.genderType = genderType;
        if (avatarView != null) {
            avatarView.setAvatar(url, type, genderType != InnerNotification.GENDER_FEMALE);
        }
    }
}
