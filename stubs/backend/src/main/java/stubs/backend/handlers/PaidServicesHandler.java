// Part of the stand-in for the app's backend (which can't be had): free coins (daily reward, wheel, invitations) and paid services.
package stubs.backend.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import stubs.backend.Answers;
import stubs.backend.BackendHandler;
import stubs.backend.BackendRequest;
import stubs.backend.BackendState;
import stubs.backend.Member;
import stubs.backend.TaskRegistry;

/**
 * On {@link PaidServicesState}, with the member's coins (Member.coins) and subscription
 * (Member.abonement, which doubles the free coins):
 * <ul>
 * <li>MemberGetCoins/GetPayways: "payways" daily_rewards (the ladder's 7 days, is_taken,
 * next_reward_time in ms), wheel_of_fortune (free_spins, service_price, free_spin_date, rewards) and
 * invite_friends (link, rewarded_coins, invited_count, invited_completed, coins_received).</li>
 * <li>MemberGetCoins/TakeDailyReward: today's day of the ladder; taken already: is_rewarded false.</li>
 * <li>MemberGetCoins/SpinWheelOfFortune: a free spin (no_free_spins when none is left);
 * MemberSpendCoins/SpinWheelOfFortune: a spin for {@link PaidServicesState#SPIN_PRICE} coins
 * (not_enough_coins). Both answer "reward" and "coins".</li>
 * <li>MemberPayments/GetServicePrices: bold_cost, invisible_cost, bounce_cost.</li>
 * <li>MemberProfile/MakeBold, MakeInvisible (service_id), MakeBounce: the service for its coins
 * (not_enough_coins); the profile's bold / invisible / search_position fields change.
 * MakeBounce when first already: profile_already_1st_place.</li>
 * </ul>
 */
public final class PaidServicesHandler implements BackendHandler {

    private BackendState state;

    @Override
    public void register(TaskRegistry tasks, BackendState state) {
        this.state = state;
        tasks.on("MemberGetCoins", "GetPayways", this::payways)
                .on("MemberGetCoins", "TakeDailyReward", this::takeDailyReward)
                .on("MemberGetCoins", "SpinWheelOfFortune", r -> spin(r, false))
                .on("MemberSpendCoins", "SpinWheelOfFortune", r -> spin(r, true))
                .on("MemberPayments", "GetServicePrices", this::servicePrices)
                .on("MemberProfile", "MakeBold", r -> makeService(r, "bold"))
                .on("MemberProfile", "MakeInvisible", r -> makeService(r, "invisible"))
                .on("MemberProfile", "MakeBounce", this::makeBounce);
    }

    private PaidServicesState paid() {
        return PaidServicesState.of(state);
    }

    private JsonObject payways(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        JsonArray payways = new JsonArray();
        payways.add(dailyRewards(me));
        payways.add(wheel(me));
        payways.add(inviteFriends(me));
        JsonObject answer = Answers.success();
        answer.add("payways", payways);
        return answer;
    }

    private JsonObject dailyRewards(Member me) {
        int taken = paid().streak(me.id);
        // A finished ladder shows the next one (the app shows the first day not taken as today's).
        if (taken >= PaidServicesState.DAILY_COINS.length) {
            taken = 0;
        }
        JsonArray items = new JsonArray();
        for (int day = 1; day <= PaidServicesState.DAILY_COINS.length; day++) {
            JsonObject item = new JsonObject();
            item.addProperty("day", day);
            item.addProperty("coins_bonus", PaidServicesState.DAILY_COINS[day - 1]);
            item.addProperty("is_taken", day <= taken);
            items.add(item);
        }
        JsonObject payway = new JsonObject();
        payway.addProperty("type", "daily_rewards");
        payway.addProperty("title", "Daily reward");
        payway.add("items", items);
        payway.addProperty("next_reward_time", paid().takenToday(me.id) ? startOfTomorrow() : paid().clock.millis());
        return payway;
    }

    private JsonObject wheel(Member me) {
        JsonArray rewards = new JsonArray();
        for (PaidServicesState.Sector s : PaidServicesState.SECTORS) {
            rewards.add(sector(s));
        }
        JsonObject payway = new JsonObject();
        payway.addProperty("type", "wheel_of_fortune");
        payway.addProperty("title", "Wheel of fortune");
        payway.addProperty("free_spins", paid().freeSpins(me.id));
        payway.addProperty("service_price", PaidServicesState.SPIN_PRICE);
        payway.addProperty("free_spin_date", startOfTomorrow());
        payway.add("rewards", rewards);
        return payway;
    }

    private JsonObject inviteFriends(Member me) {
        int completed = 0;
        for (int id : paid().invited(me.id)) {
            Member invited = state.member(id);
            if (invited != null && invited.mainPhoto != null) {
                completed++;
            }
        }
        String files = state.fileUrl(0);
        JsonObject payway = new JsonObject();
        payway.addProperty("type", "invite_friends");
        payway.addProperty("title", "Invite friends");
        payway.addProperty("link", files.substring(0, files.length() - "/files/0".length()) + "/invite/" + me.id);
        payway.addProperty("rewarded_coins", PaidServicesState.INVITE_REWARD);
        payway.addProperty("invited_count", paid().invited(me.id).size());
        payway.addProperty("invited_completed", completed);
        payway.addProperty("coins_received", completed * PaidServicesState.INVITE_REWARD);
        return payway;
    }

    private JsonObject takeDailyReward(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        JsonObject answer = Answers.success();
        if (paid().takenToday(me.id)) {
            answer.addProperty("title", "Daily reward");
            answer.addProperty("amount", 0);
            answer.addProperty("is_rewarded", false);
            return answer;
        }
        int day = paid().take(me.id);
        int coins = PaidServicesState.DAILY_COINS[day - 1];
        // A subscription doubles the day's coins.
        int amount = me.abonement ? coins * 2 : coins;
        me.coins += amount;
        answer.addProperty("title", "Day " + day);
        answer.addProperty("amount", amount);
        answer.addProperty("is_rewarded", true);
        answer.addProperty("balance", me.coins);
        return answer;
    }

    private JsonObject spin(BackendRequest r, boolean paidSpin) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        if (paidSpin) {
            if (me.coins < PaidServicesState.SPIN_PRICE) {
                return Answers.userError("not_enough_coins",
                        "You need " + PaidServicesState.SPIN_PRICE + " coins, you have " + me.coins);
            }
            me.coins -= PaidServicesState.SPIN_PRICE;
        } else {
            if (paid().freeSpins(me.id) <= 0) {
                return Answers.userError("no_free_spins", "No free spins left today");
            }
            paid().useFreeSpin(me.id);
        }
        PaidServicesState.Sector sector = paid().spin();
        if ("coins".equals(sector.type())) {
            me.coins += me.abonement ? sector.amount() * 2 : sector.amount();
        } else {
            paid().addSpins(me.id, sector.amount());
        }
        JsonObject answer = Answers.success();
        answer.add("reward", sector(sector));
        answer.addProperty("coins", me.coins);
        return answer;
    }

    private JsonObject servicePrices(BackendRequest r) {
        if (state.memberByToken(r.token()) == null) {
            return Answers.notSignedIn();
        }
        JsonObject answer = Answers.success();
        for (String kind : new String[]{"bold", "invisible", "bounce"}) {
            JsonArray costs = new JsonArray();
            int order = 0;
            for (PaidServicesState.Service s : PaidServicesState.SERVICES) {
                if (s.kind().equals(kind)) {
                    JsonObject cost = new JsonObject();
                    cost.addProperty("service_id", s.serviceId());
                    cost.addProperty("duration_days", s.days());
                    cost.addProperty("coins", s.coins());
                    cost.addProperty("order", order++);
                    costs.add(cost);
                }
            }
            answer.add(kind + "_cost", costs);
        }
        return answer;
    }

    private JsonObject makeService(BackendRequest r, String kind) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        PaidServicesState.Service service = PaidServicesState.service(r.number("service_id", 0));
        if (service == null || !service.kind().equals(kind)) {
            return Answers.userError("invalid_service", "This service is not on sale.");
        }
        if (me.coins < service.coins()) {
            return Answers.userError("not_enough_coins", "You need " + service.coins() + " coins, you have " + me.coins);
        }
        me.coins -= service.coins();
        long till = paid().clock.millis() / 1000 + service.days() * 86400L;
        String title = (kind.equals("bold") ? "Highlighted" : "Incognito") + " for " + service.days() + " days";
        me.profile.put(kind, new JsonPrimitive(1));
        me.profile.put(kind + "_title", new JsonPrimitive(title));
        me.profile.put(kind + "_for_hours", new JsonPrimitive(service.days() * 24));
        me.profile.put(kind + "_till_timestamp", new JsonPrimitive(till));
        if (kind.equals("bold")) {
            me.profile.put("bold_in_past", new JsonPrimitive(true));
        }
        JsonObject answer = Answers.success();
        answer.addProperty(Answers.ALERT_MESSAGE, title);
        answer.addProperty("balance", me.coins);
        answer.addProperty(kind + "_title", title);
        answer.addProperty(kind + "_for_hours", service.days() * 24);
        answer.addProperty(kind + "_till_timestamp", till);
        return answer;
    }

    private JsonObject makeBounce(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        if (paid().first(me.id)) {
            return Answers.userError("profile_already_1st_place", "Your profile is first in the search already");
        }
        PaidServicesState.Service service = PaidServicesState.SERVICES.get(PaidServicesState.SERVICES.size() - 1);
        if (me.coins < service.coins()) {
            return Answers.userError("not_enough_coins", "You need " + service.coins() + " coins, you have " + me.coins);
        }
        me.coins -= service.coins();
        paid().bounce(me.id);
        me.profile.put("search_position", new JsonPrimitive(1));
        me.profile.put("search_position_title", new JsonPrimitive("1st place in search"));
        JsonObject answer = Answers.success();
        answer.addProperty("balance", me.coins);
        answer.addProperty("search_position", 1);
        answer.addProperty("search_position_title", "1st place in search");
        return answer;
    }

    private static JsonObject sector(PaidServicesState.Sector s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id());
        o.addProperty("type", s.type());
        o.addProperty("amount", s.amount());
        o.addProperty("title", s.title());
        return o;
    }

    private long startOfTomorrow() {
        return paid().today().plusDays(1).atStartOfDay(paid().clock.getZone()).toInstant().toEpochMilli();
    }
}
