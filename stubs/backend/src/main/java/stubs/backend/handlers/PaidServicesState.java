// Part of the stand-in for the app's backend (which can't be had): the paid services and free coins of each member.
package stubs.backend.handlers;

import java.time.Clock;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

import stubs.backend.BackendState;

/**
 * The daily reward ladder, the wheel of fortune's spins, invitations, and the paid services (bold,
 * invisible, raise to the top) of each member. One per BackendState; PaidServicesHandler works on it
 * under the state's lock, tests reach it through {@link #of} (and may set {@link #clock} and
 * {@link #random}).
 */
public final class PaidServicesState {

    /** The coins of the ladder's days 1..7 (the app shows the same amounts, DailyReward's rewardCoins). */
    public static final int[] DAILY_COINS = {20, 25, 30, 40, 50, 75, 100};
    /** Coins a spin of the wheel costs once the day's free spin is used. */
    public static final int SPIN_PRICE = 10;
    /** Coins the inviter gets for each invited member who has joined with a photo. */
    public static final int INVITE_REWARD = 50;

    /** A sector of the wheel: coins or extra spins. */
    public record Sector(int id, String type, int amount, String title) {
    }

    public static final List<Sector> SECTORS = List.of(
            new Sector(1, "coins", 5, "5 coins"),
            new Sector(2, "coins", 10, "10 coins"),
            new Sector(3, "spins", 1, "1 spin"),
            new Sector(4, "coins", 20, "20 coins"),
            new Sector(5, "coins", 50, "50 coins"),
            new Sector(6, "spins", 2, "2 spins"),
            new Sector(7, "coins", 100, "100 coins"));

    /** A service on sale: its id (service_id), days and price. */
    public record Service(int serviceId, String kind, int days, int coins) {
    }

    public static final List<Service> SERVICES = List.of(
            new Service(11, "bold", 1, 20),
            new Service(12, "bold", 7, 100),
            new Service(21, "invisible", 1, 30),
            new Service(22, "invisible", 7, 150),
            new Service(31, "bounce", 0, 15));

    private static final Map<BackendState, PaidServicesState> STATES = new WeakHashMap<>();

    public Clock clock = Clock.systemDefaultZone();
    public Random random = new Random();

    /** Days of the current ladder taken, and the day the last was taken. */
    private final Map<Integer, Integer> streak = new HashMap<>();
    private final Map<Integer, LocalDate> lastTaken = new HashMap<>();
    /** The day the member spun for free last, and the spins won. */
    private final Map<Integer, LocalDate> lastFreeSpin = new HashMap<>();
    private final Map<Integer, Integer> extraSpins = new HashMap<>();
    /** Who invited whom (invited member id to inviter id). */
    private final Map<Integer, Integer> invitedBy = new HashMap<>();
    /** Members raised to the top, last raised last. */
    private final List<Integer> bounced = new ArrayList<>();

    private PaidServicesState() {
    }

    public static PaidServicesState of(BackendState state) {
        synchronized (STATES) {
            return STATES.computeIfAbsent(state, s -> new PaidServicesState());
        }
    }

    public LocalDate today() {
        return LocalDate.now(clock);
    }

    /** Days of the ladder taken so far; a missed day, or a finished ladder, starts it again. */
    public synchronized int streak(int memberId) {
        LocalDate last = lastTaken.get(memberId);
        int taken = streak.getOrDefault(memberId, 0);
        if (last == null || last.isBefore(today().minusDays(1))) {
            return 0;
        }
        if (taken >= DAILY_COINS.length && last.isBefore(today())) {
            return 0;
        }
        return taken;
    }

    public synchronized boolean takenToday(int memberId) {
        return today().equals(lastTaken.get(memberId));
    }

    /** Takes today's day of the ladder; returns its number (1..7). */
    public synchronized int take(int memberId) {
        int day = streak(memberId) + 1;
        streak.put(memberId, day);
        lastTaken.put(memberId, today());
        return day;
    }

    public synchronized int freeSpins(int memberId) {
        int daily = today().equals(lastFreeSpin.get(memberId)) ? 0 : 1;
        return daily + extraSpins.getOrDefault(memberId, 0);
    }

    /** Uses a free spin: the day's first, then the spins won. */
    public synchronized void useFreeSpin(int memberId) {
        if (!today().equals(lastFreeSpin.get(memberId))) {
            lastFreeSpin.put(memberId, today());
        } else {
            extraSpins.merge(memberId, -1, Integer::sum);
        }
    }

    public synchronized void addSpins(int memberId, int spins) {
        extraSpins.merge(memberId, spins, Integer::sum);
    }

    public synchronized Sector spin() {
        return SECTORS.get(random.nextInt(SECTORS.size()));
    }

    public synchronized void invite(int inviterId, int invitedId) {
        invitedBy.put(invitedId, inviterId);
    }

    public synchronized List<Integer> invited(int inviterId) {
        List<Integer> ids = new ArrayList<>();
        invitedBy.forEach((invited, inviter) -> {
            if (inviter == inviterId) {
                ids.add(invited);
            }
        });
        return ids;
    }

    /** Whether memberId is first in the search already (raised last). */
    public synchronized boolean first(int memberId) {
        return !bounced.isEmpty() && bounced.get(bounced.size() - 1) == memberId;
    }

    public synchronized void bounce(int memberId) {
        bounced.remove(Integer.valueOf(memberId));
        bounced.add(memberId);
    }

    public static Service service(int serviceId) {
        for (Service s : SERVICES) {
            if (s.serviceId() == serviceId) {
                return s;
            }
        }
        return null;
    }
}
