/*
 * A ListView adapter over a list of BoldCost. setPrices replaces the list and asks for a redraw.
 * getView binds each cost, together with the current profile's currency, into a recycled or new
 * BoldMemberServicePriceItemView.
 */
package belrevia.feature.highlight_profile.impl.presentation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import belrevia.core.utils.domain.models.my_profile.payments.BoldCost;
import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import java.util.ArrayList;
import java.util.List;

public class BoldMemberServicePricesAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount is 0 until setPrices is called.
     */
    private List<BoldCost> prices = new ArrayList<>();

    private MyProfileDataSource profileDataSource;

    public BoldMemberServicePricesAdapter(MyProfileDataSource profileDataSource) {
        this.profileDataSource = profileDataSource;
    }

    @Override
    public int getCount() {
        return prices.size();
    }

    @Override
    public BoldCost getItem(int position) {
        return prices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return prices.get(position).getServiceId().intValue();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BoldMemberServicePriceItemView servicePriceItemView;
        // Casting a recycled row back is valid because this adapter only ever creates
        // BoldMemberServicePriceItemView rows.
        if (convertView == null) {
            servicePriceItemView = new BoldMemberServicePriceItemView(parent.getContext());
        } else servicePriceItemView = ((BoldMemberServicePriceItemView) convertView);
        // The currency is read from the profile on every bind, so a currency change shows up at
        // the next redraw.
        servicePriceItemView.bind(getItem(position), profileDataSource.getMyProfile().getCurrency());
        return servicePriceItemView;
    }

    public void setPrices(List<BoldCost> prices) {
        // Keeps the caller's list itself, not a copy, so later changes to that list appear after
        // the next notifyDataSetChanged.
        this.prices = prices;
        notifyDataSetChanged();
    }
}
