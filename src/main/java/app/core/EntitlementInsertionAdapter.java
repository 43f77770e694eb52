/*
 * Room insertion adapter for entitlementMeta whose column order is shared elsewhere. The update
 * adapter builds its SET list from COLUMNS and reuses bindMeta, and FindMetaCallable reads rows by
 * the same positions. bindMeta turns enums into their names, and options and display state into
 * JSON, before binding.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.talnolor.data.ticketing.EntitlementMeta;

/**
 * Inserts entitlement metas, replacing a row with the same id.
 */
public final class EntitlementInsertionAdapter extends EntityInsertionAdapter<EntitlementMeta> {
    /**
     * The order fixes every index: loadingState is the 10th name, so it is bound at 10 and read
     * from cursor index 9.
     */
    static final String COLUMNS = "`id`,`sortingIndex`,`name`,`info`,`price`,`providerIconUrl`,`loadURL`,`errorURL`,"
            + "`entitlementObjectType`,`loadingState`,`httpStatus`,`purchasedAt`,`validFrom`,`validUntil`,"
            + "`entitlementStatus`,`bookingId`,`entitlementOptions`,`displayState`,`bookeeType`";

    private final EntitlementDaoImpl dao;

    public EntitlementInsertionAdapter(EntitlementDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    @NonNull
    protected String createQuery() {
        // Nineteen placeholders, one per column of COLUMNS.
        return "INSERT OR REPLACE INTO `entitlementMeta` (" + COLUMNS
                + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(@NonNull SupportSQLiteStatement statement, EntitlementMeta meta) {
        bindMeta(statement, meta, dao.converters);
    }

    /** Binds the 19 columns of a meta, in the order of COLUMNS, from index 1. */
    static void bindMeta(SupportSQLiteStatement statement, EntitlementMeta meta, EntitlementConverters converters) {
        Object[] values = {meta.getId(), meta.getSortingIndex(), meta.getName(), meta.getInfo(), meta.getPrice(),
                meta.getProviderIconUrl(), meta.getLoadURL(), meta.getErrorURL(), nameOf(meta.getEntitlementObjectType()),
                nameOf(meta.getLoadingState()), meta.getHttpStatus(), meta.getPurchasedAt(), meta.getValidFrom(),
                meta.getValidUntil(), nameOf(meta.getEntitlementStatus()), meta.getBookingId(),
                converters.fromEntitlementOptions(meta.getEntitlementOptions()),
                converters.fromDisplayState(meta.getDisplayState()), nameOf(meta.getBookeeType())};
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            // null binds SQL NULL and any Number binds as a long through longValue. Everything
            // else is cast to String, so each non-null, non-numeric value must be a String.
            if (value == null) {
                statement.bindNull(i + 1);
            } else if (value instanceof Number) {
                statement.bindLong(i + 1, ((Number) value).longValue());
            } else {
                statement.bindString(i + 1, (String) value);
            }
        }
    }

    private static String nameOf(Enum<?> value) {
        // Stores the declared constant name, so a constant ACTIVE becomes the text ACTIVE.
        return value == null ? null : value.name();
    }
}
