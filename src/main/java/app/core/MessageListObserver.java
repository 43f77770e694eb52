/*
 * Hands each new list of push events to the adapter through setMessages, once per LiveData change.
 */
package app.core;

import androidx.lifecycle.Observer;

import java.util.List;

import de.talnolor.data.PushEvent;

public final class MessageListObserver implements Observer<List<PushEvent>> {
    public final PushMessageAdapter adapter;

    public MessageListObserver(PushMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(List<PushEvent> messages) {
        adapter.setMessages(messages);
    }
}
