/*
 * Wires the fragment into the Android lifecycle: it reads the contact user and menu type from the
 * arguments in onCreate, inflates the layout, and once the view exists, finds the list view and
 * calls ready(). Its builder packs the User through Parcels and the type as a Serializable under
 * the same keys it reads back.
 */
package com.bratevan.net.ui.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bratevan.net.R;
import com.bratevan.net.mvp.models.user.User;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class ProfileContextDialogFragment_
    extends ProfileContextDialogFragment
    implements HasViews, OnViewChangedListener
{

    public static final String CONTACT_USER_ARG = "contactUser";
    public static final String TYPE_SHOWING_ARG = "typeShowing";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier while init_ runs, so the listener registers there, and
        // restores the previous notifier afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return ((T)(contentView_ == null?null:contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the dialog layout only when the superclass supplied no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_profile_context_dialog, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references, so none outlive the destroyed view.
        contentView_ = null;
        listView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, which binds listView and then runs ready(), so ready() runs each
        // time a view is created.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((ListView) hasViews.internalFindViewById(R.id.list_view));
        ready();
    }

    private void injectFragmentArguments_() {
        Bundle args = this.getArguments();
        // Missing arguments keep the field defaults: contactUser stays null and typeShowing stays
        // chat-without-image.
        if (args!= null) {
            if (args.containsKey(CONTACT_USER_ARG)) {
                contactUser = ((User) Parcels.unwrap(args.getParcelable(CONTACT_USER_ARG)));
            }
            if (args.containsKey(TYPE_SHOWING_ARG)) {
                typeShowing = ((ProfileContextDialogFragment.TypeShowing) args.getSerializable(TYPE_SHOWING_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ProfileContextDialogFragment>
    {


        @Override
        public ProfileContextDialogFragment build() {
            // The builder creates this subclass, so argument injection and view binding take
            // place.
            ProfileContextDialogFragment_ fragment_ = new ProfileContextDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ contactUser(User contactUser) {
            args.putParcelable(CONTACT_USER_ARG, Parcels.wrap(contactUser));
            return this;
        }

        public FragmentBuilder_ typeShowing(ProfileContextDialogFragment.TypeShowing typeShowing) {
            args.putSerializable(TYPE_SHOWING_ARG, typeShowing);
            return this;
        }

    }

}
