package com.bratevan.net.mvp.events;

import com.bratevan.net.mvp.models.user.User;

/**
 * A member was added to or removed from the favourites.
 */
public class FavoritesEvent {

    private final boolean favorite;
    private final User user;

    public FavoritesEvent(boolean favorite, User user) {
        this.favorite = favorite;
        this.user = user;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public User getUser() {
        return user;
    }
}
