/*
 * Holds the dispatchers, LegacyMigrations and five repositories as package-visible fields that no
 * constructor sets. MainComponent.inject fills all seven through its members injector, so a caller
 * builds the helper and calls inject before reading any field.
 */
package de.rendavia.mticket.database.migration;

import de.rendavia.mticket.buyticket.favorite.FavoriteRepository;
import de.rendavia.mticket.model.ticketuser.TicketUserRepository;
import de.rendavia.mticket.peer.storage.StorageRepository;
import de.rendavia.mticket.peer.ticket.TicketMetaRepository;
import de.rendavia.mticket.peer.ticket.TicketRepository;
import de.rendavia.mticket.utils.CoDispatchers;

public class SQLiteToRoomMigrationHelper {
    CoDispatchers coDispatchers;
    LegacyMigrations legacyMigrations;
    TicketUserRepository ticketUserRepository;
    StorageRepository storageRepository;
    FavoriteRepository favoriteRepository;
    TicketMetaRepository ticketMetaRepository;
    TicketRepository ticketRepository;
}
