package com.bratevan.net.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bratevan.net.mvp.common.RxUtils;
import com.bratevan.net.mvp.models.geo.GeoRegion;
import com.bratevan.net.mvp.models.geo.GeoRegionModel;
import com.bratevan.net.mvp.models.user.ExtParam;
import com.bratevan.net.rest.RestService;
import com.bratevan.net.ui.views.GeoRegionItemView;
import com.bratevan.net.ui.views.GeoRegionItemView_;

import java.util.ArrayList;
import java.util.List;

import belrevia.core.utils.domain.models.my_profile.Location;

import il.co.dateland.R;
import rx.Subscription;

import org.androidannotations.annotations.EActivity;
import org.parceler.Parcels;

/**
 * Picks a region or city (Search/GetGeoRegionsList): the list starts at the top regions and a tap
 * opens the regions inside the tapped one; a region with none inside is the pick. The pick goes
 * back to the caller as extra_location_id / extra_location_text (and the location under
 * extra_location_params); the screen saves nothing itself. Back goes up one level, or cancels.
 */
@SuppressLint("Registered")
@EActivity
public class GeoRegionActivity extends AppCompatActivity {

    public static final String EXTRA_LOCATION_ID = "extra_location_id";
    public static final String EXTRA_LOCATION_TEXT = "extra_location_text";
    public static final String EXTRA_LOCATION_PARAMS = "extra_location_params";

    /** The screen's title; the default one when null. */
    String title;

    /** The caller wants the picked region back (all callers read the result). */
    boolean returnLocation;

    /** The region chosen so far (geoId, or locationId from the search criteria), shown as selected. */
    int geoId;
    int locationId;

    /** A profile editor's property (the city): the pick also goes back as its new value. */
    ExtParam extParam;

    /** With extParam: its value is the place's full title rather than its short one. */
    boolean fullMode;

    Toolbar toolbar;
    LinearLayout listLayout;
    ProgressBar progressBar;
    TextView errorText;

    /** The regions tapped on the way down, the last one being the level shown. */
    private final List<GeoRegion> path = new ArrayList<>();

    private Subscription request;

    void ready() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(title != null ? title : getString(R.string.geo_region_title));
        loadLevel();
    }

    private int selectedId() {
        return geoId != 0 ? geoId : locationId;
    }

    private void loadLevel() {
        int parentId = path.isEmpty() ? 0 : path.get(path.size() - 1).getGeoId();
        progressBar.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);
        if (request != null) {
            request.unsubscribe();
        }
        request = RxUtils.wrapAsync(RxUtils.wrapRetrofitCall(
                        RestService.getInstance().taskGetGeoRegionsList(parentId, null, selectedId())))
                .subscribe(this::onRegions, this::onError);
    }

    private void onRegions(GeoRegionModel model) {
        progressBar.setVisibility(View.GONE);
        List<GeoRegion> regions = model.getRegions();
        if (regions.isEmpty() && !path.isEmpty()) {
            // Nothing inside the tapped region: it is the pick.
            pick(path.get(path.size() - 1));
            return;
        }
        listLayout.removeAllViews();
        for (GeoRegion region : regions) {
            GeoRegionItemView item = GeoRegionItemView_.create(this);
            item.bind(region, region.getGeoId() == selectedId());
            item.setOnClickListener(v -> {
                path.add(region);
                loadLevel();
            });
            listLayout.addView(item);
        }
    }

    private void onError(Throwable error) {
        progressBar.setVisibility(View.GONE);
        errorText.setText(error.getMessage() != null ? error.getMessage() : getString(R.string.geo_region_error));
        errorText.setVisibility(View.VISIBLE);
    }

    private void pick(GeoRegion region) {
        Location location = new Location(region.getGeoId(), region.getTitle(), region.getTitleShort());
        Intent result = new Intent();
        result.putExtra(EXTRA_LOCATION_ID, region.getGeoId());
        result.putExtra(EXTRA_LOCATION_TEXT, region.getTitle());
        result.putExtra(EXTRA_LOCATION_PARAMS, Parcels.wrap(location));
        if (extParam != null) {
            ExtParam picked = new ExtParam(extParam);
            picked.setValue(fullMode ? region.getTitle() : region.getTitleShort());
            picked.setValueToServer(String.valueOf(region.getGeoId()));
            result.putExtra("extra_ext_param_list", Parcels.wrap(picked));
        }
        setResult(RESULT_OK, result);
        finish();
    }

    /** Up one level, or leaves without a pick at the top. */
    void back() {
        if (path.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            path.remove(path.size() - 1);
            loadLevel();
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onDestroy() {
        if (request != null) {
            request.unsubscribe();
        }
        super.onDestroy();
    }
}
