/*
 * Runs the entitlements Room DAO against a fresh in-memory database for each test. Main-thread
 * queries are allowed, so suspend calls can block in place. await lets Java call suspend
 * functions: it runs the call inside runBlocking, passes the coroutine's continuation, and casts
 * the result to the caller's type. The tests cover saving, finding, deleting and clearing,
 * rollback of a failed save, fetching more than 999 keys, and enum values turned into stored text
 * and back.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import androidx.collection.ArrayMap;
import androidx.room.Room;

import de.talnolor.data.ticketing.Entitlement;
import de.talnolor.data.ticketing.EntitlementContent;
import de.talnolor.data.ticketing.EntitlementMeta;
import de.talnolor.data.ticketing.EntitlementType;
import de.talnolor.data.ticketing.EntitlementsDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntitlementDaoTest {
    private EntitlementsDatabase database;
    private EntitlementDaoImpl dao;

    @Before
    public void openDatabase() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An in-memory database vanishes on close, so no test sees another test's rows.
        database = Room.inMemoryDatabaseBuilder(activity, EntitlementsDatabase.class).allowMainThreadQueries().build();
        dao = (EntitlementDaoImpl) database.entitlementDao();
    }

    @After
    public void closeDatabase() {
        database.close();
    }

    @SuppressWarnings("unchecked")
    static <T> T await(Function<Continuation<Object>, Object> call) throws InterruptedException {
        // The unchecked cast means a wrong result type only fails where the caller assigns it.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> call.apply((Continuation<Object>) continuation));
    }

    private static EntitlementMeta meta(String id, int sortingIndex) {
        // Only the id, the sortingIndex and the texts built from the id vary. All other fields are
        // fixed, so equal arguments give equal metas.
        return new EntitlementMeta(id, sortingIndex, "name " + id, null, "2,50", null, "https://load", null,
                EntitlementType.HTML, LoadingState.LOADED, 200, 1L, 2L, 3L, EntitlementStatus.VALID, "b-" + id,
                null, null, EntitlementObjectType.TICKET);
    }

    private List<EntitlementMeta> allMetas() throws InterruptedException {
        return await(c -> FlowKt.first(dao.observeAllMeta(), c));
    }

    @Test
    public void savesFindsDeletesAndClearsEntitlements() throws InterruptedException {
        Entitlement withContent = new Entitlement(meta("a", 2), new EntitlementContent("a", "<html/>"));
        Entitlement withoutContent = new Entitlement(meta("b", 1), null);
        await(c -> dao.saveEntitlement(withContent, c));
        await(c -> dao.saveEntitlement(withoutContent, c));
        // Metas come back in sortingIndex order, so b with index 1 comes before a with index 2,
        // even though b was saved second.
        assertEquals(Arrays.asList(withoutContent.getMeta(), withContent.getMeta()), allMetas());
        assertEquals(withContent, await(c -> dao.findEntitlement("a", c)));
        assertEquals(withoutContent, await(c -> dao.findEntitlement("b", c)));
        // An unknown id finds nothing and yields null rather than throwing.
        assertNull(await(c -> dao.findEntitlement("x", c)));

        // A content that can't be stored rolls its meta back too.
        Entitlement broken = new Entitlement(meta("c", 3), new EntitlementContent(null, "x"));
        assertThrows(RuntimeException.class, () -> await(c -> dao.saveEntitlement(broken, c)));
        // The count stays at 2, which shows the broken entitlement's meta was rolled back along
        // with its content.
        assertEquals(2, allMetas().size());

        await(c -> dao.deleteEntitlement("a", c));
        assertNull(await(c -> dao.findEntitlement("a", c)));
        // Deleting an entitlement removes its content too.
        assertNull(await(c -> dao.findContent("a", new EntitlementLookupContinuation(c))));
        // Clearing takes the contents too: an entitlement saved again without content has none.
        await(c -> dao.saveEntitlement(withContent, c));
        // clearAll and findContent take wrapper continuations around c, unlike saveEntitlement and
        // findEntitlement.
        await(c -> dao.clearAll(new MetaWriteContinuation(c)));
        assertEquals(Collections.emptyList(), allMetas());
        await(c -> dao.saveEntitlement(new Entitlement(meta("a", 2), null), c));
        // No content from before the clear survives, so the re-saved entitlement has none.
        assertNull(await(c -> dao.findContent("a", new EntitlementLookupContinuation(c))));
    }

    @Test
    public void contentsOfMoreThan999KeysAreFetchedInBatches() throws InterruptedException {
        await(c -> dao.insertContent(new EntitlementContent("k5", "five"), new ContentWriteContinuation(c)));
        await(c -> dao.insertContent(new EntitlementContent("k1500", "late"), new ContentWriteContinuation(c)));
        ArrayMap<String, EntitlementContent> contents = new ArrayMap<>();
        // 1200 keys go beyond SQLite's 999-variable bound for one query, so fetchContents must
        // split the lookup. k1500 is not among the keys.
        for (int i = 0; i < 1200; i++) {
            contents.put("k" + i, null);
        }
        dao.fetchContents(contents);
        // The size stays 1200, so the stored k1500 was not added to the map.
        assertEquals(1200, contents.size());
        assertEquals(new EntitlementContent("k5", "five"), contents.get("k5"));
        // Keys with no stored content keep their null value.
        assertNull(contents.get("k6"));
    }

    @Test
    public void enumTextsRoundTripAndUnknownTextFails() {
        for (LoadingState state : LoadingState.values()) {
            // Only LoadingState goes through its own toString converter. The other enums are fed
            // name(), which shows they are stored as enum names.
            assertEquals(state, EntitlementDaoImpl.toLoadingState(dao, EntitlementDaoImpl.loadingStateToString(dao, state)));
        }
        for (EntitlementStatus status : EntitlementStatus.values()) {
            assertEquals(status, EntitlementDaoImpl.toEntitlementStatus(dao, status.name()));
        }
        for (EntitlementType type : EntitlementType.values()) {
            assertEquals(type, EntitlementDaoImpl.toEntitlementType(dao, type.name()));
        }
        for (EntitlementObjectType type : EntitlementObjectType.values()) {
            assertEquals(type, EntitlementDaoImpl.toEntitlementObjectType(dao, type.name()));
        }
        // "loaded" is rejected even though LOADED exists, so matching is exact and case-sensitive.
        assertThrows(IllegalArgumentException.class, () -> EntitlementDaoImpl.toLoadingState(dao, "loaded"));
        // Text that names no enum value throws instead of mapping to a default.
        assertThrows(IllegalArgumentException.class, () -> EntitlementDaoImpl.toEntitlementObjectType(dao, "BUS"));
    }
}
