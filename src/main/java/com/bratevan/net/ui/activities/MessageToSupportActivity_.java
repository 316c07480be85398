/*
 * Binds the layout's views into MessageToSupportActivity, attaches click and text listeners, and
 * routes activity results back to the parent's handlers. onCreate swaps in this instance's
 * view-changed notifier only around super.onCreate, so the registration made in init_ lands on it,
 * and then sets the layout. Every setContentView override fires that notifier, which calls
 * onViewChanged to look up views, attach listeners and finally call ready(). onActivityResult
 * unpacks the extras for request codes 6 and 7, and IntentBuilder_ starts the screen from a
 * context or a fragment.
 */
package com.bratevan.net.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bratevan.net.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageToSupportActivity_
        extends MessageToSupportActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Extra keys read in onActivityResult from the subject and phone screens' result intents; they
     * must match the keys those screens write.
     */
    public static final String PHONE_CODE_EXTRA = "phone_code";
    public static final String PHONE_NUMBER_EXTRA = "phone_number";
    public static final String SUB_SUBJECT_ID_EXTRA = "subSubjectId";
    public static final String SUB_SUBJECT_TITLE_EXTRA = "subSubjectTitle";
    public static final String SUBJECT_ID_EXTRA = "subjectId";
    public static final String SUBJECT_TITLE_EXTRA = "subjectTitle";


    /**
     * The cast is unchecked, so the type expected by the caller must match the view with that id,
     * or a ClassCastException appears at the assignment.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Replaces the static current notifier so that init_'s registration goes to this
        // instance's notifier; restoring the previous one afterwards keeps other screens'
        // registrations separate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after onCreate's setup; the setContentView override then triggers onViewChanged,
        // which ends by calling ready().
        setContentView(R.layout.activity_messsage_to_support);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after super.setContentView ensures the views exist when onViewChanged
        // looks them up.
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

    public static MessageToSupportActivity_.IntentBuilder_ intent(Context context) {
        return new MessageToSupportActivity_.IntentBuilder_(context);
    }

    public static MessageToSupportActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MessageToSupportActivity_.IntentBuilder_(fragment);
    }

    /**
     * Runs on every setContentView call, and onCreate makes one such call.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = hasViews.internalFindViewById(il.co.dateland.R.id.toolbar);
        rootView = hasViews.internalFindViewById(R.id.root_view);
        dotProgressBar = hasViews.internalFindViewById(R.id.dot_progress_bar);
        themeSupportFieldItemView = hasViews.internalFindViewById(R.id.theme_support_field_item_view);
        divider1 = hasViews.internalFindViewById(R.id.divider_1);
        phoneSupportFieldItemView = hasViews.internalFindViewById(R.id.phone_support_field_item_view);
        divider2 = hasViews.internalFindViewById(R.id.divider_2);
        emailSupportFieldItemView = hasViews.internalFindViewById(R.id.email_support_field_item_view);
        divider3 = hasViews.internalFindViewById(R.id.divider_3);
        messageEditText = hasViews.internalFindViewById(R.id.message_edit_text);
        sendButtonContainer = hasViews.internalFindViewById(R.id.send_button_container);
        sendButton = hasViews.internalFindViewById(R.id.send_button);
        // A listener is attached only when its view was found, so a missing id leaves the field
        // null and unwired.
        if (themeSupportFieldItemView != null) {
            themeSupportFieldItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MessageToSupportActivity_.this.changeSupportTheme();
                }
            });
        }
        if (phoneSupportFieldItemView != null) {
            phoneSupportFieldItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MessageToSupportActivity_.this.enterPhoneNumber();
                }
            });
        }
        if (sendButton != null) {
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MessageToSupportActivity_.this.sendMessage();
                }
            });
        }
        // The message field is looked up again as a TextView, the type the watcher needs, and
        // every edit is forwarded to afterTextChange.
        TextView textWatcherView_message_edit_text = hasViews.internalFindViewById(R.id.message_edit_text);
        if (textWatcherView_message_edit_text != null) {
            textWatcherView_message_edit_text.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    MessageToSupportActivity_.this.afterTextChange(s);
                }
            });
        }
        // Called last so all fields and listeners are in place before ready() builds
        // mainGroupViews and reads the email view.
        ready();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super handles the result first; the switch then adds handling for this screen's two
        // request codes and ignores any others.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 6:
                Bundle bundle_;
                // A missing intent or missing extras yields an empty Bundle, so the getters below
                // return null and the handler still runs with the result code.
                if ((data) != null && ((data.getExtras()) != null)) {
                    bundle_ = data.getExtras();
                } else {
                    bundle_ = new Bundle();
                }
                // The subject ids arrive as Serializable and are cast to Integer; a missing key
                // gives null, and a value of another type would throw ClassCastException.
                onSupportSubjectsActivityResult(resultCode, ((Integer) bundle_.getSerializable(SUBJECT_ID_EXTRA)), bundle_.getString(SUBJECT_TITLE_EXTRA), ((Integer) bundle_.getSerializable(SUB_SUBJECT_ID_EXTRA)), bundle_.getString(SUB_SUBJECT_TITLE_EXTRA));
                break;
            case 7:
                Bundle bundle__1;
                if ((data) != null && ((data.getExtras()) != null)) {
                    bundle__1 = data.getExtras();
                } else {
                    bundle__1 = new Bundle();
                }
                // Phone code and number are read as strings and are null when absent.
                onPhoneVerifyActivityResult(resultCode, bundle__1.getString(PHONE_CODE_EXTRA), bundle__1.getString(PHONE_NUMBER_EXTRA));
                break;
        }
    }

    /**
     * Builds the launch intent for this screen and remembers the fragment when started from one,
     * so the result returns to that fragment.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<MessageToSupportActivity_.IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MessageToSupportActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The context is taken from the fragment's activity when the builder is created, so
            // the fragment should be attached at that point.
            super(fragment.getActivity(), MessageToSupportActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the fragment first, then an Activity context; any other context falls back to
            // a plain startActivity, where requestCode is dropped and no result comes back.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
