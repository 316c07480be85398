/*
 * Shows a searchable list of country phone codes and passes the user's choice to a presenter. The
 * list passed in through arguments seeds both the presenter and the adapter. Search text goes to
 * the presenter for filtering. The filtered result comes back through onFilterCountryCodes, which
 * swaps the adapter items and shows or hides an empty-result message. A tap on a row passes the
 * CountryPhoneCode at that adapter position to selectCountryCode.
 */
package com.bratevan.net.ui.fragments.phoneverify;

import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.adapters.CountryPhoneCodeListAdapter;
import com.bratevan.net.mvp.presenters.phoneverify.CountryPhoneCodeListPresenter;
import com.bratevan.net.mvp.views.phoneverify.CountryPhoneCodeListView;

import belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase;
import belrevia.core.utils.presentation.common.MvpAppCompatFragment;
import com.bratevan.net.utils.recyclerview.ShortDividerItemDecoration;
import com.bratevan.net.mvp.models.phoneverify.CountryPhoneCode;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.api.UiThreadExecutor;

@EFragment
public class CountryPhoneCodeListFragment
        extends MvpAppCompatFragment
        implements CountryPhoneCodeListView
{
    private static final String TAG = CountryPhoneCodeListFragment.class.getSimpleName();

    /**
     * Full list supplied through arguments; it stays unchanged while filtered results only replace
     * the adapter's items.
     */
    ArrayList<CountryPhoneCode> phoneCodes;

    CountryPhoneCodeListAdapter adapter;

    RecyclerView recyclerView;
    TextView errorText;

    CountryPhoneCodeListPresenter presenter;

    /**
     * Reads phoneCodes, so it must run after the arguments have been read; the presenter receives
     * the full list as its source for filtering.
     */
    CountryPhoneCodeListPresenter createPresenter() {
        return new CountryPhoneCodeListPresenter(phoneCodes);
    }

    @Override
    public void onNetworkError() {
    }

    @Override
    public void showError(String s) {
    }

    @Override
    public void onResume() {
        super.onResume();
        hideKeyboard();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy()");
        super.onDestroy();
    }

    /**
     * Needs recyclerView and adapter to be assigned first; the adapter starts with the unfiltered
     * list.
     */
    void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new ShortDividerItemDecoration(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setItems(this.phoneCodes);
        adapter.setClickListener(new ViewHolderWrapperBase.ClickListener() {
            @Override
            public boolean onItemLongClick(int position, View view) {
                // Returning false leaves long presses unconsumed, so they have no effect here.
                return false;
            }

            @Override
            public void onItemClick(int position, View view) {
                // Reads the item from the adapter rather than from phoneCodes, so after filtering
                // the position maps to the visible, filtered row.
                CountryPhoneCode item = (CountryPhoneCode) adapter.getItem(position);
                presenter.selectCountryCode(item);
            }
        });
    }

    /**
     * Called on every text change, so each keystroke filters the list again from the current full
     * text.
     */
    void onSearchTextChanged(final Editable text) {
        presenter.filterCountryCodes(text.toString());
    }

    void findCountry(String text) {
        // Cancels any pending UI-thread tasks queued under the "find_country" id before filtering,
        // so a stale queued search cannot run after this one.
        UiThreadExecutor.cancelAll("find_country");
        presenter.filterCountryCodes(text);
    }

    @Override
    public void onFilterCountryCodes(List<CountryPhoneCode> countryPhoneCodes) {
        Log.e(TAG, "onFilterCountryCodes");
        adapter.setItems(countryPhoneCodes);
        // An empty result clears the list and shows the "not found" message; any non-empty result
        // hides the message again.
        if (countryPhoneCodes.isEmpty()) {
            errorText.setText(il.co.dateland.R.string.phone_verify_country_codes_find_error_empty);
            errorText.setVisibility(View.VISIBLE);
        } else {
            errorText.setVisibility(View.GONE);
        }
    }
}
