/*
 * Lets the user pick a car in two steps, manufacturer then model, in one RecyclerView whose
 * adapter is swapped between a manufacturer list and a model list. The manufacturer list comes
 * from the fragment arguments. Tapping a manufacturer without models sends its id with model 0 to
 * the activity's presenter, and a manufacturer with models is handed to
 * presenter.showManufacturer. showModels remembers the manufacturer's id, which a later model tap
 * sends together with the model id. Back asks the presenter for its save dialog.
 */
package com.bratevan.net.ui.fragments.extparams;

import android.util.Log;
import android.view.Menu;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.adapters.extparams.car.ManufacturerAdapter;
import com.bratevan.net.adapters.extparams.car.ModelAdapter;
import com.bratevan.net.mvp.presenters.PropertyListPresenter;
import com.bratevan.net.mvp.views.PropertyListDefaultFragmentView;
import com.bratevan.net.ui.activities.PropertyListActivity;
import com.bratevan.net.ui.views.DividerItemDecoration;

import com.bratevan.net.mvp.models.user.automobile.Manufacturer;
import com.bratevan.net.mvp.models.user.automobile.Model;
import belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase;
import belrevia.core.utils.presentation.common.MvpAppCompatFragment;

import il.co.dateland.R;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment
public class PropertyListSelectCarFragment extends MvpAppCompatFragment implements PropertyListDefaultFragmentView {

    /**
     * Fetched from the host activity once views are ready; every selection goes through it.
     */
    PropertyListPresenter presenter;

    @ViewById(R.id.recycler_view)
    RecyclerView recyclerView;

    @FragmentArg
    List<Manufacturer> manufacturers;

    @FragmentArg
    Manufacturer manufacturer;

    @Bean
    ManufacturerAdapter manufacturerAdapter;

    @Bean
    ModelAdapter modelAdapter;

    /**
     * Set only by showModels and read by model taps, so a model tap sends the id of the
     * manufacturer whose models were last shown.
     */
    private int selectedManufacturerId;

    @AfterViews
    void setupRecycler() {
        // Click listeners are attached before either adapter is shown, so the first tap already
        // works.
        presenter = ((PropertyListActivity) getActivity()).getPresenter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        setupManufacturerClicks();
        setupModelClicks();
        manufacturerAdapter.setItems(manufacturers);
        recyclerView.setAdapter(manufacturerAdapter);
        // Opened on one manufacturer (its models), when the member's car make is known.
        if (manufacturer != null) {
            showModels(manufacturer);
        }
    }

    @Override
    public void initViews() {

    }

    private void setupModelClicks() {
        modelAdapter.setClickListener(new ViewHolderWrapperBase.ClickListener() {
            @Override
            public boolean onItemLongClick(int position, View v) {
                return false;
            }

            @Override
            public void onItemClick(int position, View v) {
                presenter.loadPropertyValues(selectedManufacturerId, ((Model) modelAdapter.getItem(position)).getId());
            }
        });
    }

    private void setupManufacturerClicks() {
        manufacturerAdapter.setClickListener(new ViewHolderWrapperBase.ClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Manufacturer newManufacturer = (Manufacturer) manufacturerAdapter.getItem(position);
                List<Model> newModels = newManufacturer.getModels();
                if (newModels == null || newModels.isEmpty()) {
                    // With no models to choose from, the selection is sent at once with model id
                    // 0.
                    presenter.loadPropertyValues(newManufacturer.getId(), 0);
                } else {
                    presenter.showManufacturer((Manufacturer) manufacturerAdapter.getItem(position));
                }
            }

            @Override
            public boolean onItemLongClick(int position, View v) {
                return false;
            }
        });
    }

    void onBackAction() {
        Log.e("ListSelectCarFragment", "backAction()");
        presenter.showSaveDialog();
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onErrorShown() {
    }

    @Override
    public void onEmptyResult() {
    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onItemsLoaded(List items) {

    }

    @Override
    public void onTitleChanged(String title) {

    }

    @Override
    public void showModels(Manufacturer manufacturer) {
        // Kept for model taps, which send it alongside the model's id.
        selectedManufacturerId = manufacturer.getId();
        modelAdapter.setItems(manufacturer.getModels());
        getActivity().setTitle(R.string.property_list_select_car_model_title);
        // Only the adapter changes; the same list view and decoration stay in place.
        recyclerView.setAdapter(modelAdapter);
    }

    @Override
    public void showManufacturers() {
        // The manufacturer items set in setupRecycler are still held, so nothing is reloaded; the
        // title set by showModels is left as it is.
        recyclerView.setAdapter(manufacturerAdapter);
    }

    @Override
    public void onLoadStarted() {

    }

    @Override
    public void onSaveRequested() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onItemSelected(int position) {

    }

    void setupMenu(Menu menu) {
    }
}
