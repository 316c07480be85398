// Part of the stand-in for the app's backend (which can't be had): payments (MemberPayments) and coupons.
package stubs.backend.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.Base64;

import stubs.backend.Answers;
import stubs.backend.BackendHandler;
import stubs.backend.BackendRequest;
import stubs.backend.BackendState;
import stubs.backend.Member;
import stubs.backend.TaskRegistry;

/**
 * MemberPayments (GetAvailablePayways, GetAbonementPrices, GetBalancePrices, CreateTransaction,
 * ConfirmTransactionAndroid) and Coupon/CouponActivate, on {@link PaymentsState}. A purchase is a
 * transaction the server opens for a plan; Google Play's receipt (signed data naming the plan's
 * product, with the transaction's prepare id as developer payload, and its signature) confirms it,
 * and only then is the plan granted: a subscription (the member's abonement, paid till months
 * later) or coins (plan's coins and bonus on the member's balance). A receipt seen before confirms
 * nothing new ("duplicate", is_new_transaction 0). The stand-in Google Play signs a receipt with
 * Base64 of its SHA-256 digest, which is checked here in place of Google's RSA signature.
 */
public final class PaymentsHandler implements BackendHandler {

    private BackendState state;

    @Override
    public void register(TaskRegistry tasks, BackendState state) {
        this.state = state;
        tasks.on("MemberPayments", "GetAvailablePayways", this::payways)
                .on("MemberPayments", "GetAbonementPrices", r -> prices(r, PaymentsState.ABONEMENT))
                .on("MemberPayments", "GetBalancePrices", r -> prices(r, PaymentsState.BALANCE))
                .on("MemberPayments", "CreateTransaction", this::createTransaction)
                .on("MemberPayments", "ConfirmTransactionAndroid", this::confirmTransaction)
                .on("Coupon", "CouponActivate", this::activateCoupon);
    }

    private PaymentsState payments() {
        return PaymentsState.of(state);
    }

    /** payment_methods: {method: {payment_method, title, order}} for each way to pay. */
    private JsonObject payways(BackendRequest r) {
        if (state.memberByToken(r.token()) == null) {
            return Answers.notSignedIn();
        }
        JsonObject methods = new JsonObject();
        for (PaymentsState.Payway payway : payments().payways.values()) {
            JsonObject method = new JsonObject();
            method.addProperty("payment_method", payway.method());
            method.addProperty("title", payway.title());
            method.addProperty("order", payway.order());
            methods.add(payway.method().equals("app_other") ? "other" : payway.method(), method);
        }
        JsonObject answer = Answers.success();
        answer.add("payment_methods", methods);
        return answer;
    }

    /**
     * The plans of the kind for payment_method (or platform, "android" when neither is given); for
     * the web payment ("app_other") the address to pay at.
     */
    private JsonObject prices(BackendRequest r, String payFor) {
        if (state.memberByToken(r.token()) == null) {
            return Answers.notSignedIn();
        }
        String method = r.has("payment_method") ? r.text("payment_method")
                : r.has("platform") ? r.text("platform") : PaymentsState.ANDROID;
        if (!payments().payways.containsKey(method)) {
            return Answers.userError("invalid_payment_method", "This way to pay is not available.");
        }
        JsonArray list = new JsonArray();
        int order = 0;
        for (PaymentsState.Plan p : payments().plans(payFor, method)) {
            JsonObject price = new JsonObject();
            price.addProperty("plan_id", p.planId());
            price.addProperty("android_id", p.androidId());
            price.addProperty("title", p.title());
            price.addProperty("months", p.months());
            price.addProperty("coins", p.coins());
            price.addProperty("coins_bonus", p.coinsBonus());
            price.addProperty("title_bonus", p.coinsBonus() > 0 ? "+" + p.coinsBonus() + " bonus coins" : "");
            price.addProperty("text_price", p.textPrice());
            price.addProperty("text_price_per_month", p.textPricePerMonth());
            price.addProperty("amount_strike", "");
            price.addProperty("trial_days", p.trialDays());
            price.addProperty("most_popular", p.mostPopular() ? 1 : 0);
            price.addProperty("order", order++);
            price.addProperty("text_description", p.description());
            list.add(price);
        }
        JsonObject answer = Answers.success();
        answer.add("price", list);
        if (method.equals("app_other")) {
            answer.addProperty("redirect_url", payments().redirectUrl);
        }
        return answer;
    }

    /** plan_id and pay_for ("abonement" or "balance"): a new transaction, prepare_id. */
    private JsonObject createTransaction(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        PaymentsState.Plan plan = payments().plan(r.number("plan_id", 0));
        String payFor = r.has("pay_for") ? r.text("pay_for") : PaymentsState.ABONEMENT;
        if (plan == null || !plan.payFor().equals(payFor)) {
            return Answers.userError("invalid_plan", "This plan is not on sale.");
        }
        JsonObject answer = Answers.success();
        answer.addProperty("prepare_id", payments().openTransaction(m.id, plan).prepareId);
        return answer;
    }

    /**
     * prepare_id, signed_data and signature: grants the transaction's plan when the receipt is
     * Google Play's (signature), names the plan's product and the transaction, and was not used
     * before. Without a token the transaction's own member is meant (purchases confirmed later).
     */
    private JsonObject confirmTransaction(BackendRequest r) {
        Member m = r.token() == null ? null : state.memberByToken(r.token());
        if (r.token() != null && m == null) {
            return Answers.notSignedIn();
        }
        PaymentsState.Transaction transaction = payments().transactions.get(r.number("prepare_id", 0));
        if (transaction == null || (m != null && transaction.memberId != m.id)) {
            return Answers.userError("invalid_transaction", "The purchase is unknown.");
        }
        Member owner = state.member(transaction.memberId);
        String signedData = r.text("signed_data");
        if (!signature(signedData).equals(r.text("signature"))) {
            return Answers.userError("invalid_receipt", "The receipt is not Google Play's.");
        }
        JsonObject receipt;
        try {
            receipt = JsonParser.parseString(signedData).getAsJsonObject();
        } catch (RuntimeException e) {
            return Answers.userError("invalid_receipt", "The receipt can't be read.");
        }
        String token = text(receipt, "purchaseToken");
        if (token == null || !transaction.plan.androidId().equals(text(receipt, "productId"))
                || !String.valueOf(transaction.prepareId).equals(text(receipt, "developerPayload"))
                || !"0".equals(text(receipt, "purchaseState"))) {
            return Answers.userError("invalid_receipt", "The receipt does not match the purchase.");
        }
        PaymentsState.Transaction before = payments().confirmedBy(token);
        boolean isNew = before == null && !transaction.confirmed();
        if (isNew) {
            transaction.purchaseToken = token;
            grant(owner, transaction.plan);
        }
        JsonObject answer = Answers.success();
        answer.addProperty("transaction_type", isNew ? "new" : "duplicate");
        answer.addProperty("is_new_transaction", isNew ? 1 : 0);
        answer.add("transaction_data", transactionData(owner));
        return answer;
    }

    /** coupon: activates a code the server issued, once. */
    private JsonObject activateCoupon(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        PaymentsState.Coupon coupon = payments().coupons.get(r.text("coupon").trim().toUpperCase());
        if (coupon == null) {
            return Answers.userError("coupon_not_found", "There is no coupon with this code.");
        }
        if (coupon.activatedBy != null) {
            return Answers.userError("coupon_already_activated", "This coupon has already been activated.");
        }
        coupon.activatedBy = m.id;
        String message;
        if (coupon.type.equals(PaymentsState.ABONEMENT)) {
            extendSubscription(m, LocalDate.now().plusDays(coupon.amount));
            message = "The coupon is activated: " + coupon.amount + " days of subscription.";
        } else {
            m.coins += coupon.amount;
            message = "The coupon is activated: " + coupon.amount + " coins.";
        }
        JsonObject answer = Answers.success();
        answer.addProperty(Answers.ALERT_MESSAGE, message);
        answer.addProperty("coupon_type", coupon.type);
        return answer;
    }

    private void grant(Member m, PaymentsState.Plan plan) {
        if (plan.payFor().equals(PaymentsState.ABONEMENT)) {
            LocalDate from = payments().paidTill.getOrDefault(m.id, LocalDate.now());
            extendSubscription(m, (from.isBefore(LocalDate.now()) ? LocalDate.now() : from).plusMonths(plan.months()));
        } else {
            m.coins += plan.coins() + plan.coinsBonus();
        }
    }

    private void extendSubscription(Member m, LocalDate till) {
        LocalDate paid = payments().paidTill.get(m.id);
        payments().paidTill.put(m.id, paid != null && paid.isAfter(till) ? paid : till);
        m.abonement = true;
        ChatState.of(state).subscribed.add(m.id);
    }

    /** The member's account: balance, abonement_status ("open"/"closed"), abonement_paid_till. */
    private JsonObject transactionData(Member m) {
        JsonObject data = new JsonObject();
        data.addProperty("balance", m.coins);
        data.addProperty("abonement_status", m.abonement ? "open" : "closed");
        LocalDate paid = payments().paidTill.get(m.id);
        data.addProperty("abonement_paid_till", paid == null ? "" : paid.toString());
        return data;
    }

    static String signature(String signedData) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signedData.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }
}
