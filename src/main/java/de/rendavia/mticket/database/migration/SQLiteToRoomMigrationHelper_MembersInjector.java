/*
 * Fills the seven injectable fields of an already constructed SQLiteToRoomMigrationHelper: the
 * coroutine dispatchers, the legacy migrations, and repositories for ticket users, storage,
 * favorites, ticket metadata and tickets. injectMembers takes one value from each provider and
 * hands it to a matching static setter, which writes the field directly. The setters are public,
 * so other code can assign a single field without going through the injector. None of these fields
 * is set on the helper until injectMembers or a setter has run, so the helper must not touch them
 * before that.
 */
package de.rendavia.mticket.database.migration;

import de.rendavia.mticket.buyticket.favorite.FavoriteRepository;
import de.rendavia.mticket.model.ticketuser.TicketUserRepository;
import de.rendavia.mticket.peer.storage.StorageRepository;
import de.rendavia.mticket.peer.ticket.TicketMetaRepository;
import de.rendavia.mticket.peer.ticket.TicketRepository;
import de.rendavia.mticket.utils.CoDispatchers;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class SQLiteToRoomMigrationHelper_MembersInjector implements MembersInjector<SQLiteToRoomMigrationHelper> {
  /**
   * Providers are kept instead of values, so each injectMembers call asks them again and one
   * injector can fill several helper instances.
   */
  private final Provider<CoDispatchers> coDispatchersProvider;

  private final Provider<LegacyMigrations> legacyMigrationsProvider;

  private final Provider<TicketUserRepository> ticketUserRepositoryProvider;

  private final Provider<StorageRepository> storageRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<TicketMetaRepository> ticketMetaRepositoryProvider;

  private final Provider<TicketRepository> ticketRepositoryProvider;

  public SQLiteToRoomMigrationHelper_MembersInjector(Provider<CoDispatchers> coDispatchersProvider,
      Provider<LegacyMigrations> legacyMigrationsProvider,
      Provider<TicketUserRepository> ticketUserRepositoryProvider,
      Provider<StorageRepository> storageRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<TicketMetaRepository> ticketMetaRepositoryProvider,
      Provider<TicketRepository> ticketRepositoryProvider) {
    this.coDispatchersProvider = coDispatchersProvider;
    this.legacyMigrationsProvider = legacyMigrationsProvider;
    this.ticketUserRepositoryProvider = ticketUserRepositoryProvider;
    this.storageRepositoryProvider = storageRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.ticketMetaRepositoryProvider = ticketMetaRepositoryProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  /**
   * Static alternative to the constructor that returns the injector typed as the MembersInjector
   * interface; the providers are passed on in the same order the constructor takes them.
   */
  public static MembersInjector<SQLiteToRoomMigrationHelper> create(
      Provider<CoDispatchers> coDispatchersProvider,
      Provider<LegacyMigrations> legacyMigrationsProvider,
      Provider<TicketUserRepository> ticketUserRepositoryProvider,
      Provider<StorageRepository> storageRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<TicketMetaRepository> ticketMetaRepositoryProvider,
      Provider<TicketRepository> ticketRepositoryProvider) {
    return new SQLiteToRoomMigrationHelper_MembersInjector(coDispatchersProvider, legacyMigrationsProvider, ticketUserRepositoryProvider, storageRepositoryProvider, favoriteRepositoryProvider, ticketMetaRepositoryProvider, ticketRepositoryProvider);
  }

  @Override
  public void injectMembers(SQLiteToRoomMigrationHelper instance) {
    // Fields are assigned in this order; if a provider's get() throws, the fields listed before it
    // are already set and the ones after it stay unassigned.
    injectCoDispatchers(instance, coDispatchersProvider.get());
    injectLegacyMigrations(instance, legacyMigrationsProvider.get());
    injectTicketUserRepository(instance, ticketUserRepositoryProvider.get());
    injectStorageRepository(instance, storageRepositoryProvider.get());
    injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    injectTicketMetaRepository(instance, ticketMetaRepositoryProvider.get());
    injectTicketRepository(instance, ticketRepositoryProvider.get());
  }

  public static void injectCoDispatchers(SQLiteToRoomMigrationHelper instance,
      CoDispatchers coDispatchers) {
    // Each setter writes straight into the helper's field, so these fields must not be private on
    // SQLiteToRoomMigrationHelper and must be reachable from this package.
    instance.coDispatchers = coDispatchers;
  }

  public static void injectLegacyMigrations(SQLiteToRoomMigrationHelper instance,
      LegacyMigrations legacyMigrations) {
    instance.legacyMigrations = legacyMigrations;
  }

  public static void injectTicketUserRepository(SQLiteToRoomMigrationHelper instance,
      TicketUserRepository ticketUserRepository) {
    instance.ticketUserRepository = ticketUserRepository;
  }

  public static void injectStorageRepository(SQLiteToRoomMigrationHelper instance,
      StorageRepository storageRepository) {
    instance.storageRepository = storageRepository;
  }

  public static void injectFavoriteRepository(SQLiteToRoomMigrationHelper instance,
      FavoriteRepository favoriteRepository) {
    instance.favoriteRepository = favoriteRepository;
  }

  public static void injectTicketMetaRepository(SQLiteToRoomMigrationHelper instance,
      TicketMetaRepository ticketMetaRepository) {
    instance.ticketMetaRepository = ticketMetaRepository;
  }

  public static void injectTicketRepository(SQLiteToRoomMigrationHelper instance,
      TicketRepository ticketRepository) {
    instance.ticketRepository = ticketRepository;
  }
}
