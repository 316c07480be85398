package com.bratevan.net.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratevan.net.mvp.models.geo.GeoRegion;

/**
 * One row of the region picker: the region's name, and an arrow while it may still hold smaller
 * regions to choose from.
 */
public class GeoRegionItemView extends LinearLayout {

    TextView valueText;

    ImageView arrowImage;

    public GeoRegionItemView(Context context) {
        super(context);
    }

    public void bind(GeoRegion region, boolean selected) {
        valueText.setText(region.getTitle());
        valueText.setSelected(selected);
        arrowImage.setVisibility(View.VISIBLE);
    }
}
