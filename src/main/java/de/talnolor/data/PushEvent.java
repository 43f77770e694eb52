/*
 * Holds one push message with the id of its subscription, when it arrived, its text, its row id
 * and a timestamp, all fixed at construction. The getters return the MyCalendar objects
 * themselves, whose Calendar can still be changed, so a caller altering one alters this event.
 */
package de.talnolor.data;

/** A push message received for a subscription (row of push_event). */
public class PushEvent {
    private final String aboId;
    private final MyCalendar received;
    private final String message;
    private final long id;
    private final MyCalendar timestamp;

    public PushEvent(String aboId, MyCalendar received, String message, long id, MyCalendar timestamp) {
        this.aboId = aboId;
        this.received = received;
        this.message = message;
        this.id = id;
        this.timestamp = timestamp;
    }

    public String getAboId() {
        return aboId;
    }

    public MyCalendar getReceived() {
        return received;
    }

    public String getMessage() {
        return message;
    }

    public long getId() {
        return id;
    }

    public MyCalendar getTimestamp() {
        return timestamp;
    }
}
