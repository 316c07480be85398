// Part of the stand-in for the app's backend (which can't be had): what the server sells and what was bought.
package stubs.backend.handlers;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import stubs.backend.BackendState;

/**
 * The ways to pay, the plans on sale (subscriptions and coin packs), the transactions of purchases
 * and the coupons. One per BackendState; PaymentsHandler works on it under the state's lock, tests
 * reach it through {@link #of}.
 */
public final class PaymentsState {

    public static final String ABONEMENT = "abonement";
    public static final String BALANCE = "balance";
    public static final String ANDROID = "android";

    /** A way to pay (payment_method id such as "android", "bank", "app_other"), its title and place. */
    public record Payway(String method, String title, int order) {
    }

    /**
     * A plan on sale through a way to pay: a subscription of some months (payFor "abonement") or a
     * pack of coins with its bonus (payFor "balance"). androidId is its Google Play product.
     */
    public record Plan(int planId, String payFor, String paymentMethod, String androidId, String title, int months,
                       int coins, int coinsBonus, String textPrice, String textPricePerMonth, int trialDays,
                       boolean mostPopular, String description) {
    }

    /** A purchase the server has prepared; confirmed once Google Play's receipt matches it. */
    public static final class Transaction {
        public final int prepareId;
        public final int memberId;
        public final Plan plan;
        /** Google Play's token of the purchase that confirmed it; null until then. */
        public String purchaseToken;

        Transaction(int prepareId, int memberId, Plan plan) {
            this.prepareId = prepareId;
            this.memberId = memberId;
            this.plan = plan;
        }

        public boolean confirmed() {
            return purchaseToken != null;
        }
    }

    /** A coupon code: what it gives ("abonement" days or "coins"), and who activated it. */
    public static final class Coupon {
        public final String code;
        public final String type;
        public final int amount;
        public Integer activatedBy;

        Coupon(String code, String type, int amount) {
            this.code = code;
            this.type = type;
            this.amount = amount;
        }
    }

    private static final Map<BackendState, PaymentsState> STATES = new WeakHashMap<>();

    public final Map<String, Payway> payways = new LinkedHashMap<>();
    public final List<Plan> plans = new ArrayList<>();
    public final Map<Integer, Transaction> transactions = new LinkedHashMap<>();
    public final Map<String, Coupon> coupons = new LinkedHashMap<>();
    /** Member id to the last day of the member's paid subscription. */
    public final Map<Integer, LocalDate> paidTill = new HashMap<>();
    /** Where the web payment ("app_other") is made. */
    public String redirectUrl = "https://pay.dating-app.example/";
    private int nextPrepareId = 5001;

    public PaymentsState() {
        payways.put(ANDROID, new Payway(ANDROID, "Google Play", 1));
    }

    public static synchronized PaymentsState of(BackendState state) {
        return STATES.computeIfAbsent(state, k -> new PaymentsState());
    }

    public Payway addPayway(String method, String title, int order) {
        Payway payway = new Payway(method, title, order);
        payways.put(method, payway);
        return payway;
    }

    public Plan addAbonementPlan(int planId, String androidId, String title, int months, String textPrice,
                                 String textPricePerMonth, int trialDays, boolean mostPopular) {
        Plan plan = new Plan(planId, ABONEMENT, ANDROID, androidId, title, months, 0, 0, textPrice,
                textPricePerMonth, trialDays, mostPopular, "");
        plans.add(plan);
        return plan;
    }

    public Plan addCoinsPlan(int planId, String androidId, String title, int coins, int coinsBonus, String textPrice) {
        Plan plan = new Plan(planId, BALANCE, ANDROID, androidId, title, 0, coins, coinsBonus, textPrice, "", 0, false, "");
        plans.add(plan);
        return plan;
    }

    public Plan addPlan(Plan plan) {
        plans.add(plan);
        return plan;
    }

    public Coupon addCoupon(String code, String type, int amount) {
        Coupon coupon = new Coupon(code.toUpperCase(), type, amount);
        coupons.put(coupon.code, coupon);
        return coupon;
    }

    /** The plans of this kind sold through this way to pay, in the order they were added. */
    public List<Plan> plans(String payFor, String paymentMethod) {
        List<Plan> list = new ArrayList<>();
        for (Plan plan : plans) {
            if (plan.payFor().equals(payFor) && plan.paymentMethod().equals(paymentMethod)) {
                list.add(plan);
            }
        }
        return list;
    }

    public Plan plan(int planId) {
        return plans.stream().filter(p -> p.planId() == planId).findFirst().orElse(null);
    }

    Transaction openTransaction(int memberId, Plan plan) {
        Transaction transaction = new Transaction(nextPrepareId++, memberId, plan);
        transactions.put(transaction.prepareId, transaction);
        return transaction;
    }

    /** The transaction a Google Play purchase (by its token) confirmed, or null. */
    public Transaction confirmedBy(String purchaseToken) {
        for (Transaction transaction : transactions.values()) {
            if (purchaseToken.equals(transaction.purchaseToken)) {
                return transaction;
            }
        }
        return null;
    }
}
