/*
 * Shared Room statement that sets subscribedChannelIds to one bound value; having no WHERE clause,
 * it updates every connection_abo row.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import de.talnolor.data.push.PushDatabase;

public final class PushAboChannelsUpdateStatement extends SharedSQLiteStatement {
    public PushAboChannelsUpdateStatement(PushDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "UPDATE connection_abo SET subscribedChannelIds = ?";
    }
}
