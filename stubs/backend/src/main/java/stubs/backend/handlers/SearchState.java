// Part of the stand-in for the app's backend (which can't be had): the regions the search and the
// profile pick from, in memory.
package stubs.backend.handlers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import stubs.backend.BackendState;

/**
 * The region tree (countries, their regions, their cities): each region has the id of the one it
 * lies in, 0 for the top; the region each member lives in; and the coordinates members' devices sent (Geo/UpdateCoordinates). One
 * per BackendState; tests add regions and coordinates through {@link #of}.
 */
public final class SearchState {

    /** A region: its title and the short title lists show. */
    public static final class Region {
        public final int id;
        public final int parentId;
        public final String title;
        public final String titleShort;

        Region(int id, int parentId, String title, String titleShort) {
            this.id = id;
            this.parentId = parentId;
            this.title = title;
            this.titleShort = titleShort;
        }
    }

    private static final Map<BackendState, SearchState> STATES = new WeakHashMap<>();

    private final Map<Integer, Region> regions = new LinkedHashMap<>();

    /** Member id -> the id of the region the member lives in. */
    private final Map<Integer, Integer> memberRegions = new LinkedHashMap<>();

    /** Member id -> the latitude and longitude the member's device last sent. */
    private final Map<Integer, double[]> coordinates = new LinkedHashMap<>();

    private SearchState() {
    }

    public static SearchState of(BackendState state) {
        synchronized (STATES) {
            return STATES.computeIfAbsent(state, s -> new SearchState());
        }
    }

    public synchronized Region addRegion(int id, int parentId, String title, String titleShort) {
        Region region = new Region(id, parentId, title, titleShort);
        regions.put(id, region);
        return region;
    }

    /** The regions directly inside parentId, in the order they were added. */
    public synchronized List<Region> inside(int parentId) {
        List<Region> found = new ArrayList<>();
        for (Region r : regions.values()) {
            if (r.parentId == parentId) found.add(r);
        }
        return found;
    }

    public synchronized Region region(int id) {
        return regions.get(id);
    }

    /** Puts the member in a region (a city, usually): searches of that region and of those it lies in list the member. */
    public synchronized void setRegion(int memberId, int regionId) {
        memberRegions.put(memberId, regionId);
    }

    /** Whether the member's region is regionId or lies inside it; a member with no region is in none. */
    public synchronized boolean livesIn(int memberId, int regionId) {
        return path(memberRegions.getOrDefault(memberId, 0)).stream().anyMatch(r -> r.id == regionId);
    }

    /** The region and those it lies in, up to the top one (its country); empty for an unknown id. */
    public synchronized List<Region> path(int id) {
        List<Region> path = new ArrayList<>();
        for (Region r = regions.get(id); r != null; r = r.parentId == r.id ? null : regions.get(r.parentId)) {
            path.add(r);
        }
        return path;
    }

    public synchronized void setCoordinates(int memberId, double latitude, double longitude) {
        coordinates.put(memberId, new double[]{latitude, longitude});
    }

    /** The member's last coordinates, or null when the member never sent any. */
    public synchronized double[] coordinates(int memberId) {
        return coordinates.get(memberId);
    }

    /** The great-circle distance in kilometres between two latitude/longitude pairs. */
    public static double distanceKm(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[0]);
        double lat2 = Math.toRadians(b[0]);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
