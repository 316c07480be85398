/*
 * Subclass that carries out what HelpFragment's annotations declare. It inflates fragment_help,
 * finds the two caption views, attaches the button click listeners, calls ready(), and sends
 * results for request 1001 to messageToSuportActivityOnResult. The order follows the lifecycle:
 * onCreate registers the fragment with its own view-change notifier, onCreateView keeps the root
 * view, and onViewCreated fires that notifier so that onViewChanged looks up views in the root.
 * onDestroyView drops the root and the caption references.
 */
package com.bratevan.net.ui.fragments.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratevan.net.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HelpFragment_ extends HelpFragment
        implements HasViews, OnViewChangedListener {

    public final static String MESSAGE_EXTRA = "message";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is the active one while init_ runs, so the registration made
        // there lands on it. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
            "unchecked",
            "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so any lookup outside that
        // window gives null.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflates without attaching, because the fragment framework adds the returned view to
            // the container itself.
            contentView_ = inflater.inflate(R.layout.fragment_help, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy while the fragment object itself may live on, for example on
        // the back stack.
        contentView_ = null;
        goToWebsiteTitleTextView = null;
        sendMessageTitleTextView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this fragment, which registered itself with this notifier in
        // init_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        goToWebsiteTitleTextView = ((TextView) hasViews.internalFindViewById(R.id.go_to_website_title_text_view));
        sendMessageTitleTextView = ((TextView) hasViews.internalFindViewById(R.id.send_message_title_text_view));
        View view_go_to_website_button = hasViews.internalFindViewById(R.id.go_to_website_button);
        View view_send_message_button = hasViews.internalFindViewById(R.id.send_message_button);
        // A button missing from the layout is skipped instead of causing a failure.
        if (view_go_to_website_button != null) {
            view_go_to_website_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToWebsiteButtonAction();
                }
            });
        }
        if (view_send_message_button != null) {
            view_send_message_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendMessageButtonAction();
                }
            });
        }
        // Runs last, after both caption views have been assigned.
        ready();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            // A null intent, or one without extras, becomes an empty Bundle, so getString returns
            // null instead of throwing.
            Bundle extras_ = (((data!= null) && (data.getExtras()!= null))?data.getExtras():new Bundle());
            messageToSuportActivityOnResult(resultCode, extras_.getString(MESSAGE_EXTRA));
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, HelpFragment> {

        @Override
        public HelpFragment build() {
            // Always builds HelpFragment_, never the plain HelpFragment, so the wiring above is in
            // place. args holds the arguments collected by the builder.
            HelpFragment_ fragment_ = new HelpFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
