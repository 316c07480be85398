/*
 * Gson model of one ads place: a Settings object saying whether and how items show, and a list of
 * Items, each with its banner, texts and colours. Fields are private with no setters, so values
 * arrive only through Gson, and each accessor returns the field as read, null when the key was
 * absent. Boxed Integers rather than int keep that absence visible.
 */
package belrevia.core.network.api.domain.models.advertising;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One place of the app that shows ads (a list, a profile, a banner slot): how its items are
 * spread and the items themselves. Every field may be missing from the answer.
 */
public class AdGroupNetwork {
    @SerializedName("settings")
    private Settings settings;

    @SerializedName("items")
    private List<Item> items;

    public Settings settings() {
        return settings;
    }

    public List<Item> items() {
        return items;
    }

    /**
     * Display rules for the whole place; frequency and percent are separate keys, so an answer may
     * carry either, both or neither.
     */
    public static class Settings {
        /** "enabled" or "disabled". */
        @SerializedName("status")
        private String status;

        /** "by_frequency" or "by_percent". */
        @SerializedName("display_type")
        private String displayType;

        /**
         * Unboxing a null frequency to int throws NullPointerException, so check for null first.
         */
        @SerializedName("frequency")
        private Integer frequency;

        @SerializedName("percent")
        private Integer percent;

        /** Seconds a promo waits before it shows again. */
        @SerializedName("timer_countdown")
        private Integer timerCountdown;

        public String status() {
            return status;
        }

        public String displayType() {
            return displayType;
        }

        public Integer frequency() {
            return frequency;
        }

        public Integer percent() {
            return percent;
        }

        public Integer timerCountdown() {
            return timerCountdown;
        }
    }

    /**
     * One thing the place can show; weight is an Integer per item, and banner_type picks its kind
     * from the listed values.
     */
    public static class Item {
        @SerializedName("weight")
        private Integer weight;

        /** "none", "regular", "external" or "promo". */
        @SerializedName("banner_type")
        private String bannerType;

        @SerializedName("banner_filename")
        private String bannerFilename;

        @SerializedName("target_url")
        private String targetUrl;

        @SerializedName("count")
        private Integer count;

        @SerializedName("title")
        private String title;

        @SerializedName("second_title")
        private String secondTitle;

        @SerializedName("caption")
        private String caption;

        @SerializedName("hint_caption")
        private String hintCaption;

        @SerializedName("promo_target")
        private String promoTarget;

        /**
         * Lists of Color rather than one colour; a missing key gives null, not an empty list.
         */
        @SerializedName("text_colors")
        private List<Color> textColors;

        @SerializedName("checkbox_colors")
        private List<Color> checkBoxColors;

        /**
         * Unlike the two lists above, the background is a single Color.
         */
        @SerializedName("background_color")
        private Color backgroundColor;

        /**
         * Icon references for the animated and the still form, both kept as plain strings.
         */
        @SerializedName("icon_animation")
        private String iconAnimation;

        @SerializedName("icon_static")
        private String iconStatic;

        public Integer weight() {
            return weight;
        }

        public String bannerType() {
            return bannerType;
        }

        public String bannerFilename() {
            return bannerFilename;
        }

        public String targetUrl() {
            return targetUrl;
        }

        public Integer count() {
            return count;
        }

        public String title() {
            return title;
        }

        public String secondTitle() {
            return secondTitle;
        }

        public String caption() {
            return caption;
        }

        public String hintCaption() {
            return hintCaption;
        }

        public String promoTarget() {
            return promoTarget;
        }

        public List<Color> textColors() {
            return textColors;
        }

        public List<Color> checkBoxColors() {
            return checkBoxColors;
        }

        public Color backgroundColor() {
            return backgroundColor;
        }

        public String iconAnimation() {
            return iconAnimation;
        }

        public String iconStatic() {
            return iconStatic;
        }
    }

    /**
     * A colour as three separate Integer channels; a missing channel stays null rather than
     * becoming 0.
     */
    public static class Color {
        @SerializedName("red")
        private Integer red;

        @SerializedName("green")
        private Integer green;

        @SerializedName("blue")
        private Integer blue;

        public Integer red() {
            return red;
        }

        public Integer green() {
            return green;
        }

        public Integer blue() {
            return blue;
        }
    }
}
