// Part of the stand-in for the app's backend (which can't be had): the paid plans the trial-tariff
// popups offer and the server side of buying one (MemberPayments prices and transactions).
package stubs.backend.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import stubs.backend.Answers;
import stubs.backend.BackendHandler;
import stubs.backend.BackendRequest;
import stubs.backend.BackendState;
import stubs.backend.Member;
import stubs.backend.TaskRegistry;

/**
 * MemberPayments/GetAbonementPrices, CreateTransaction, ConfirmTransactionAndroid. A purchase is a
 * transaction the server opens for a plan, which Google Play's receipt (signed data naming the
 * plan's product and the transaction as developer payload) confirms; only then is the member's
 * subscription granted. The payments part may take these tasks over: each is registered only if
 * no other handler has it.
 */
public final class PopupsHandler implements BackendHandler {

    /** A plan on sale, in the names MemberPayments answers with. */
    public record Plan(int planId, String androidId, String title, int months, String price,
                       String pricePerMonth, int trialDays, boolean mostPopular) {
    }

    /** A purchase the server has opened; confirmed once Google Play's receipt matches it. */
    public static final class Transaction {
        public final String prepareId;
        public final int memberId;
        public final Plan plan;
        public boolean confirmed;

        Transaction(String prepareId, int memberId, Plan plan) {
            this.prepareId = prepareId;
            this.memberId = memberId;
            this.plan = plan;
        }
    }

    /** What this part keeps per backend state: the plans on sale, the transactions, the grants. */
    public static final class PaymentsState {
        public final List<Plan> plans = new ArrayList<>();
        public final Map<String, Transaction> transactions = new LinkedHashMap<>();
        /** Member id to the plan a confirmed purchase granted. */
        public final Map<Integer, Plan> subscriptions = new LinkedHashMap<>();
        private int nextTransaction = 1000;

        public Plan addPlan(int planId, String androidId, String title, int months, String price,
                            String pricePerMonth, int trialDays, boolean mostPopular) {
            Plan plan = new Plan(planId, androidId, title, months, price, pricePerMonth, trialDays, mostPopular);
            plans.add(plan);
            return plan;
        }

        Plan plan(int planId) {
            return plans.stream().filter(p -> p.planId() == planId).findFirst().orElse(null);
        }
    }

    private static final Map<BackendState, PaymentsState> STATES = new WeakHashMap<>();

    public static synchronized PaymentsState of(BackendState state) {
        return STATES.computeIfAbsent(state, k -> new PaymentsState());
    }

    private BackendState state;

    @Override
    public void register(TaskRegistry tasks, BackendState state) {
        this.state = state;
        on(tasks, "GetAbonementPrices", this::prices);
        on(tasks, "CreateTransaction", this::createTransaction);
        on(tasks, "ConfirmTransactionAndroid", this::confirmTransaction);
    }

    private static void on(TaskRegistry tasks, String task, TaskRegistry.Task function) {
        if (!tasks.has("MemberPayments", task)) {
            tasks.on("MemberPayments", task, function);
        }
    }

    private JsonObject prices(BackendRequest r) {
        if (state.memberByToken(r.token()) == null) {
            return Answers.notSignedIn();
        }
        JsonArray list = new JsonArray();
        List<Plan> plans = of(state).plans;
        for (int i = 0; i < plans.size(); i++) {
            Plan p = plans.get(i);
            JsonObject price = new JsonObject();
            price.addProperty("plan_id", p.planId());
            price.addProperty("android_id", p.androidId());
            price.addProperty("title", p.title());
            price.addProperty("months", p.months());
            price.addProperty("text_price", p.price());
            price.addProperty("text_price_per_month", p.pricePerMonth());
            price.addProperty("trial_days", p.trialDays());
            price.addProperty("most_popular", p.mostPopular() ? 1 : 0);
            price.addProperty("order", i);
            list.add(price);
        }
        JsonObject answer = Answers.success();
        answer.add("price", list);
        return answer;
    }

    private JsonObject createTransaction(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        Plan plan = of(state).plan(r.number("plan_id", 0));
        if (plan == null) {
            return Answers.userError("invalid_plan", "This plan is not on sale.");
        }
        PaymentsState payments = of(state);
        String prepareId = String.valueOf(payments.nextTransaction++);
        payments.transactions.put(prepareId, new Transaction(prepareId, m.id, plan));
        JsonObject answer = Answers.success();
        answer.addProperty("prepare_id", prepareId);
        return answer;
    }

    /** Grants the plan when the receipt names the transaction's product and the transaction itself. */
    private JsonObject confirmTransaction(BackendRequest r) {
        Member m = state.memberByToken(r.token());
        if (m == null) {
            return Answers.notSignedIn();
        }
        Transaction transaction = of(state).transactions.get(r.text("prepare_id"));
        if (transaction == null || transaction.memberId != m.id || transaction.confirmed) {
            return Answers.userError("invalid_transaction", "The purchase is unknown.");
        }
        JsonObject receipt;
        try {
            receipt = JsonParser.parseString(r.text("signed_data")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Answers.userError("invalid_receipt", "The receipt can't be read.");
        }
        boolean matches = !r.text("signature").isEmpty()
                && transaction.plan.androidId().equals(text(receipt, "productId"))
                && transaction.prepareId.equals(text(receipt, "developerPayload"));
        if (!matches) {
            return Answers.userError("invalid_receipt", "The receipt does not match the purchase.");
        }
        transaction.confirmed = true;
        of(state).subscriptions.put(m.id, transaction.plan);
        return Answers.success();
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }
}
