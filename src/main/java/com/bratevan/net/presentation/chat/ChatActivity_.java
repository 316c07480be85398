/*
 * Adds launch-extra injection, view binding, click and text wiring, saved state and result routing
 * to ChatActivity, using AndroidAnnotations. In onCreate, extras and saved fields are set before
 * the parent onCreate runs. The content view is set afterwards, which fires onViewChanged: that
 * binds every view field, attaches the listeners and finally calls ready(). A static intent()
 * builder carries the contact user and member id as extras.
 */
package com.bratevan.net.presentation.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bratevan.net.R;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.ui.views.AvatarSwitcherView;
import com.bratevan.net.ui.views.EditMessageBlockView;
import com.bratevan.net.ui.views.LoadingRecyclerView;
import com.bratevan.net.ui.views.WarningChatView;
import com.vanniktech.emoji.EmojiEditText;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class ChatActivity_
    extends ChatActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by IntentBuilder_ and injectExtras_(); changing one breaks passing data
     * between them.
     */
    public final static String CONTACT_USER_EXTRA = "user";
    public final static String MEMBER_ID_EXTRA = "memberId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is made current only during init_ and the parent onCreate, so
        // the registration lands on it; afterwards the previous notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the parent onCreate, so the views are bound and ready() runs only once the
        // injected extras and restored fields exist.
        setContentView(R.layout.activity_messages);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Runs before the parent onCreate, so contactUser, memberId and the restored fields are
        // already set when ChatActivity.onCreate reads them.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    /**
     * Binds each view field from the layout, then attaches click handlers only to views that were
     * found, so a layout missing a button leaves its handler unattached.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        rootLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.root_layout));
        toolbar = ((Toolbar) hasViews.internalFindViewById(il.co.dateland.R.id.toolbar));
        titleToolbarText = ((TextView) hasViews.internalFindViewById(R.id.title_toolbar));
        subtitleToolbarText = ((TextView) hasViews.internalFindViewById(R.id.subtitle_toolbar));
        avatarView = ((AvatarSwitcherView) hasViews.internalFindViewById(R.id.avatar_view));
        messagesRecyclerView = ((LoadingRecyclerView) hasViews.internalFindViewById(R.id.messages_recycler_view));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
        enterMessageLayout = ((ConstraintLayout) hasViews.internalFindViewById(R.id.enter_message_layout));
        warningChatView = ((WarningChatView) hasViews.internalFindViewById(R.id.warning_chat_view));
        attachImageButton = ((AppCompatImageView) hasViews.internalFindViewById(R.id.attach_image_button));
        emotionImage = ((AppCompatImageView) hasViews.internalFindViewById(R.id.insert_emotion_button));
        emojiEditText = ((EmojiEditText) hasViews.internalFindViewById(R.id.emoji_edit_text));
        sendButton = ((AppCompatButton) hasViews.internalFindViewById(R.id.send_button));
        readyPhrasesButton = ((AppCompatImageView) hasViews.internalFindViewById(R.id.insert_ready_phrase_button));
        chatStatusFrame = ((FrameLayout) hasViews.internalFindViewById(R.id.chat_status_frame));
        editMessageBlockView = ((EditMessageBlockView) hasViews.internalFindViewById(R.id.edit_message_block_view));
        overlayView = hasViews.internalFindViewById(R.id.overlay_view);
        if (avatarView != null) {
            avatarView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChatActivity_.this.clickAvatarView();
                }

            });
        }
        if (emotionImage != null) {
            emotionImage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChatActivity_.this.insertEmotionButtonClick();
                }

            });
        }
        if (readyPhrasesButton != null) {
            readyPhrasesButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChatActivity_.this.insertReadyPhraseButtonClick();
                }

            });
        }
        if (sendButton != null) {
            sendButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChatActivity_.this.sendButtonClick();
                }

            });
        }
        if (attachImageButton != null) {
            attachImageButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChatActivity_.this.attachImageButtonClick();
                }

            });
        }
        {
            // Looks up the message field again as a TextView; after every edit,
            // messageEditTextAfterChanged receives that view.
            TextView view = ((TextView) hasViews.internalFindViewById(R.id.emoji_edit_text));
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {


                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        ChatActivity_.this.messageEditTextAfterChanged(view);
                    }

                });
            }
        }
        // Runs last, so ready() sees every bound field and attached listener.
        ready();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button is handled here and consumed; any other item goes to the parent.
        if (item.getItemId() == android.R.id.home) {
            homeButtonClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void injectExtras_() {
        // A missing key leaves the field unchanged. Without extras, contactUser stays null and
        // memberId stays 0 on first creation.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(CONTACT_USER_EXTRA)) {
                // The user arrives wrapped by Parceler and is unwrapped back to a User.
                this.contactUser = ((User) Parcels.unwrap(extras_.getParcelable(CONTACT_USER_EXTRA)));
            }
            if (extras_.containsKey(MEMBER_ID_EXTRA)) {
                this.memberId = extras_.getInt(MEMBER_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A newly set intent injects its extras again, so contactUser and memberId follow it; keys
        // it lacks keep their old values.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // These three fields are written here and read back in restoreSavedInstanceState_ under
        // the same keys.
        savedInstanceState.putBoolean("fillMessage", fillMessage);
        savedInstanceState.putString("cropImagePath", cropImagePath);
        savedInstanceState.putParcelable("cropImageUri", cropImageUri);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A null bundle means a fresh start, so the fields keep their defaults.
        if (savedInstanceState == null) {
            return ;
        }
        fillMessage = savedInstanceState.getBoolean("fillMessage");
        cropImagePath = savedInstanceState.getString("cropImagePath");
        cropImageUri = savedInstanceState.getParcelable("cropImageUri");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 goes to takePhoto with only the result code, code 3 goes to choosePhoto
        // with the data, and any other code does nothing after the parent call.
        if (requestCode != 2) {
            if (requestCode == 3) {
                choosePhoto(resultCode,data);
            }
        } else {
            takePhoto(resultCode);
        }
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ChatActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ChatActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment starts the activity so that the result comes back to the fragment; an
            // Activity context gets the result itself.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    // A context that is not an Activity can only start the activity plainly, so
                    // the request code is dropped and no result comes back.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ contactUser(User contactUser) {
            // Wraps the user with Parceler so it can travel in the Bundle; injectExtras_ unwraps
            // it.
            return super.extra(CONTACT_USER_EXTRA, Parcels.wrap(contactUser));
        }

        public IntentBuilder_ memberId(int memberId) {
            return super.extra(MEMBER_ID_EXTRA, memberId);
        }

    }

}
