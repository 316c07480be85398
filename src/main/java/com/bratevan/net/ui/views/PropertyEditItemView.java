/*
 * A list row that shows one `ExtParam` for editing: its title, an optional icon, its selected
 * values as text, and a flag image for the country of birth. `bind` reads only the fields, and the
 * `PropertyEditItemView_` subclass fills them: the child views in `onViewChanged` and `helper` in
 * its constructor. So `bind` must run only after that subclass has inflated its layout.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bratevan.net.utils.helpers.ExtParamsHelper;

import com.bratevan.net.mvp.models.user.ExtParam;
import com.bratevan.net.mvp.models.user.PropertyList;
import belrevia.core.utils.presentation.common.ImageViewExtKt;

import il.co.dateland.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class PropertyEditItemView extends RelativeLayout {

    TextView titleText;

    ImageView rightArrowImage;

    TextView selectedItemsText;

    AppCompatImageView selectedItemsImage;

    ImageView iconImage;

    ExtParamsHelper helper;

    public PropertyEditItemView(Context context) {
        super(context);
    }

    /**
     * Shows the image only for a non-null, non-empty URL; otherwise it stays hidden as `bind` left
     * it.
     */
    private void loadFlag(String url) {
        if (url != null && !url.isEmpty()) {
            selectedItemsImage.setVisibility(VISIBLE);
            ImageViewExtKt.loadImage(selectedItemsImage, url);
        }
    }

    public void bind(ExtParam property) {
        titleText.setText(property.getTitle());
        // The arrow is hidden only when the property is handled and has no property id; for
        // example, `isHandle` true with a null id gives GONE, and any other case gives VISIBLE.
        rightArrowImage.setVisibility(property.isHandle() && property.getPropertyId() == null ? GONE : VISIBLE);
        // The image is reset on every bind, so a reused row does not keep the flag of an earlier
        // property.
        selectedItemsImage.setVisibility(GONE);

        // A null icon leaves the image view as it was.
        if (property.getIcon() != null){
            iconImage.setImageResource(property.getIcon());
        }

        // Calling `equals` on the literal also copes with a null property id.
        if ("country_born".equals(property.getPropertyId())) {
            PropertyList value = property.getSingleSelectedValue();

            if (value != null) {
                loadFlag(value.getFlagUrl());
            }
        }

        selectedItemsText.setVisibility(VISIBLE);
        // The localized "not chosen" string goes to the helper, which builds the shown text.
        String notChosenOrLabel = this.getContext().getString(R.string.not_chosen);
        selectedItemsText.setText(helper.getParamText(property, notChosenOrLabel));

    }


}
