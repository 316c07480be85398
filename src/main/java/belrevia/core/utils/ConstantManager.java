package belrevia.core.utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import il.co.dateland.R;

/**
 * Fixed values the screens share: the groups of profile properties, the property ids the screens
 * treat specially, the social networks' icons and the permissions asked of Facebook.
 */
public final class ConstantManager {

    private ConstantManager() {
    }

    // ---- profile properties (the server's property_id values) ----

    /** The property whom the member looks for (the search criteria's "target"). */
    public static final String EXT_PARAM_TARGET = "look_target";
    public static final String EXT_PARAM_GAY_TARGET = "gay_look_target";

    /** The blocks of the profile, each the properties it shows, in order. */
    public static final String[] PERSONAL_PARAMS = {"name", "gender", "dob", "geo_city", "family_status", "children", "education", "specialization"};
    public static final String[] APPEARANCE_PARAMS = {"height", "weight", "body_form", "my_look", "eyes", "hair_color", "hair_length", "hair_type", "skin_color", "body_specials"};
    public static final String[] COUNTRY_PARAMS = {"country_born", "origin", "religion", "religion_relation"};
    public static final String[] INTERNATIONAL_PARAMS = {"language"};
    public static final String[] HABITS_PARAMS = {"smoking", "drinking", "fav_alco", "regime", "food_type"};
    public static final String[] HOBBIES_PARAMS = {"interests", "music_styles", "home_pet"};
    public static final String[] EXTRA_PARAMS = {"economic", "living_conditions", "driving_license", "car", "army_duty", "polytics", "video_camera"};
    public static final String[] GAY_LIFESTYLE_PARAMS = {"gay_look_target", "gay_sex_role", "gay_hiv_status"};

    /**
     * Properties whose edit screen waits for the server's answer before it closes: a refused
     * value must not look saved.
     */
    public static final List<String> CONFIRMED_SAVE_PROPERTIES = Collections.unmodifiableList(Arrays.asList(
            "name", "gender", "dob", "height", "weight", "about_yourself"));

    // ---- social networks ----

    /** The networks' names as the server sends them, and their icons. */
    public static final Map<String, Integer> SOCIAL_NETWORK_ICONS;

    static {
        Map<String, Integer> icons = new HashMap<>();
        icons.put("facebook", R.drawable.ic_social_facebook);
        icons.put("google", R.drawable.ic_social_google);
        icons.put("vkontakte", R.drawable.ic_social_vk);
        icons.put("odnoklassniki", R.drawable.ic_social_ok);
        icons.put("telegram", R.drawable.ic_social_telegram);
        icons.put("tiktok", R.drawable.ic_social_tiktok);
        SOCIAL_NETWORK_ICONS = Collections.unmodifiableMap(icons);
    }

    /** What the app reads of a Facebook account: the profile, and the photos to add from it. */
    public static final String[] FB_PERMISSIONS_FOR_SIGN_UP = {"public_profile", "email"};
    public static final String[] FACEBOOK_READ_PERMISSIONS = {"public_profile", "user_photos"};

    // ---- settings ----

    /** A settings category (its title) and its icon. */
    public static final Map<Integer, Integer> SETTING_CATEGORY_IDS;

    static {
        Map<Integer, Integer> categories = new HashMap<>();
        categories.put(R.string.setting_category_email_change, R.drawable.ic_settings_email);
        SETTING_CATEGORY_IDS = Collections.unmodifiableMap(categories);
    }
}
