package com.bytedance.sdk.core.db.model;

/** One logged event: its unique id and its content. */
public class Event {
    public final String id;
    public final String data;

    public Event(String id, String data) {
        this.id = id;
        this.data = data;
    }
}
