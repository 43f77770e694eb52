/*
 * Shows push messages in a RecyclerView as plain text rows built in code, one TextView per row.
 * setMessages swaps in a new list and redraws every row, and each bind formats the time and wires
 * the click to the callback.
 */
package app.core;

import android.text.format.DateFormat;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import de.talnolor.data.PushEvent;

/** Lists push messages: time and text; a click hands the message to the callback. */
public class PushMessageAdapter extends RecyclerView.Adapter<PushMessageAdapter.MessageHolder> {
    public interface ItemClickCallback {
        void onItemClick(Object message);
    }

    public static final class MessageHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        MessageHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    private final ItemClickCallback callback;
    private List<PushEvent> messages = new ArrayList<>();

    public PushMessageAdapter(ItemClickCallback callback) {
        this.callback = callback;
    }

    public void setMessages(List<PushEvent> messages) {
        // The list is kept as given, not copied, so later changes to it appear only after the next
        // notify.
        this.messages = messages;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        // Padding is in pixels, not density-independent units.
        text.setPadding(32, 24, 32, 24);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MessageHolder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        PushEvent message = messages.get(position);
        // A null timestamp shows the text alone; otherwise 3 March at 14:05 becomes "03.03. 14:05
        // ", with two spaces before the text.
        CharSequence time = message.getTimestamp() == null ? ""
                : DateFormat.format("dd.MM. HH:mm  ", message.getTimestamp().getCalendar());
        holder.text.setText(time + message.getMessage());
        // The listener is set on every bind, so a recycled row reports the message it now shows.
        holder.itemView.setOnClickListener(v -> callback.onItemClick(message));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
