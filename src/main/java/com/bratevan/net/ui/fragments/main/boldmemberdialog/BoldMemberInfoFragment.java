/*
 * Shows the price list for a service inside a dialog, together with a message worded by the user's
 * gender and a progress bar. The presenter is borrowed from the parent BoldMemberDialogFragment,
 * so prices that the dialog's presenter loads are displayed here. Setup gives the adapter the
 * presenter's cost list. Later, onGetPrices only redraws the adapter through showDynamicInfo and
 * onRefresh. Tapping a row sends the chosen BoldCost back to the presenter's showConfirm.
 */
package com.bratevan.net.ui.fragments.main.boldmemberdialog;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.adapters.BoldMemberServicePricesAdapter;
import com.bratevan.net.mvp.common.MvpAppCompatFragment;
import com.bratevan.net.mvp.models.payments.BoldCost;
import com.bratevan.net.mvp.presenters.BoldMemberDialogPresenter;
import com.bratevan.net.mvp.views.BoldMemberDialogView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.List;

@EFragment(R.layout.fragment_bold_member_info)
public class BoldMemberInfoFragment extends MvpAppCompatFragment implements BoldMemberDialogView{
    @InjectPresenter
    BoldMemberDialogPresenter boldMemberDialogPresenter;
    @ViewById(R.id.progress_bar)
    ProgressBar progressBar;
    @ViewById(R.id.message_text_view)
    TextView messageTextView;
    @ViewById(R.id.service_prices_list_view)
    ListView servicePricesListView;
    @Bean
    BoldMemberServicePricesAdapter boldMemberServicePricesAdapter;

    @ProvidePresenter
    BoldMemberDialogPresenter provideBoldMemberDialogPresenter(){
        // Casts the parent fragment, so this fragment must be hosted as a child of
        // BoldMemberDialogFragment or a ClassCastException follows.
        return ((BoldMemberDialogFragment)getParentFragment()).getBoldMemberDialogPresenter();
    }

    @AfterViews
    void ready(){

        // The message string resource is chosen from the current user's isMale flag.
        messageTextView.setText(BrateVanApplication_.getUserCommand().isMale()?
                R.string.bold_member_dialog_message_m:
                R.string.bold_member_dialog_message_f);

        servicePricesListViewSetup();
    }

    private void servicePricesListViewSetup() {
        // The adapter receives the presenter's cost list once, at view setup; after that,
        // onRefresh only calls notifyDataSetChanged and passes no new list.
        boldMemberServicePricesAdapter.setItems(boldMemberDialogPresenter.getBoldCostList());
        servicePricesListView.setAdapter(boldMemberServicePricesAdapter);
        servicePricesListView.setOnItemClickListener((adapterView, view, i, l) -> {
            // Position i indexes the adapter's items, so each row maps to the BoldCost it shows.
            BoldCost boldCost = boldMemberServicePricesAdapter.getItem(i);
            boldMemberDialogPresenter.showConfirm(boldCost);
        });
    }

    /**
     * Only a true flag triggers a redraw; false does nothing.
     */
    private void showDynamicInfo(boolean show){
        if(show){
            onRefresh();
        }
    }

    @Override
    public void onShowInfo() {

    }

    @Override
    public void onGetServicesPriceProgress(boolean show) {
        // GONE rather than INVISIBLE, so the hidden bar gives up its layout space.
        progressBar.setVisibility(show? View.VISIBLE: View.GONE);
    }

    @Override
    public void onGetPrices(List<BoldCost> boldCosts) {
        // The boldCosts argument is not read; the redraw uses whatever list the adapter already
        // holds.
        showDynamicInfo(true);
    }

    @Override
    public void onMakeBold(String message) {

    }

    @Override
    public void onBoldProgress(boolean show) {

    }

    @Override
    public void onShowConfirm(BoldCost boldCost) {

    }

    @Override
    public void onShowBuyCoins() {

    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onShowError(String error) {

    }

    @Override
    public void onHideError() {

    }

    @Override
    public void onShowMessage(String s) {

    }

    @Override
    public void onRefresh() {
        // Redraws the rows from the adapter's current items.
        boldMemberServicePricesAdapter.notifyDataSetChanged();
    }
}
