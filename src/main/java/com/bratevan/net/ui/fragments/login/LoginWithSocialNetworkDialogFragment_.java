/*
 * Subclass of LoginWithSocialNetworkDialogFragment that supplies its layout and wires up its
 * buttons. onCreate briefly installs this fragment's own notifier so that init_ registers the
 * fragment as its listener. onCreateView inflates fragment_dialog_login_with_social_network when
 * the superclass returns no view. onViewCreated then fires the notifier, and onViewChanged finds
 * the close button and the four login buttons and routes their clicks to close, clickGoogle,
 * clickFacebook, clickVk and clickOk. No arguments are read, so FragmentBuilder_ only produces a
 * fresh instance.
 */
package com.bratevan.net.ui.fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratevan.net.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginWithSocialNetworkDialogFragment_
    extends LoginWithSocialNetworkDialogFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in init_ target this fragment's notifier. Restoring the
        // previous one afterwards leaves the static slot unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null outside the window from onCreateView to onDestroyView.
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass's onCreateView sets the window gravity and returns its own view.
        // Inflating this layout happens only when that view is null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_dialog_login_with_social_network, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the content view is released here, because this subclass holds no other view
        // fields.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies only after super.onViewCreated, once contentView_ is set, so the button lookups
        // can find views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LoginWithSocialNetworkDialogFragment_.FragmentBuilder_ builder() {
        return new LoginWithSocialNetworkDialogFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_close_button = hasViews.internalFindViewById(R.id.close_button);
        View view_login_google = hasViews.internalFindViewById(R.id.login_google);
        View view_login_facebook = hasViews.internalFindViewById(R.id.login_facebook);
        View view_login_vk = hasViews.internalFindViewById(R.id.login_vk);
        View view_login_ok = hasViews.internalFindViewById(R.id.login_ok);
        // A lookup returns null when the layout has no view with that id. Such a button is skipped
        // and gets no listener.
        if (view_close_button!= null) {
            view_close_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The close button dismisses the dialog without touching the callback, unlike
                    // the four login buttons.
                    close();
                }

            });
        }
        if (view_login_google!= null) {
            view_login_google.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    clickGoogle();
                }

            });
        }
        if (view_login_facebook!= null) {
            view_login_facebook.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    clickFacebook();
                }

            });
        }
        if (view_login_vk!= null) {
            view_login_vk.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    clickVk();
                }

            });
        }
        if (view_login_ok!= null) {
            view_login_ok.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    clickOk();
                }

            });
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<LoginWithSocialNetworkDialogFragment_.FragmentBuilder_, LoginWithSocialNetworkDialogFragment>
    {


        @Override
        public LoginWithSocialNetworkDialogFragment build() {
            LoginWithSocialNetworkDialogFragment_ fragment = new LoginWithSocialNetworkDialogFragment_();
            // The builder's Bundle is attached as it is, since this subclass defines no argument
            // setters.
            fragment.setArguments(args);
            return fragment;
        }

    }

}
