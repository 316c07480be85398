/*
 * Sets up ResultRecoveryFragment in lifecycle order. onCreate reads the two arguments into fields
 * and registers this fragment for view-change notice. onCreateView supplies the superclass's view
 * or inflates fragment_result_recovery. onViewCreated fires the notifier, and its callback
 * onViewChanged looks up the views, wires the button and calls ready(). Every lookup goes through
 * internalFindViewById against the stored content view. The builder writes the arguments under the
 * MESSAGE_ARG and STATE_OK_ARG keys that the injection reads.
 */
package com.bratevan.net.ui.fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratevan.net.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Injects the message and stateOk arguments, binds the views of fragment_result_recovery and the
 * way back to the sign-in form, then calls ready().
 */
public final class ResultRecoveryFragment_
    extends ResultRecoveryFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per fragment. The registration in init_ attaches to it only because onCreate
     * makes it the current notifier first.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    public final static String MESSAGE_ARG = "message";
    public final static String STATE_OK_ARG = "stateOk";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current so the registration inside init_ lands on it. The
        // previous notifier is restored after super.onCreate, so registrations made elsewhere go
        // back to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // A null view means onCreateView has not run yet or onDestroyView has cleared it, and
        // every lookup then yields null.
        if (view == null) {
            return null;
        } else {
            // The cast is unchecked; a mismatched type surfaces as a ClassCastException where the
            // caller assigns the result.
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_result_recovery, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references after destruction stops later code from touching detached
        // views. The next onViewChanged assigns them again.
        contentView_ = null;
        feedBackImage = null;
        titleMessageText = null;
        messageText = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ResultRecoveryFragment_.FragmentBuilder_ builder() {
        return new ResultRecoveryFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        feedBackImage = ((ImageView) hasViews.internalFindViewById(R.id.feed_back_image));
        titleMessageText = ((TextView) hasViews.internalFindViewById(R.id.title_message_text));
        messageText = ((TextView) hasViews.internalFindViewById(R.id.message_text));
        View view_go_to_login_button = hasViews.internalFindViewById(R.id.go_to_login_button);
        // The click listener is attached only when the layout has that button, which avoids a null
        // dereference.
        if (view_go_to_login_button!= null) {
            view_go_to_login_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    goToLogin();
                }

            });
        }
        // Runs last, after all view fields are assigned, so ready() can use them. Any view missing
        // from the layout is still null here.
        ready();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(MESSAGE_ARG)) {
                message = args.getString(MESSAGE_ARG);
            }
            if (args.containsKey(STATE_OK_ARG)) {
                // An absent key leaves stateOk at its field default instead of forcing false.
                stateOk = args.getBoolean(STATE_OK_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ResultRecoveryFragment_.FragmentBuilder_, ResultRecoveryFragment>
    {


        @Override
        public ResultRecoveryFragment build() {
            ResultRecoveryFragment_ fragment = new ResultRecoveryFragment_();
            fragment.setArguments(args);
            return fragment;
        }

        public ResultRecoveryFragment_.FragmentBuilder_ message(String message) {
            args.putString(MESSAGE_ARG, message);
            return this;
        }

        public ResultRecoveryFragment_.FragmentBuilder_ stateOk(boolean stateOk) {
            args.putBoolean(STATE_OK_ARG, stateOk);
            return this;
        }

    }

}
