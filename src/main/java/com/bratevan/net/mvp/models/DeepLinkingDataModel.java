/*
 * Holds the data carried by a deep link: a type string whose known values are the TYPE_ constants,
 * optional search criteria, a username and several string parameters, plus a member id taken from
 * a_hash. The three constructors that take a_hash, and getDeepLinkModelForConfirmEmail, assign
 * their fields and then call parseMemberId, so memberId follows whatever a_hash holds at that
 * moment. The no-argument constructor, which the Parcel wrapper calls before setting fields
 * directly, skips parsing. It keeps the -1 default until a setter or the parcel supplies a value.
 */
package com.bratevan.net.mvp.models;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class DeepLinkingDataModel {
    /**
     * Boxed so memberId can share its Integer type, which also lets memberId be set to null.
     */
    private static final Integer DEFAULT_MEMBER_ID = -1;

    public static final String TYPE_LIKES = "likes";
    public static final String TYPE_COMMON_LIKES = "common_likes";
    public static final String TYPE_MESSAGE = "messages";
    public static final String TYPE_SEARCH = "search";
    public static final String TYPE_USER_PROFILE = "user_profile";
    public static final String TYPE_GIFTS = "gifts";
    public static final String TYPE_GUEST = "guests";
    public static final String TYPE_SETTINGS = "settings";
    public static final String TYPE_PROFILE = "profile";
    public static final String TYPE_DEFAULT = "default";
    public static final String TYPE_EMAIL_CONFIRM = "email_confirm";
    public static final String TYPE_PROFILE_SEARCH_CRITERIA = "profile_search_criteria";

    // search criteria
    protected Integer age_from;
    protected Integer age_to;
    protected Integer geo_select;
    protected Integer look_photo;

    protected String type;
    protected String username;
    protected String a_hash;
    protected String a_m;
    protected String a_h;
    /**
     * Every constructor starts from -1; parseMemberId replaces it only on a successful parse.
     */
    protected Integer memberId = DEFAULT_MEMBER_ID;

    /**
     * The Parcel wrapper builds instances with new DeepLinkingDataModel() and then assigns fields,
     * so this constructor must stay public and take no arguments.
     */
    @ParcelConstructor
    public DeepLinkingDataModel(){}

    public DeepLinkingDataModel(String type, Integer age_from, Integer age_to, Integer geo_select, Integer look_photo, String a_hash, String a_m) {
        this.type = type;
        this.age_from = age_from;
        this.age_to = age_to;
        this.geo_select = geo_select;
        this.look_photo = look_photo;
        this.a_hash = a_hash;
        this.a_m = a_m;

        parseMemberId();
    }

    public DeepLinkingDataModel(String type, String a_hash, String a_m){
        this.type = type;
        this.a_hash = a_hash;
        this.a_m = a_m;

        parseMemberId();
    }

    public DeepLinkingDataModel(String type, String username, String a_hash,  String a_m){
        this.type = type;
        this.username = username;
        this.a_hash = a_hash;
        this.a_m = a_m;

        parseMemberId();
    }

    public static DeepLinkingDataModel getDeepLinkModelForConfirmEmail(String type, String a_m, String a_hash, String a_h){
        DeepLinkingDataModel deepLinkingDataModel = new DeepLinkingDataModel();

        deepLinkingDataModel.setType(type);
        deepLinkingDataModel.setA_hash(a_m);
        deepLinkingDataModel.setA_h(a_hash);
        deepLinkingDataModel.setA_m(a_h);

        // Runs after the setters, so it parses the a_hash field as stored above.
        deepLinkingDataModel.parseMemberId();

        return deepLinkingDataModel;
    }

    public String getType() {
        // Gives an empty string instead of null, so callers can call String methods on the result
        // without checking for null.
        return type == null? "" : type;
    }

    /**
     * Takes the text before the first "-" in a_hash as the member id: "123-x9f" splits into two
     * parts and sets memberId to 123. A value with no "-" gives one part, and memberId is left
     * unchanged. A null a_hash is skipped.
     */
    private void parseMemberId(){
        if(a_hash != null){
            String numbers[] = a_hash.split("-");

            if(numbers.length > 1){
                try {
                    memberId = Integer.parseInt(numbers[0]);

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getA_hash() {
        return a_hash;
    }

    public void setA_hash(String a_hash) {
        this.a_hash = a_hash;
    }

    public String getA_m() {
        return a_m;
    }

    public void setA_m(String a_m) {
        this.a_m = a_m;
    }

    public String getA_h() {
        return a_h;
    }

    public void setA_h(String a_h) {
        this.a_h = a_h;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public Integer getAge_from() {
        return age_from;
    }

    public void setAge_from(Integer age_from) {
        this.age_from = age_from;
    }

    public Integer getAge_to() {
        return age_to;
    }

    public void setAge_to(Integer age_to) {
        this.age_to = age_to;
    }

    public Integer getGeo_select() {
        return geo_select;
    }

    public void setGeo_select(Integer geo_select) {
        this.geo_select = geo_select;
    }

    public Integer getLook_photo() {
        return look_photo;
    }

    public void setLook_photo(Integer look_photo) {
        this.look_photo = look_photo;
    }
}
