/*
 * Models one editable profile parameter: a titled property whose answer is either a single value
 * or a selection from a list of PropertyList options, as picked by the type string. Gson fills the
 * annotated fields, the other fields hold client-side state, and the Parceler wrapper copies every
 * field. Dates keep three views in step through convertAndFillDateFields: dateTime in
 * milliseconds, value in the client format and valueToServer in the server format. getDate,
 * getDateTime, setDateTime and clearDateTime all route through it. valuesToList and valuesToMap
 * turn the current selection into the form sent to the server.
 */
package com.bratevan.net.mvp.models.user;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class ExtParam {

    /**
     * In valuesToList and valuesToMap, the two select types read the option list, and any other
     * type, date included, reads valueToServer; selectedValuesToString gives date its own branch.
     */
    public static final String PROPERTY_TYPE_DATE = "date";
    public static final String PROPERTY_TYPE_SELECT_MULTIPLE = "multiple";
    public static final String PROPERTY_TYPE_SELECT_SINGLE = "single";

    /**
     * The server format is parsed and printed with Locale.US, and the client format with the
     * device's default locale.
     */
    public static final String FORMAT_DATE_CLIENT = "dd.MM.yyyy";
    public static final String FORMAT_DATE_SERVER = "yyyy-MM-dd";
    public static final String LOG_TAG = ExtParam.class.getSimpleName();


    @SerializedName(value = "title")
    @Expose
    protected String title = "";

    @SerializedName(value = "property_list")
    @Expose
    protected ArrayList<PropertyList> propertyList = new ArrayList<>();

    protected boolean handle = false;

    /**
     * -1 marks an unset date; the date accessors then try to derive it from the first property's
     * value.
     */
    protected long dateTime = -1;

    @SerializedName("property_id")
    @Expose
    protected String propertyId;

    @SerializedName("type")
    @Expose
    protected String type;

    @SerializedName("maxselected")
    @Expose
    protected int maxSelected;

    protected Integer icon;

    protected boolean singleProperty;

    //Отображаемое значение (для даты — в формате клиента)
    protected String value;

    //Значение для отправки на сервер
    protected String valueToServer;

    protected boolean hashTag;

    protected Integer highlight;

    protected long maxDateTime;

    protected boolean hidden;

    @ParcelConstructor
    public ExtParam() {

    }

    /**
     * Copies the identity, type and display fields, and copies the option list by building a new
     * PropertyList from each entry. dateTime, maxDateTime, highlight and hidden are not copied and
     * keep their defaults; for example, dateTime stays -1. The source's property list must not be
     * null, since the loop iterates it directly.
     */
    public ExtParam(ExtParam extParam) {
        this.propertyId = extParam.propertyId;
        this.title = extParam.title;
        this.type = extParam.type;
        this.maxSelected = extParam.maxSelected;
        this.icon = extParam.icon;
        this.handle = extParam.handle;
        this.singleProperty = extParam.singleProperty;
        this.value = extParam.value;
        this.valueToServer = extParam.valueToServer;
        this.hashTag = extParam.hashTag;

        this.propertyList = new ArrayList<>();
        for (PropertyList property : extParam.propertyList) {
            this.propertyList.add(new PropertyList(property));
        }
    }

    public ExtParam(String propertyId, String value, String valueToServer) {
        this.propertyId = propertyId;
        this.value = value;
        this.valueToServer = valueToServer;
        this.type = ExtParam.PROPERTY_TYPE_SELECT_SINGLE;
        singleProperty = true;
    }

    public ExtParam(String title, String propertyId, String type, String value, String valueToServer, boolean hide) {

        singleProperty = true;
        this.title = title;
        this.propertyId = propertyId;
        this.type = type;
        this.value = value;
        this.valueToServer = valueToServer;
        this.handle = hide;
    }

    public ExtParam(String title, String propertyId, String type, String value, boolean hide) {
        singleProperty = true;
        this.title = title;
        this.propertyId = propertyId;
        this.type = type;
        this.value = value;
        this.handle = hide;
    }

    /**
     * Keeps the given list itself rather than a copy and sets handle to true; singleProperty stays
     * false.
     */
    public ExtParam(String title, ArrayList<PropertyList> propertyList, String propertyId, String type) {
        this.title = title;
        this.propertyList = propertyList;
        this.propertyId = propertyId;
        this.type = type;
        this.handle = true;
    }

    public ExtParam(boolean singleProperty, String title, String propertyId, String type, String value, boolean hide) {
        this.singleProperty = singleProperty;
        this.title = title;
        this.propertyId = propertyId;
        this.type = type;
        this.value = value;
        this.handle = hide;
    }


    /**
     * False for both a null and an empty list.
     */
    public boolean isExistPropertyList(){
        return propertyList != null && !propertyList.isEmpty();
    }

    /**
     * Builds a parameter with no options, singleProperty and handle set, and the single-select
     * type.
     */
    public static ExtParam getCarInfoExtParam(String title, String propertyId){
        ExtParam carYearExtParam = new ExtParam();
        carYearExtParam.setTitle(title);
        carYearExtParam.setPropertyId(propertyId);
        carYearExtParam.setSingleProperty(true);
        carYearExtParam.setHandle(true);
        carYearExtParam.setType(ExtParam.PROPERTY_TYPE_SELECT_SINGLE);
        return carYearExtParam;
    }

    /**
     * Returns the first option whose selected flag equals 1, or null when none does.
     */
    public PropertyList getSingleSelectedValue() {
        for (PropertyList property : propertyList) {
            if (property.getSelected() == 1) {
                return property;
            }
        }
        return null;
    }

    public static boolean isLeastOnSelected(ArrayList<PropertyList> list) {
        for (PropertyList property : list) {
            if (property.getSelected() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the same test as isLeastOnSelected to this parameter's own list.
     */
    public boolean isSelected() {
        boolean result = false;
        for (PropertyList item : getPropertyList()) {
            if (item.getSelected() == 1) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Compares only what is currently chosen. propertyId must match first, and this.propertyId
     * must not be null. Single-value parameters compare value, treating two nulls as equal. List
     * parameters compare just the selected flag of each list's first option, and an empty own list
     * counts as equal. The other parameter's list needs at least one element whenever this one has
     * any.
     */
    public boolean equalsSelected(ExtParam param) {

        if (!propertyId.equals(param.getPropertyId())) {
            return false;
        }
        if (singleProperty) {
            if (this.value == null && param.getValue() == null) {
                return true;
            } else if (this.value == null) {
                return false;
            }
            return (this.value.equals(param.getValue()));
        } else {
            if (propertyList.size() > 0) {
                PropertyList thisPL = getPropertyList().get(0);
                PropertyList paramPL = param.getPropertyList().get(0);

                if (thisPL == null && paramPL == null) {
                    return true;
                } else if (thisPL == null || paramPL == null) {
                    return false;
                } else {
                    return thisPL.getSelected().equals(paramPL.getSelected());
                }

            } else {
                return true;
            }
        }

    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getMaxSelected() {
        return maxSelected;
    }

    public void setMaxSelected(int maxSelected) {
        this.maxSelected = maxSelected;
    }

    public ArrayList<PropertyList> getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(ArrayList<PropertyList> propertyList) {
        this.propertyList = propertyList;
    }

    public Integer getIcon() {
        return icon;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }

    public boolean isHandle() {
        return handle;
    }

    public void setHandle(boolean handle) {
        this.handle = handle;
    }

    public boolean isSingleProperty() {
        return singleProperty;
    }

    public void setSingleProperty(boolean singleProperty) {
        this.singleProperty = singleProperty;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        Log.e(LOG_TAG, "setValue " + value);
        this.value = value;
    }

    public String getValueToServer() {
        return valueToServer;
    }

    public void setValueToServer(String valueToServer) {
        this.valueToServer = valueToServer;
    }

    public boolean isHashTag() {
        return hashTag;
    }

    public void setHashTag(boolean hashTag) {
        this.hashTag = hashTag;
    }

    public Integer getHighlight() {
        return highlight;
    }

    public void setHighlight(Integer highlight) {
        this.highlight = highlight;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Builds the display text. Date parameters show the client-format date from getDate; others
     * join the titles of options whose selected flag is 1 with a comma and space, so selected
     * titles A and C give "A, C". A null or empty result is replaced by emptyText.
     */
    public String selectedValuesToString(String emptyText) {
        Log.e(LOG_TAG, "selectedValuesToString noSelectedText " + getPropertyId() + " " + emptyText);
        String selectedItems = "";
        if (PROPERTY_TYPE_DATE.equals(type)) {
            Log.e(LOG_TAG, "PROPERTY_TYPE_DATE value " + value + " value == null " + (value == null));



            selectedItems = getDate();
        } else {
            for (PropertyList p : getPropertyList()) {
                if (p.getSelected() != null && p.getSelected() == 1)
                    selectedItems += (selectedItems.isEmpty() ? "" : ", ") + p.getTitle();
            }
        }
        Log.e(LOG_TAG, "selectedValuesToString selectedItems1 " + selectedItems);
        if (selectedItems == null || selectedItems.isEmpty()) {
            selectedItems = emptyText;
            Log.e(LOG_TAG, "selectedValuesToString selectedItems2 " + selectedItems);
        }
        Log.e(LOG_TAG, "selectedValuesToString selectedItems3 " + selectedItems);

        return selectedItems;
    }

    public String getDate() {
        Log.e(LOG_TAG, "getDate dateTime " + dateTime + " value " + value + " value == null " + (value == null));
        // Only an unset dateTime triggers parsing from the property list, which also fills value.
        if (dateTime == -1) {
            convertAndFillDateFields();
        }
        Log.e(LOG_TAG, "getDate dateTime " + dateTime + " value " + value + " value == null " + (value == null));
        return value;
    }

    public long getDateTime() {
        if (dateTime == -1) {
            convertAndFillDateFields();
        }
        // If parsing still leaves dateTime unset, the current time is returned but not stored, so
        // the next call parses again.
        return dateTime == -1 ? new Date().getTime() : dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
        // Recomputes value and valueToServer from the new millis; passing -1 makes them come from
        // the property list instead.
        convertAndFillDateFields();
    }

    public void clearDateTime() {
        this.dateTime = -1;
        // Dropping the list as well makes the conversion below find no source and set both strings
        // to null; afterwards getPropertyList returns null until a new list is set.
        this.propertyList = null;
        convertAndFillDateFields();
    }

    /**
     * Clears the selection on every option; a null or empty list is left as is.
     */
    public void unSelectAllProperties(){
        if(propertyList!=null && !propertyList.isEmpty()){
            for(PropertyList item : propertyList){
                item.setSelect(false);
            }

        }
    }

    /**
     * With dateTime set, formats it into both strings. With it unset, parses the first option's
     * value in the server format, stores the resulting millis and formats both strings from it. An
     * empty or missing list, or a value that fails to parse, leaves both strings null. Either way
     * both setters run, so an earlier value is overwritten.
     */
    private void convertAndFillDateFields() {
        String dateValue = null;
        String dateValueToServer = null;
        SimpleDateFormat sdfServerDate = new SimpleDateFormat(FORMAT_DATE_SERVER, Locale.US);
        SimpleDateFormat sdfClientDate = new SimpleDateFormat(FORMAT_DATE_CLIENT, Locale.getDefault());
        if (dateTime == -1) {
            try {
                if (propertyList != null && !propertyList.isEmpty()) {
                    Date serverDate = sdfServerDate.parse(propertyList.get(0).value);
                    dateTime = serverDate.getTime();
                    dateValue = sdfClientDate.format(serverDate);
                    dateValueToServer = sdfServerDate.format(serverDate);
                } else {
                    dateValue = null;
                    dateValueToServer = null;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Date date = new Date(dateTime);
            dateValue = sdfClientDate.format(date);
            dateValueToServer = sdfServerDate.format(date);
        }
        setValueToServer(dateValueToServer);
        setValue(dateValue);
    }

    public long getMaxDateTime() {
        return maxDateTime;
    }

    public void setMaxDateTime(long maxDateTime) {
        this.maxDateTime = maxDateTime;
    }

    /**
     * Lists the ids of selected options for the select types, or the single valueToServer for
     * other types. A null propertyId yields an empty array, and options without an id are skipped.
     */
    public String[] valuesToList() {
        List<String> result = new ArrayList<>();
        if (propertyId != null) {
            switch (getType()) {
                case PROPERTY_TYPE_SELECT_MULTIPLE:
                case PROPERTY_TYPE_SELECT_SINGLE:
                    for (PropertyList property : propertyList) {
                        if (property != null && property.getSelected() != null && property.getSelected() == 1 && property.getId() != null) {
                            result.add(property.getId().toString());
                        }
                    }
                    break;
                default:
                    if (valueToServer != null) {
                        result.add(valueToServer);
                    }
                    break;
            }
        }
        return result.toArray(new String[result.size()]);
    }

    /**
     * Builds form fields keyed by propertyId. Multiple selection indexes each selected id, so ids
     * 3 and 7 for propertyId p give p[0]=3 and p[1]=7. Single selection keeps only the first
     * selected id under p, and other types map p to valueToServer. When nothing is collected, the
     * map gets p[]=0 for multiple or p=0 otherwise.
     */
    public Map<String, String> valuesToMap() {
        Map<String, String> result = new HashMap<>();
        if (propertyId != null) {
            switch (getType()) {
                case PROPERTY_TYPE_SELECT_MULTIPLE:
                case PROPERTY_TYPE_SELECT_SINGLE:
                    int indOfArr = 0;
                    for (PropertyList p : propertyList) {
                        if (p != null && p.getSelected() != null && p.getSelected() == 1 && p.getId() != null) {
                            if (getType().equals(PROPERTY_TYPE_SELECT_MULTIPLE)) {
                                result.put(propertyId + "[" + indOfArr + "]", String.valueOf(p.getId()));
                                indOfArr++;
                            } else {
                                result.put(propertyId, String.valueOf(p.getId()));
                                break;
                            }
                        }
                    }
                    break;
                default:
                    if (valueToServer != null) {
                        result.put(propertyId, valueToServer);
                    }
                    break;
            }
            if (result.size() == 0) {
                if (this.type.equals(ExtParam.PROPERTY_TYPE_SELECT_MULTIPLE)) {
                    result.put(propertyId + "[]", "0");
                } else {
                    result.put(propertyId, "0");
                }
            }

        }
        return result;
    }
}
