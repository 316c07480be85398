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
 * lies in, 0 for the top. One per BackendState; tests add regions through {@link #of}.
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
}
