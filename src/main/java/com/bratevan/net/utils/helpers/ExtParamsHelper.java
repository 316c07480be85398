/*
 * Turns a member's extended profile parameters into display text and chips. A parameter holding
 * one value is formatted by its property id: height and weight are converted to the units read
 * from userCommand, and any other value passes through unchanged. A parameter holding a list shows
 * the titles of its selected entries joined with commas. Empty text falls back to the caller's
 * default. The userCommand field must be set before any instance method that formats values is
 * called.
 */
package com.bratevan.net.utils.helpers;

import android.content.res.Resources;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.ui.views.ChipTextView;
import com.bratevan.net.utils.command.UserCommand;

import com.bratevan.net.mvp.models.user.ExtParam;
import com.bratevan.net.mvp.models.user.PropertyList;
import com.bratevan.net.mvp.models.user.automobile.Car;
import com.bratevan.net.mvp.models.user.automobile.Manufacturer;
import com.bratevan.net.mvp.models.user.automobile.Model;

import il.co.dateland.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean
public class ExtParamsHelper {
    /**
     * Taken from the application singleton at construction and used only to reach Resources for
     * the static formatters.
     */
    private final ContextHolder contextHolder;

    UnitsHelper unitsHelper;
    UserCommand userCommand;

    public ExtParamsHelper() {
        this.contextHolder = BrateVanApplication.getInstance().getContextHolder();
    }

    public static String formatHeight(Resources resources, String units, int value) {
        // A switch on a null String throws, so null units become empty and fall through to the
        // metric default.
        if (units == null) {
            units = "";
        }
        switch (units) {
            case "mixed":
                // Mixed shows the imperial height with the centimetre value in round brackets, for
                // example 180 gives the imperial text followed by 180 and the centimetres unit.
                return resources.getString(R.string.join_str_space_int_str_round_brackets, UnitsHelper.formatHeightImperial(value), Integer.valueOf(value), resources.getString(R.string.common_units_centimeters));
            case "british":
                return UnitsHelper.formatHeightImperial(value);
            default:
                return resources.getString(R.string.join_integer_string_space, Integer.valueOf(value), resources.getString(R.string.common_units_centimeters));
        }
    }

    public static String formatWeight(Resources resources, String units, int value) {
        if (units == null) {
            units = "";
        }
        switch (units) {
            case "mixed":
                // Mixed puts pounds first, converted by UnitsHelper, and the original kilograms in
                // round brackets.
                return resources.getString(R.string.join_int_str_space_int_str_round_brackets, Integer.valueOf(UnitsHelper.kilogramsToPounds(value)), resources.getString(R.string.common_units_pounds), Integer.valueOf(value), resources.getString(R.string.common_units_kilograms));
            case "british":
                return resources.getString(R.string.join_integer_string_space, Integer.valueOf(UnitsHelper.kilogramsToPounds(value)), resources.getString(R.string.common_units_pounds));
            default:
                return resources.getString(R.string.join_integer_string_space, Integer.valueOf(value), resources.getString(R.string.common_units_kilograms));
        }
    }

    /**
     * Treats null and the empty string alike, returning the default for both.
     */
    private static String firstNonEmpty(String text, String defaultValue) {
        return (text == null || text.isEmpty()) ? defaultValue : text;
    }

    public String formatValueByProperty(String title, String value) {
        String units = this.userCommand.getUnits();
        // Only the height and weight ids are converted. Any other id, or a value that
        // MathHelper.parseInteger returns as null, is returned unchanged.
        if (title != null && (title.equals("height") || title.equals("weight"))) {
            Integer heightValue = MathHelper.parseInteger(value);
            if (heightValue != null) {
                if (title.equals("height")) {
                    return formatHeight(this.contextHolder.getResources(), units, heightValue.intValue());
                }
                if (title.equals("weight")) {
                    return formatWeight(this.contextHolder.getResources(), units, heightValue.intValue());
                }
            }
        }
        return value;
    }

    public List<ChipTextView.Chip> buildChips(PropertyList property) {
        PropertyList propertyList = property;
        List<ChipTextView.Chip> chips = new ArrayList<>();
        // A null or unselected property yields an empty list.
        if (propertyList != null && property.getSelect()) {
            String title = property.getTitle();
            chips.add(new ChipTextView.Chip(title, property.getHighlight() == 1));
            if (property.getValue().equals("car") && property.getExtraObject() != null) {
                Car car = property.getExtraObject();
                Manufacturer manufacturer = car.getManufacturer();
                if (manufacturer != null && manufacturer.getTitle() != null && !manufacturer.getTitle().isEmpty()) {
                    Model model = car.getModel();
                    // Highlighting cascades: the manufacturer chip is highlighted only when both
                    // the property and the manufacturer are highlighted, and the model chip also
                    // needs the model. The model chip is added only after a titled manufacturer.
                    chips.add(new ChipTextView.Chip(manufacturer.getTitle(), property.getHighlight() == 1 && manufacturer.getHighlight() == 1));
                    if (model != null && model.getTitle() != null && !model.getTitle().isEmpty()) {
                        chips.add(new ChipTextView.Chip(model.getTitle(), property.getHighlight() == 1 && manufacturer.getHighlight() == 1 && model.getHighlight() == 1));
                    }
                }
            }
        }
        return chips;
    }

    public String joinSelectedTitles(List<PropertyList> properties, String defaultValue) {
        String result = "";
        for (PropertyList i : properties) {
            if (i.getSelect()) {
                // The separator is added only after the first selected title, so selected A and B
                // give "A, B". No selection leaves the result empty, and the default is returned.
                String separator = !result.isEmpty() ? ", " : "";
                result = result.concat(separator + i.getTitle());
            }
        }
        return firstNonEmpty(result, defaultValue);
    }

    public String getParamText(ExtParam param, String defaultValue) {
        // A single property gets its formatted value. Otherwise the selected titles of its
        // property list are joined.
        if (param.isSingleProperty()) {
            return firstNonEmpty(formatValueByProperty(param.getPropertyId(), param.getValue()), defaultValue);
        }
        return joinSelectedTitles(param.getPropertyList(), defaultValue);
    }
}
