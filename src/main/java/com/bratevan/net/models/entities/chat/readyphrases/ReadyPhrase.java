package com.bratevan.net.models.entities.chat.readyphrases;

import org.parceler.Parcel;

/**
 * One ready phrase of the server's list: its id (sent as suggested_id) and text.
 */
@Parcel
public class ReadyPhrase {

     String id;
     String text;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
