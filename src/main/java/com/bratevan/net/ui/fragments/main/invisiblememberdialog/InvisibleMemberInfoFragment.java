/*
 * Shows the list of invisibility packages with their prices inside the dialog and passes the
 * tapped one to the shared presenter. setupMessage picks a gender-specific message. When a
 * presenter is bound, it also fills the adapter with the presenter's costs and attaches it to the
 * list. Later, onCostsLoaded and updateData only notify the adapter, which redraws from the items
 * it already holds. A progress bar follows the loading state.
 */
package com.bratevan.net.ui.fragments.main.invisiblememberdialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.adapters.InvisibleMemberServicePricesAdapter;
import com.bratevan.net.mvp.presenters.InvisibleMemberDialogPresenter;
import com.bratevan.net.mvp.views.InvisibleMemberDialogView;

import com.bratevan.net.mvp.models.payments.InvisibleCost;
import belrevia.core.utils.presentation.common.MvpAppCompatFragment;

import il.co.dateland.R;

import java.util.List;

import org.androidannotations.annotations.EFragment;

@EFragment
public class InvisibleMemberInfoFragment extends MvpAppCompatFragment implements InvisibleMemberDialogView {

    InvisibleMemberDialogPresenter presenter;

    ProgressBar progressBar;

    TextView messageText;

    ListView listView;

    InvisibleMemberServicePricesAdapter pricesAdapter;

    /**
     * Returns null when there is no parent fragment; the cast assumes the parent is
     * InvisibleMemberDialogFragment.
     */
    InvisibleMemberDialogPresenter getParentPresenter() {
        InvisibleMemberDialogFragment parentFragment = (InvisibleMemberDialogFragment) getParentFragment();

        if (parentFragment != null ) {
            return parentFragment.getPresenter();
        }
        return null;
    }

    void setupMessage() {
        messageText.setText(BrateVanApplication.getUserCommand().isMale() ?
            R.string.invisible_member_dialog_message_m :
            R.string.invisible_member_dialog_message_f);

        setupList();
    }

    private void setupList() {
        // Without a bound presenter the list gets no items, adapter or click listener.
        if (presenter != null) {
            pricesAdapter.setItems(presenter.getCosts());
            listView.setAdapter(pricesAdapter);
            listView.setOnItemClickListener(this::onItemClick);
        }
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Maps the tapped row position to the adapter's item and passes that item to the
        // presenter.
        InvisibleCost item = pricesAdapter.getItem(position);
        presenter.onCostClick(item);
    }

    @Override
    public void showProgress(boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCostsLoaded(List events) {
        // The loaded list itself is ignored; only a redraw of the adapter is triggered.
        handleDataReady(true);
    }

    private void handleDataReady(boolean isDataReady) {
        if (isDataReady) {
            updateData();
        }
    }

    @Override
    public void openCoinsPayment() {

    }

    @Override
    public void navigateBack() {

    }

    @Override
    public void updateData() {
        pricesAdapter.notifyDataSetChanged();
    }

    @Override
    public void showResultMessage(String errorText) {

    }

    @Override
    public void showCostConfirmation(InvisibleCost cost) {

    }

    @Override
    public void showError(String errorText) {

    }

    @Override
    public void onServiceDeactivated() {

    }

    @Override
    public void showMessageDialog(String errorText) {

    }

    @Override
    public void onBalanceUpdated() {

    }

    @Override
    public void showActionProgress(boolean isLoading) {

    }

    @Override
    public void onServiceActivated() {

    }
}
