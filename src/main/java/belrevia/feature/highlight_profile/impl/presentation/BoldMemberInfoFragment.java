/*
 * The info screen inside BoldMemberDialogFragment. It shows a title chosen by gender, a sample
 * profile card and a clickable list of prices, and forwards a price click to the presenter. That
 * presenter is the parent dialog's instance, so the price list comes from the parent's presenter
 * and the clicks go back to it. onCreate must run before the view is built, because populateViews
 * needs profileDataSource and pricesAdapter, and both are created there.
 */
package belrevia.feature.highlight_profile.impl.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import belrevia.core.utils.InteropLegacyApplication;
import belrevia.core.utils.domain.models.Gender;
import belrevia.core.utils.domain.models.my_profile.payments.BoldCost;
import belrevia.core.utils.presentation.common.MvpAppCompatFragment;
import belrevia.feature.highlight_profile.R;
import belrevia.feature.highlight_profile.impl.domain.BoldMemberDialogPresenter;
import belrevia.feature.highlight_profile.impl.domain.BoldMemberDialogView;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import java.util.List;

public class BoldMemberInfoFragment extends MvpAppCompatFragment implements BoldMemberDialogView {

    /**
     * This is the parent dialog's instance. It is null when there is no parent fragment, and then
     * setupPriceList leaves the list without an adapter.
     */
    BoldMemberDialogPresenter presenter;

    TextView titleView;
    ExampleBoldMemberView boldMemberExampleAndHow;
    ListView listView;
    ProgressBar progressBar;

    /**
     * Built in onCreate with the profile source, which each row needs for its currency.
     */
    BoldMemberServicePricesAdapter pricesAdapter;


    @Override
    public void showTitle(String title) {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void hideEmpty() {
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void showPrices(List<BoldCost> prices) {
        // Redraws the list through refreshIfNeeded and refreshPrices.
        refreshIfNeeded(true);
    }

    @Override
    public void clearPrices() {

    }

    @Override
    public void refreshPrices() {
        pricesAdapter.notifyDataSetChanged();
    }


    @Override
    public void showError(String message) {

    }

    @Override
    public void showMessage(String message) {

    }

    MyProfileDataSource profileDataSource;

    @Override
    public void showProgress(boolean enable) {
        // GONE rather than INVISIBLE, so the hidden bar takes up no layout space.
        progressBar.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showConfirm(BoldCost cost) {
    }

    @Override
    public void onPaymentCompleted() {
    }

    @Override
    public void closeScreen() {
    }

    @Override
    public void hideConfirm() {
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read from the application before super.onCreate, so the adapter exists before any view
        // or presenter callback can use it.
        profileDataSource = (MyProfileDataSource) ((InteropLegacyApplication) getActivity().getApplication()).getMyProfileDataSource();
        pricesAdapter = new BoldMemberServicePricesAdapter(profileDataSource);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bold_member_info, container, false);
        progressBar = v.findViewById(R.id.bold_member_progress);
        titleView = v.findViewById(R.id.bold_member_title);
        listView = v.findViewById(R.id.bold_member_prices_list);
        boldMemberExampleAndHow = v.findViewById(R.id.bold_member_example);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        populateViews();
    }

    // Презентер берётся у родительского диалога
    BoldMemberDialogPresenter obtainParentPresenter() {
        ((InteropLegacyApplication) requireContext().getApplicationContext()).injectBoldMemberInfo(this);
        // The cast expects BoldMemberDialogFragment as the parent. This fragment is added only in
        // that dialog's showInfoFragment.
        BoldMemberDialogFragment parentFragment = (BoldMemberDialogFragment) getParentFragment();
        if (parentFragment != null) {
            return parentFragment.getBoldMemberPresenter();
        } else {
            return null;
        }
    }

    void populateViews(){

        // Any gender that is not Gender.Male, a null gender included, gets the female title.
        String title = profileDataSource.getMyProfile().getGender() instanceof Gender.Male ? getString(R.string.bold_member_title_male) : getString(R.string.bold_member_title_female);
        titleView.setText(title);
        // Each value comes from its own getMyProfile() call, and getMainPhoto() must not be null
        // for the URL to be read.
        boldMemberExampleAndHow.setProfileData(
                profileDataSource.getMyProfile().getName()
                ,profileDataSource.getMyProfile().getAge()
                ,profileDataSource.getMyProfile().getMainPhoto().getUrl()
                ,profileDataSource.getMyProfile().getCity()
                ,profileDataSource.getMyProfile().getCountry()
                ,profileDataSource.getMyProfile().getStatus()
        );

        setupPriceList();
    }

    private void setupPriceList() {
        try {
            // This guards against a null presenter from obtainParentPresenter. Any exception
            // during setup is swallowed, which leaves the list without an adapter.
            if (presenter != null) {
                pricesAdapter.setPrices(presenter.getPrices());
                listView.setAdapter(pricesAdapter);
                listView.setOnItemClickListener((parent, view, position, id) -> onPriceItemClick(parent, view, position, id));
            }
        } catch (Exception ignored) {

        }
    }

    private void onPriceItemClick(AdapterView parent, View view, int position, long id) {
        // The click position is used directly as the adapter's list index, so the clicked row's
        // BoldCost reaches the presenter.
        BoldCost boldCost = pricesAdapter.getItem(position);
        presenter.onPriceClick(boldCost);
    }

    /**
     * Passing false does nothing, and showPrices always passes true.
     */
    private void refreshIfNeeded(boolean dataChanged) {
        if (dataChanged) {
            refreshPrices();
        }
    }
}
