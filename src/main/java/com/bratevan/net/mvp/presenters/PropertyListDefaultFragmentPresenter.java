package com.bratevan.net.mvp.presenters;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.views.PropertyListDefaultFragmentView;

import java.util.Locale;

/**
 * The number editor of the property picker: the values it offers for height (cm) and weight (kg),
 * labelled in the member's unit system; the values themselves stay metric, as the server keeps them.
 */
public class PropertyListDefaultFragmentPresenter {

    private static final double CM_PER_INCH = 2.54;
    private static final double LB_PER_KG = 2.20462;

    private final PropertyListDefaultFragmentView view;

    private String unitSystem = BrateVanApplication.getUserCommand().getUnitSystem();

    private int[] numberValues = new int[0];

    private int selectedPosition;

    public PropertyListDefaultFragmentPresenter(PropertyListDefaultFragmentView view) {
        this.view = view;
    }

    public int[] getNumberValues() {
        return numberValues;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The labels of the property's values; the current value (or the middle one) is selected.
     */
    public String[] getDisplayedValues(String propertyId, String value) {
        boolean height = "height".equals(propertyId);
        int from = height ? 120 : 35;
        int to = height ? 230 : 200;
        numberValues = new int[to - from + 1];
        String[] labels = new String[numberValues.length];
        selectedPosition = numberValues.length / 2;
        for (int i = 0; i < numberValues.length; i++) {
            numberValues[i] = from + i;
            labels[i] = label(height, numberValues[i]);
            if (value != null && value.equals(String.valueOf(numberValues[i]))) {
                selectedPosition = i;
            }
        }
        return labels;
    }

    private String label(boolean height, int metric) {
        if (!"british".equals(unitSystem)) {
            return String.valueOf(metric);
        }
        if (height) {
            int inches = (int) Math.round(metric / CM_PER_INCH);
            return String.format(Locale.US, "%d'%d\"", inches / 12, inches % 12);
        }
        return String.valueOf(Math.round(metric * LB_PER_KG));
    }

    /**
     * "metric" or "british": the editor shows its values again in that system.
     */
    public void setUnitSystem(String unitSystem) {
        this.unitSystem = unitSystem;
        view.initViews();
    }
}
