/*
 * Connects the car picker fragment to the Android lifecycle and offers a builder for its
 * arguments. onCreate reads the manufacturer list and the optional preselected manufacturer from
 * the Bundle and obtains both adapters before the base class runs. onViewCreated triggers a
 * notification that binds the list view and runs setupRecycler. The home menu item calls
 * onBackAction, and the list view reference is cleared when the view is destroyed.
 */
package com.bratevan.net.ui.fragments.extparams;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.adapters.extparams.car.ManufacturerAdapter_;
import com.bratevan.net.adapters.extparams.car.ModelAdapter_;

import com.bratevan.net.mvp.models.user.automobile.Manufacturer;

import il.co.dateland.R;

import java.util.List;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.parceler.Parcels;

public final class PropertyListSelectCarFragment_
    extends PropertyListSelectCarFragment
    implements HasViews, OnViewChangedListener
{


    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is made current while init_ registers the listener, and the
        // earlier one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Runs before super.onCreate so the arguments and both adapters exist before the base
        // class starts.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Falls back to the fixed layout when the base class supplies no view.
            rootView = inflater.inflate(R.layout.fragment_property_list_select_car, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupRecycler runs only from here, so the list view is always bound before it is used.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // The reference is bound again when a new view is created.
        recyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        manufacturerAdapter = ManufacturerAdapter_.getInstance_(getActivity());
        modelAdapter = ModelAdapter_.getInstance_(getActivity());
        // Without this the fragment receives no options menu callbacks, so back would never reach
        // onBackAction.
        setHasOptionsMenu(true);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Only keys present in the bundle overwrite a field; a missing manufacturer key leaves it
        // null, so setupRecycler opens on the manufacturer list.
        if (args_!= null) {
            if (args_.containsKey("manufacturers")) {
                // The builder wraps the whole list with Parceler, so it is unwrapped in one step
                // and cast back.
                manufacturers = ((List<Manufacturer> ) Parcels.unwrap(args_.getParcelable("manufacturers")));
            }
            if (args_.containsKey("manufacturer")) {
                manufacturer = ((Manufacturer ) Parcels.unwrap(args_.getParcelable("manufacturer")));
            }
        }
    }

    @Override
    public View internalFindViewById(int id) {
        // Returns null while no view exists.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        setupRecycler();
    }

    /**
     * Each setter wraps its value with Parceler under the field's name and returns the builder, so
     * calls chain before build().
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, PropertyListSelectCarFragment>
    {


        public PropertyListSelectCarFragment build() {
            PropertyListSelectCarFragment_ fragment_ = new PropertyListSelectCarFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ manufacturers(List<Manufacturer> manufacturers) {
            args.putParcelable("manufacturers", Parcels.wrap(manufacturers));
            return this;
        }

        public FragmentBuilder_ manufacturer(Manufacturer manufacturer) {
            args.putParcelable("manufacturer", Parcels.wrap(manufacturer));
            return this;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home item is consumed here and not passed to the base class.
                onBackAction();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        setupMenu(menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

}
