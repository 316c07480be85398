package com.bratevan.net.utils.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.mvp.models.user.ExtParam;
import com.bratevan.net.mvp.models.user.Look;
import com.bratevan.net.mvp.models.user.PropertyList;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.mvp.models.memberpolls.MembersPoll;
import com.bratevan.net.ui.activities.ProfileActivity;
import com.bratevan.net.mvp.models.user.automobile.Car;
import com.bratevan.net.ui.activities.PropertiesActivity_;
import com.bratevan.net.ui.activities.PropertyListActivity_;
import com.bratevan.net.ui.fragments.main.MyProfileFragment;
import com.bratevan.net.ui.views.ParamsProfileView;

import belrevia.core.utils.ConstantManager;

import org.androidannotations.annotations.EBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import il.co.dateland.R;

/**
 * Shows a member's properties in the blocks of a profile screen and builds what the property
 * editors show and send. A property is one of the member's ext params (property_id, title, type,
 * the items of a list with the selected ones, or a value).
 */
@EBean
public class ProfileActivityHelper {

    public static final String KEY_PERSONAL = "Personal";
    public static final String KEY_APPEARANCE = "Appearance";
    public static final String KEY_COUNTRY = "Country";
    public static final String KEY_HABITS = "Habits";
    public static final String KEY_HOBBIES = "Hobbies";
    public static final String KEY_EXTRA = "Extra";
    public static final String KEY_GAY_LIFESTYLE = "GayLifeStyle";

    public static final String PROPERTY_ABOUT_YOURSELF = "about_yourself";
    public static final String PROPERTY_CAR = "car";
    public static final String PROPERTY_CAR_MANUFACTURER = "car_manufacturer";
    public static final String PROPERTY_CAR_MODEL = "car_model";

    /** Properties edited on a screen of their own rather than picked from a list. */
    private static final String[] HANDLED_PROPERTIES = {"name", "dob", "gender", "height", "weight", "geo_city"};

    Context context;

    /** The member shown by the last bind. */
    private User user;

    // ---- binding a profile ----

    /**
     * The member's own profile: the blocks of the screen from the stored member; with editable,
     * each block's edit button opens its editor.
     */
    public void bindProfileParams(MyProfileFragment fragment, boolean editable) {
        user = BrateVanApplication.getUserCommand().getUser();
        if (user == null) {
            return;
        }
        Context context = fragment.requireContext();
        bindBlock(fragment.aboutYourselfLayout, context.getString(R.string.my_profile_block_about_yourself),
                aboutYourselfRows(context, user));
        bindBlock(fragment.searchCriteriaLayout, context.getString(R.string.my_profile_block_search_criteria),
                searchCriteriaRows(context, user.getLook()));
        bindBlock(fragment.personalLayout, context.getString(R.string.my_profile_block_personal),
                rows(context, getPersonalParams(context)));
        bindBlock(fragment.appearanceLayout, context.getString(R.string.my_profile_block_appearance),
                rows(context, getAppearanceParams(context)));
        bindBlock(fragment.countryLayout, context.getString(R.string.my_profile_block_country),
                rows(context, getGroupParams(context, ConstantManager.COUNTRY_PARAMS, null, null)));
        bindBlock(fragment.internationalLayout, context.getString(R.string.my_profile_block_international),
                rows(context, getGroupParams(context, ConstantManager.INTERNATIONAL_PARAMS, null, null)));
        bindBlock(fragment.habitsLayout, context.getString(R.string.my_profile_block_habits),
                rows(context, getGroupParams(context, ConstantManager.HABITS_PARAMS, null, null)));
        bindBlock(fragment.hobbiesLayout, context.getString(R.string.my_profile_block_hobbies),
                rows(context, getGroupParams(context, ConstantManager.HOBBIES_PARAMS, null, null)));
        bindBlock(fragment.extraLayout, context.getString(R.string.my_profile_block_extra),
                rows(context, getGroupParams(context, ConstantManager.EXTRA_PARAMS, null, null)));
        List<ParamsProfileView.Row> gayRows = rows(context, getGroupParams(context, ConstantManager.GAY_LIFESTYLE_PARAMS, null, null));
        bindBlock(fragment.gayLifeStyleLayout, context.getString(R.string.my_profile_block_gay_lifestyle), gayRows);
        fragment.gayLifeStyleLayout.setVisibility(gayRows.isEmpty() ? View.GONE : View.VISIBLE);

        if (editable) {
            fragment.aboutYourselfLayout.setOnActionParamsProfileView(() -> editAboutYourself(fragment));
            edit(fragment, fragment.personalLayout, KEY_PERSONAL, R.string.my_profile_block_personal);
            edit(fragment, fragment.appearanceLayout, KEY_APPEARANCE, R.string.my_profile_block_appearance);
            edit(fragment, fragment.countryLayout, KEY_COUNTRY, R.string.my_profile_block_country);
            edit(fragment, fragment.habitsLayout, KEY_HABITS, R.string.my_profile_block_habits);
            edit(fragment, fragment.hobbiesLayout, KEY_HOBBIES, R.string.my_profile_block_hobbies);
            edit(fragment, fragment.extraLayout, KEY_EXTRA, R.string.my_profile_block_extra);
            edit(fragment, fragment.gayLifeStyleLayout, KEY_GAY_LIFESTYLE, R.string.my_profile_block_gay_lifestyle);
        }
    }

    /** The other member's profile screen of the last init, where the polls go. */
    private ProfileActivity activity;

    /**
     * Another member's profile (ProfileActivity): the blocks of the screen from that member's
     * properties. Nobody edits another member's profile, so editable changes nothing here.
     */
    public void init(ProfileActivity activity, User member, boolean editable) {
        this.activity = activity;
        user = member;
        if (member == null) {
            return;
        }
        List<ExtParam> params = member.getExtParams() == null ? new ArrayList<>() : member.getExtParams();
        bindBlock(activity.aboutYourselfLayout, activity.getString(R.string.my_profile_block_about_yourself),
                aboutYourselfRows(activity, member));
        bindBlock(activity.searchCriteriaLayout, activity.getString(R.string.my_profile_block_search_criteria),
                searchCriteriaRows(activity, member.getLook()));
        bindBlock(activity.personalLayout, activity.getString(R.string.my_profile_block_personal),
                rows(activity, getGroupParams(activity, ConstantManager.PERSONAL_PARAMS, params, null)));
        bindBlock(activity.appearanceLayout, activity.getString(R.string.my_profile_block_appearance),
                rows(activity, getGroupParams(activity, ConstantManager.APPEARANCE_PARAMS, params, null)));
        bindBlock(activity.countryLayout, activity.getString(R.string.my_profile_block_country),
                rows(activity, getGroupParams(activity, ConstantManager.COUNTRY_PARAMS, params, null)));
        bindBlock(activity.habitsLayout, activity.getString(R.string.my_profile_block_habits),
                rows(activity, getGroupParams(activity, ConstantManager.HABITS_PARAMS, params, null)));
        bindBlock(activity.hobbiesLayout, activity.getString(R.string.my_profile_block_hobbies),
                rows(activity, getGroupParams(activity, ConstantManager.HOBBIES_PARAMS, params, null)));
        bindBlock(activity.extraLayout, activity.getString(R.string.my_profile_block_extra),
                rows(activity, getGroupParams(activity, ConstantManager.EXTRA_PARAMS, params, null)));
        List<ParamsProfileView.Row> gayRows = rows(activity, getGroupParams(activity, ConstantManager.GAY_LIFESTYLE_PARAMS, params, null));
        bindBlock(activity.gayLifeStyleLayout, activity.getString(R.string.my_profile_block_gay_lifestyle), gayRows);
        if (activity.gayLifeStyleLayout != null) {
            activity.gayLifeStyleLayout.setVisibility(gayRows.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The polls the member answered, into the polls block of the screen of the last init.
     */
    public void pollsToExtParams(List<MembersPoll> polls) {
        if (activity == null || activity.pollsLayout == null || polls == null) {
            return;
        }
        activity.pollsLayout.setItems(polls);
    }

    /**
     * The member's zodiac sign from the date of birth of the last bind; null without one.
     */
    public ZodiacSignModel getZodiacSign() {
        if (user == null || user.getDob() == null) {
            return null;
        }
        Calendar dob = Calendar.getInstance();
        try {
            dob.setTime(new SimpleDateFormat(ExtParam.FORMAT_DATE_SERVER, Locale.US).parse(user.getDob()));
        } catch (ParseException e) {
            return null;
        }
        return ZodiacSignModel.of(dob.get(Calendar.MONTH) + 1, dob.get(Calendar.DAY_OF_MONTH));
    }

    private static void bindBlock(ParamsProfileView view, String title, List<ParamsProfileView.Row> rows) {
        if (view == null) {
            return;
        }
        view.setTitle(title);
        view.setItems(rows);
    }

    private static void edit(MyProfileFragment fragment, ParamsProfileView view, String key, int titleRes) {
        view.setOnActionParamsProfileView(() -> PropertiesActivity_.createIntentFromFragment(fragment)
                .setKey(key)
                .setTitle(fragment.getString(titleRes))
                .startForResult(0));
    }

    private void editAboutYourself(MyProfileFragment fragment) {
        ExtParam aboutYourself = findParam(PROPERTY_ABOUT_YOURSELF);
        if (aboutYourself == null) {
            aboutYourself = new ExtParam(fragment.getString(R.string.my_profile_block_about_yourself),
                    PROPERTY_ABOUT_YOURSELF, "multiline_text", "", true);
        }
        PropertyListActivity_.intent(fragment)
                .setType(aboutYourself.getType())
                .setExtParam(aboutYourself)
                .setTitle(aboutYourself.getTitle())
                .setHint(fragment.getString(R.string.my_profile_about_yourself_hint))
                .setValue(aboutYourself.getValue())
                .startForResult(0);
    }

    private List<ParamsProfileView.Row> aboutYourselfRows(Context context, User user) {
        List<ParamsProfileView.Row> rows = new ArrayList<>();
        ExtParam about = findParam(PROPERTY_ABOUT_YOURSELF);
        String text = about == null ? null : about.getValue();
        rows.add(new ParamsProfileView.Row("", text == null || text.isEmpty()
                ? context.getString(R.string.my_profile_not_filled) : text));
        return rows;
    }

    private static List<ParamsProfileView.Row> searchCriteriaRows(Context context, Look look) {
        List<ParamsProfileView.Row> rows = new ArrayList<>();
        if (look == null) {
            return rows;
        }
        if (look.getGender() != null) {
            rows.add(new ParamsProfileView.Row(context.getString(R.string.my_profile_look_gender),
                    context.getString(look.getGender() == 1 ? R.string.my_profile_look_man : R.string.my_profile_look_woman)));
        }
        if (look.getAgeFrom() != null && look.getAgeTo() != null) {
            rows.add(new ParamsProfileView.Row(context.getString(R.string.my_profile_look_age),
                    context.getString(R.string.my_profile_look_age_range, look.getAgeFrom(), look.getAgeTo())));
        }
        if (look.getRegionName() != null && !look.getRegionName().isEmpty()) {
            rows.add(new ParamsProfileView.Row(context.getString(R.string.my_profile_look_region), look.getRegionName()));
        }
        if (look.getTarget() != null && !look.getTarget().isEmpty()) {
            rows.add(new ParamsProfileView.Row(context.getString(R.string.my_profile_look_target), look.getTarget()));
        }
        return rows;
    }

    /**
     * A row for each property: its selected items, date or value; "not filled" without one.
     */
    private static List<ParamsProfileView.Row> rows(Context context, List<ExtParam> params) {
        List<ParamsProfileView.Row> rows = new ArrayList<>();
        String notFilled = context.getString(R.string.my_profile_not_filled);
        for (ExtParam param : params) {
            rows.add(new ParamsProfileView.Row(param.getTitle(), displayValue(context.getResources(), param, notFilled)));
        }
        return rows;
    }

    private static String displayValue(Resources resources, ExtParam param, String notFilled) {
        if (param.isSingleProperty() || !param.isExistPropertyList()) {
            String value = param.getValue();
            if (value == null || value.isEmpty()) {
                return notFilled;
            }
            String units = BrateVanApplication.getUserCommand().getUnits();
            Integer number = MathHelper.parseInteger(value);
            if (number != null && "height".equals(param.getPropertyId())) {
                return ExtParamsHelper.formatHeight(resources, units, number);
            }
            if (number != null && "weight".equals(param.getPropertyId())) {
                return ExtParamsHelper.formatWeight(resources, units, number);
            }
            return value;
        }
        return param.selectedValuesToString(notFilled);
    }

    private ExtParam findParam(String propertyId) {
        return findParam(user == null ? null : user.getExtParams(), propertyId);
    }

    private static ExtParam findParam(List<ExtParam> params, String propertyId) {
        if (params != null) {
            for (ExtParam param : params) {
                if (propertyId.equals(param.getPropertyId())) {
                    return param;
                }
            }
        }
        return null;
    }

    // ---- what the property editors show ----

    /**
     * Copies of the member's properties of a block, in the block's order; source is where they are
     * taken from (the stored member when null). A given extParam takes the place of the property
     * of its id (a value just edited).
     */
    public static List<ExtParam> getGroupParams(Context context, String[] propertyIds, List<ExtParam> source, ExtParam extParam) {
        List<ExtParam> params = source;
        if (params == null) {
            User user = BrateVanApplication.getUserCommand().getUser();
            params = user == null || user.getExtParams() == null ? new ArrayList<>() : user.getExtParams();
        }
        List<ExtParam> result = new ArrayList<>();
        for (String propertyId : propertyIds) {
            ExtParam param = extParam != null && propertyId.equals(extParam.getPropertyId())
                    ? extParam : findParam(params, propertyId);
            if (param != null) {
                result.add(new ExtParam(param));
            }
        }
        return result;
    }

    public static List<ExtParam> getAppearanceParams(Context context) {
        return getGroupParams(context, ConstantManager.APPEARANCE_PARAMS, null, null);
    }

    public static List<ExtParam> getPersonalParams(Context context) {
        return getGroupParams(context, ConstantManager.PERSONAL_PARAMS, null, null);
    }

    /**
     * Makes the block's properties ready for its editor: those with a screen of their own are
     * marked handled and single-valued, and the car becomes its manufacturer and model.
     */
    public static void prepareGroupParams(List<ExtParam> extParams, String propertyKey) {
        for (int i = 0; i < extParams.size(); i++) {
            ExtParam param = extParams.get(i);
            for (String handled : HANDLED_PROPERTIES) {
                if (handled.equals(param.getPropertyId())) {
                    param.setHandle(true);
                    param.setSingleProperty(true);
                }
            }
            if (PROPERTY_CAR.equals(param.getPropertyId()) && KEY_EXTRA.equals(propertyKey)) {
                Car car = BrateVanApplication.getUserCommand().getUser() == null
                        ? null : BrateVanApplication.getUserCommand().getUser().getCar();
                ExtParam manufacturer = ExtParam.getCarInfoExtParam(param.getTitle(), PROPERTY_CAR_MANUFACTURER);
                ExtParam model = ExtParam.getCarInfoExtParam(param.getTitle(), PROPERTY_CAR_MODEL);
                if (car != null && car.getManufacturer() != null) {
                    manufacturer.setValue(car.getManufacturer().getTitle());
                    manufacturer.setValueToServer(String.valueOf(car.getManufacturer().getId()));
                }
                if (car != null && car.getModel() != null) {
                    model.setValue(car.getModel().getTitle());
                    model.setValueToServer(String.valueOf(car.getModel().getId()));
                }
                extParams.set(i, manufacturer);
                extParams.add(i + 1, model);
                i++;
            }
        }
    }

    // ---- what is sent ----

    /**
     * The fields of MemberProfile/SaveExtParams for properties: "ext_params[id]" with the value of
     * a single-valued property, "ext_params[id][n]" with the ids of the selected items of a list.
     */
    public static Map<String, String> listParamsToMap(List<ExtParam> params) {
        Map<String, String> map = new LinkedHashMap<>();
        for (ExtParam param : params) {
            map.putAll(toRequestParams(param));
        }
        return map;
    }

    public static Map<String, String> toRequestParams(ExtParam param) {
        Map<String, String> map = new LinkedHashMap<>();
        String key = "ext_params[" + param.getPropertyId() + "]";
        if (param.isSingleProperty() || !param.isExistPropertyList()) {
            String value = param.getValueToServer() != null ? param.getValueToServer() : param.getValue();
            map.put(key, value == null ? "" : value);
        } else {
            int n = 0;
            for (PropertyList item : param.getPropertyList()) {
                if (item.getSelect() && item.getId() != null) {
                    map.put(key + "[" + n++ + "]", String.valueOf(item.getId()));
                }
            }
            if (n == 0) {
                map.put(key, "");
            }
        }
        return map;
    }

    /**
     * A zodiac sign: its name and icon.
     */
    public static class ZodiacSignModel {

        /** The first day of each sign (month, day), from Capricorn's end in January. */
        private static final int[][] STARTS = {{1, 20}, {2, 19}, {3, 21}, {4, 20}, {5, 21}, {6, 21},
                {7, 23}, {8, 23}, {9, 23}, {10, 23}, {11, 22}, {12, 22}};
        private static final int[] TITLES = {R.string.zodiac_aquarius, R.string.zodiac_pisces,
                R.string.zodiac_aries, R.string.zodiac_taurus, R.string.zodiac_gemini, R.string.zodiac_cancer,
                R.string.zodiac_leo, R.string.zodiac_virgo, R.string.zodiac_libra, R.string.zodiac_scorpio,
                R.string.zodiac_sagittarius, R.string.zodiac_capricorn};

        private final String title;
        private final int iconRes;

        ZodiacSignModel(String title, int iconRes) {
            this.title = title;
            this.iconRes = iconRes;
        }

        static ZodiacSignModel of(int month, int day) {
            // Before the first start of the year the sign is Capricorn (the last one).
            int sign = TITLES.length - 1;
            for (int i = 0; i < STARTS.length; i++) {
                if (month > STARTS[i][0] || (month == STARTS[i][0] && day >= STARTS[i][1])) {
                    sign = i;
                }
            }
            Context context = BrateVanApplication.getAppContext();
            return new ZodiacSignModel(context.getString(TITLES[sign]), R.drawable.ic_zodiac);
        }

        public String getTitle() {
            return title;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getSignText() {
            return title;
        }

        public int getDrawableId() {
            return iconRes;
        }
    }
}
