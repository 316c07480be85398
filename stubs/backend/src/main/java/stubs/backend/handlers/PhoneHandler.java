// Part of the stand-in for the app's backend (which can't be had): confirming a member's phone number by an SMS code.
package stubs.backend.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

import stubs.backend.Answers;
import stubs.backend.BackendHandler;
import stubs.backend.BackendRequest;
import stubs.backend.BackendState;
import stubs.backend.Member;
import stubs.backend.TaskRegistry;

/**
 * PhoneVerify/GetCountryCodes, SendCode (ccode, number) and CheckCode (ccode, number, code), as the
 * G1 phone screens (PhoneVerifyApi) and the G3 quarantine (PhoneNumberConfirmApiService) call them.
 * SendCode issues a new code for the number (the SMS is a stand-in: {@link PhoneState#sms} keeps
 * what was sent); CheckCode confirms the number as the member's phone when the code is the last one
 * issued for it, and lifts a phone quarantine.
 */
public final class PhoneHandler implements BackendHandler {

    /** The country codes offered; the first is the one selected. */
    static final List<String[]> COUNTRIES = List.of(
            new String[]{"1", "Israel", "+972"},
            new String[]{"2", "United States", "+1"},
            new String[]{"3", "United Kingdom", "+44"},
            new String[]{"4", "Germany", "+49"});

    /** What this part keeps per backend state. */
    public static final class PhoneState {
        /** The last code sent to each full number ("+972 501234567" -> "48210", five digits as the app's code field has). */
        public final Map<String, String> sms = new LinkedHashMap<>();
        /** The confirmed phone of each member, by member id. */
        public final Map<Integer, String> confirmed = new LinkedHashMap<>();

        /** The code the last SMS to this number carried, or null. */
        public synchronized String lastCode(String countryCode, String number) {
            return sms.get(fullNumber(countryCode, number));
        }
    }

    private static final Map<BackendState, PhoneState> STATES = new WeakHashMap<>();

    public static synchronized PhoneState of(BackendState state) {
        return STATES.computeIfAbsent(state, k -> new PhoneState());
    }

    private final Random random = new Random();
    private BackendState state;

    @Override
    public void register(TaskRegistry tasks, BackendState state) {
        this.state = state;
        tasks.on("PhoneVerify", "GetCountryCodes", this::getCountryCodes)
                .on("PhoneVerify", "SendCode", this::sendCode)
                .on("PhoneVerify", "CheckCode", this::checkCode);
    }

    static String fullNumber(String countryCode, String number) {
        return countryCode.trim() + " " + number.replaceAll("[^0-9]", "");
    }

    private JsonObject getCountryCodes(BackendRequest r) {
        if (state.memberByToken(r.token()) == null) {
            return Answers.notSignedIn();
        }
        JsonArray codes = new JsonArray();
        for (String[] c : COUNTRIES) {
            JsonObject o = new JsonObject();
            o.addProperty("item_id", Integer.parseInt(c[0]));
            o.addProperty("name", c[1]);
            o.addProperty("phone_code", c[2]);
            o.addProperty("flag_url", "");
            o.addProperty("selected", c == COUNTRIES.get(0) ? 1 : 0);
            codes.add(o);
        }
        JsonObject answer = Answers.success();
        answer.add("country_phone_codes", codes);
        return answer;
    }

    /** A number has 6 to 14 digits after its country code. */
    private JsonObject sendCode(BackendRequest r) {
        if (state.memberByToken(r.token()) == null) {
            return Answers.notSignedIn();
        }
        String countryCode = r.text("ccode");
        String digits = r.text("number").replaceAll("[^0-9]", "");
        if (!countryCode.startsWith("+") || digits.length() < 6 || digits.length() > 14) {
            return Answers.userError("invalid_phone", "Enter a valid phone number");
        }
        String code = String.format("%05d", random.nextInt(100000));
        PhoneState phones = of(state);
        synchronized (phones) {
            phones.sms.put(fullNumber(countryCode, digits), code);
        }
        return Answers.success();
    }

    private JsonObject checkCode(BackendRequest r) {
        Member me = state.memberByToken(r.token());
        if (me == null) {
            return Answers.notSignedIn();
        }
        PhoneState phones = of(state);
        String number = fullNumber(r.text("ccode"), r.text("number"));
        String sent;
        synchronized (phones) {
            sent = phones.sms.get(number);
        }
        if (sent == null) {
            return Answers.userError("code_not_sent", "Request a code for this number first");
        }
        if (!sent.equals(r.text("code").trim())) {
            return Answers.userError("wrong_code", "The code is wrong");
        }
        synchronized (phones) {
            phones.sms.remove(number);
            phones.confirmed.put(me.id, number);
        }
        if ("phone".equals(me.quarantine)) {
            me.quarantine = null;
        }
        return Answers.success();
    }
}
