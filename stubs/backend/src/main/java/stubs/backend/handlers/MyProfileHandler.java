// Part of the stand-in for the app's backend (which can't be had): the tasks of the member's own profile
// (properties, car, photos, avatars, selfie verification, confirmed social networks).
package stubs.backend.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stubs.backend.Answers;
import stubs.backend.BackendHandler;
import stubs.backend.BackendRequest;
import stubs.backend.BackendState;
import stubs.backend.Member;
import stubs.backend.MemberJson;
import stubs.backend.TaskRegistry;

/**
 * MemberProfile/SaveExtParams, GetCarSelectList, SaveCarModel; MemberPhotos/AddPhoto, GetPhotos,
 * UpdateOrder, DeletePhoto, GetListAvatars, SetAvatar, GetSelfieStatus, UploadSelfie; SocialNetworks'
 * confirmations (VerifiedNativeFB, -Google, -VK, -OK, -TikTok). Every request of a
 * signed-in member first writes the member's data of this part into the profile (a guard), so
 * GetMyProfile shows them.
 */
public final class MyProfileHandler implements BackendHandler {

    /** The pictures offered to a member without photos of their own (ids below a member's photos'). */
    static final int[] AVATAR_IDS = {1, 2, 3};

    private BackendState state;
    private MyProfileState data;
    private final Map<Integer, Integer> avatarFiles = new LinkedHashMap<>();

    @Override
    public void register(TaskRegistry tasks, BackendState state) {
        this.state = state;
        this.data = MyProfileState.of(state);
        tasks.guard(this::publishProfile);
        tasks.on("MemberProfile", "SaveExtParams", this::saveExtParams);
        tasks.on("MemberProfile", "GetCarSelectList", this::getCarSelectList);
        tasks.on("MemberProfile", "SaveCarModel", this::saveCarModel);
        tasks.on("MemberPhotos", "AddPhoto", this::addPhoto);
        tasks.on("MemberPhotos", "GetPhotos", this::getPhotos);
        tasks.on("MemberPhotos", "UpdateOrder", this::updateOrder);
        tasks.on("MemberPhotos", "DeletePhoto", this::deletePhoto);
        tasks.on("MemberPhotos", "GetListAvatars", this::getListAvatars);
        tasks.on("MemberPhotos", "SetAvatar", this::setAvatar);
        tasks.on("MemberPhotos", "GetSelfieStatus", this::getSelfieStatus);
        tasks.on("MemberPhotos", "UploadSelfie", this::uploadSelfie);
        tasks.on("SocialNetworks", "VerifiedNativeFB", r -> verify(r, "facebook", "native_token"));
        tasks.on("SocialNetworks", "VerifiedNativeGoogle", r -> verify(r, "google", "native_token"));
        tasks.on("SocialNetworks", "VerifiedNativeVK", r -> verify(r, "vkontakte", "code"));
        tasks.on("SocialNetworks", "VerifiedNativeOK", r -> verify(r, "odnoklassniki", "native_token"));
        tasks.on("SocialNetworks", "VerifiedNativeTikTok", r -> verify(r, "tiktok", "code"));
    }

    /** The guard: passes every request on, after writing the member's data into the profile. */
    private JsonObject publishProfile(BackendRequest r) {
        Member m = r.token() == null ? null : state.memberByToken(r.token());
        if (m != null) {
            data.publish(m);
        }
        return null;
    }

    private JsonObject withUser(Member m) {
        data.publish(m);
        JsonObject answer = Answers.success();
        answer.add("user", MemberJson.user(m));
        return answer;
    }

    // ---- properties ----

    /**
     * ext_params[id] = value for a text, number or date property; ext_params[id][n] = item id for the
     * chosen items of a list (an empty ext_params[id] clears it). A value outside the list or over
     * its maximum is refused.
     */
    private JsonObject saveExtParams(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        MyProfileState.Profile p = data.profile(m);
        Map<String, List<Integer>> lists = new TreeMap<>();
        Map<String, String> values = new LinkedHashMap<>();
        for (Map.Entry<String, String> field : r.fields().entrySet()) {
            String key = field.getKey();
            if (!key.startsWith("ext_params[")) {
                continue;
            }
            String id = key.substring("ext_params[".length(), key.indexOf(']'));
            MyProfileState.Property property = data.dictionary.get(id);
            if (property == null) {
                return Answers.userError("error_save_params", "Unknown property " + id);
            }
            if (key.indexOf('[', key.indexOf(']')) > 0) {
                int itemId;
                try {
                    itemId = Integer.parseInt(field.getValue());
                } catch (NumberFormatException e) {
                    itemId = -1;
                }
                if (!property.items().containsKey(itemId)) {
                    return Answers.userError("error_save_params", "Unknown value for " + property.title());
                }
                lists.computeIfAbsent(id, k -> new ArrayList<>()).add(itemId);
            } else if (property.items().isEmpty()) {
                values.put(id, field.getValue());
            } else {
                lists.put(id, new ArrayList<>());
            }
        }
        for (Map.Entry<String, List<Integer>> list : lists.entrySet()) {
            MyProfileState.Property property = data.dictionary.get(list.getKey());
            if (list.getValue().size() > Math.max(1, property.maxSelected())) {
                return Answers.userError("error_save_params", "Choose at most " + property.maxSelected());
            }
        }
        for (Map.Entry<String, String> value : values.entrySet()) {
            String error = check(value.getKey(), value.getValue());
            if (error != null) {
                return Answers.userError("error_save_params", error);
            }
        }
        p.selected.putAll(lists);
        values.forEach((id, value) -> {
            p.values.put(id, value);
            if (id.equals("name")) {
                m.name = value;
            } else if (id.equals("dob")) {
                m.dob = LocalDate.parse(value);
            }
        });
        if (lists.containsKey("gender") && !lists.get("gender").isEmpty()) {
            m.gender = lists.get("gender").get(0) == data.itemIdOf("gender", "Man") ? Member.MALE : Member.FEMALE;
        }
        return withUser(m);
    }

    /** Why a value is refused; null when it is fine. */
    private static String check(String id, String value) {
        switch (id) {
            case "name":
                return value.isBlank() ? "The name is empty" : null;
            case "height":
            case "weight":
                if (value.isEmpty()) {
                    return null; // the editor's remove button clears the value
                }
                try {
                    int number = Integer.parseInt(value.trim());
                    return number > 0 && number < 300 ? null : "Out of range";
                } catch (NumberFormatException e) {
                    return "Not a number";
                }
            case "dob":
                try {
                    return LocalDate.parse(value).isAfter(LocalDate.now().minusYears(18)) ? "Under 18" : null;
                } catch (DateTimeParseException e) {
                    return "Not a date";
                }
            default:
                return null;
        }
    }

    // ---- car ----

    private JsonObject getCarSelectList(BackendRequest r) {
        JsonArray makes = new JsonArray();
        for (MyProfileState.Make make : data.makes.values()) {
            JsonObject o = MyProfileState.idTitle(make.id(), make.title());
            JsonArray models = new JsonArray();
            make.models().forEach((id, title) -> models.add(MyProfileState.idTitle(id, title)));
            o.add("models", models);
            makes.add(o);
        }
        JsonObject answer = Answers.success();
        answer.add("manufacturers", makes);
        return answer;
    }

    /** car_manufacturer_id 0 removes the car; a model must be the make's. */
    private JsonObject saveCarModel(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        int makeId = r.number("car_manufacturer_id", 0);
        int modelId = r.number("car_model_id", 0);
        MyProfileState.Profile p = data.profile(m);
        if (makeId == 0) {
            p.carMakeId = null;
            p.carModelId = null;
            return withUser(m);
        }
        MyProfileState.Make make = data.makes.get(makeId);
        if (make == null || (modelId != 0 && !make.models().containsKey(modelId))) {
            return Answers.userError("error_save_params", "Unknown car");
        }
        p.carMakeId = makeId;
        p.carModelId = modelId == 0 ? null : modelId;
        p.selected.put("car", List.of(data.itemIdOf("car", "Have a car")));
        return withUser(m);
    }

    // ---- photos ----

    /** The photo of the multipart part "photo"; the first photo becomes the main one. */
    private JsonObject addPhoto(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        BackendRequest.Upload upload = r.file("photo");
        if (upload == null || upload.bytes().length == 0) {
            return Answers.userError("photo_not_loaded", "The photo did not arrive");
        }
        int fileId = state.storeFile(upload);
        Member.Photo photo = new Member.Photo(fileId, state.fileUrl(fileId));
        m.photos.add(photo);
        if (m.mainPhoto == null) {
            m.mainPhoto = photo;
        }
        JsonObject answer = Answers.success();
        answer.addProperty("photo_id", photo.id);
        answer.addProperty("photo", photo.url);
        answer.addProperty("thumb_250x250", photo.url);
        answer.addProperty("thumb_120x180", photo.url);
        return answer;
    }

    private JsonObject getPhotos(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        JsonObject answer = Answers.success();
        answer.add("photos", photos(m));
        return answer;
    }

    /** photo_order[n] = photo id: the member's photos in that order (all of them, each once). */
    private JsonObject updateOrder(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        List<Member.Photo> ordered = new ArrayList<>();
        for (int n = 0; r.has("photo_order[" + n + "]"); n++) {
            Member.Photo photo = photo(m, r.number("photo_order[" + n + "]", 0));
            if (photo == null || ordered.contains(photo)) {
                return Answers.userError("wrong_photo_order", "Unknown photo");
            }
            ordered.add(photo);
        }
        if (ordered.size() != m.photos.size()) {
            return Answers.userError("wrong_photo_order", "Every photo must be in the order");
        }
        m.photos.clear();
        m.photos.addAll(ordered);
        return Answers.success();
    }

    private JsonObject deletePhoto(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        Member.Photo photo = photo(m, r.number("photo_id", 0));
        if (photo == null) {
            return Answers.userError("photo_not_found", "No such photo");
        }
        m.photos.remove(photo);
        if (m.mainPhoto == photo) {
            m.mainPhoto = m.photos.isEmpty() ? null : m.photos.get(0);
        }
        return withUser(m);
    }

    /** The member's own photos, then the stock pictures; the main one is marked selected. */
    private JsonObject getListAvatars(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        JsonArray avatars = photos(m);
        for (int id : AVATAR_IDS) {
            JsonObject avatar = MemberJson.photo(stockAvatar(m, id), m);
            avatar.addProperty("is_avatar", 1);
            avatar.addProperty("selected", m.mainPhoto != null && m.mainPhoto.id == id ? 1 : 0);
            avatars.add(avatar);
        }
        JsonObject answer = Answers.success();
        answer.add("avatars", avatars);
        return answer;
    }

    /** avatar_id: one of the member's photos or a stock picture; it becomes the main photo. */
    private JsonObject setAvatar(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        int id = r.number("avatar_id", 0);
        Member.Photo photo = photo(m, id);
        if (photo == null) {
            for (int avatarId : AVATAR_IDS) {
                if (avatarId == id) {
                    photo = stockAvatar(m, id);
                }
            }
        }
        if (photo == null) {
            return Answers.userError("avatar_not_found", "No such picture");
        }
        m.mainPhoto = photo;
        JsonObject answer = Answers.success();
        JsonObject main = MemberJson.photo(photo, m);
        main.addProperty("selected", 1);
        answer.add("main_photo", main);
        return answer;
    }

    private Member.Photo stockAvatar(Member m, int id) {
        if (m.mainPhoto != null && m.mainPhoto.id == id) {
            return m.mainPhoto;
        }
        int fileId = avatarFiles.computeIfAbsent(id, key -> state.storeFile(
                new BackendRequest.Upload("avatar", "avatar" + key + ".png", "image/png", new byte[]{key.byteValue()})));
        return new Member.Photo(id, state.fileUrl(fileId));
    }

    private JsonArray photos(Member m) {
        JsonArray photos = new JsonArray();
        for (Member.Photo p : m.photos) {
            JsonObject photo = MemberJson.photo(p, m);
            photo.addProperty("selected", p == m.mainPhoto ? 1 : 0);
            photos.add(photo);
        }
        return photos;
    }

    private static Member.Photo photo(Member m, int id) {
        for (Member.Photo p : m.photos) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    // ---- selfie verification ----

    private JsonObject getSelfieStatus(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        JsonObject answer = Answers.success();
        answer.addProperty("selfie_status", data.profile(m).selfieStatus);
        return answer;
    }

    /** The selfie of the multipart part "photo"; it waits for the check ("moderation"). */
    private JsonObject uploadSelfie(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        BackendRequest.Upload upload = r.file("photo");
        if (upload == null || upload.bytes().length == 0) {
            return Answers.userError("photo_not_loaded", "The selfie did not arrive");
        }
        MyProfileState.Profile p = data.profile(m);
        p.selfieFileId = state.storeFile(upload);
        p.selfieStatus = "moderation";
        JsonObject answer = Answers.success();
        answer.addProperty("selfie_status", p.selfieStatus);
        return answer;
    }

    // ---- social networks ----

    /** The network's sign-in answer (token field) confirms the member's account there. */
    private JsonObject verify(BackendRequest r, String network, String tokenField) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        String token = r.text(tokenField);
        if (token == null || token.isEmpty()) {
            return Answers.userError("social_network_not_confirmed", "The network did not confirm the account");
        }
        MyProfileState.Profile p = data.profile(m);
        if (!p.socialNetworks.contains(network)) {
            p.socialNetworks.add(network);
        }
        m.socialIds.put(network, token);
        data.publish(m);
        JsonObject answer = Answers.success();
        JsonArray networks = new JsonArray();
        p.socialNetworks.forEach(networks::add);
        answer.add("social_networks_verified", networks);
        return answer;
    }
}
