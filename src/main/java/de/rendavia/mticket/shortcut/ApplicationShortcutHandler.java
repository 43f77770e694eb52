/*
 * Keeps the launcher's dynamic shortcuts for tickets and the product list in step with app state,
 * all through static methods and static flags shared across callers. Each shortcut has a fixed ID
 * and is removed before it is added again, so at most one of each exists. Ticket shortcuts are a
 * two-step flow: updateTicketShortcuts stores the context in a weak reference and starts an
 * asynchronous query for unexpired tickets. createTicketShortcuts then uses that stored context to
 * build the shortcut and clears the reference afterwards. Nothing happens unless the active
 * backend reports app-shortcut support.
 */
package de.rendavia.mticket.shortcut;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;

import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.peer.ticket.TicketMetaRepositoryWrapperImpl;
import de.rendavia.mticket.ticket.TickeosTicketActivity;
import de.tickeos.mobile.android.R;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class ApplicationShortcutHandler {

    private static final String ID_TICKET_SHORTCUT = "ticketShortcut";
    private static final String ID_PRODUCT_LIST_SHORTCUT = "productShortcut";

    public static final String PRODUCT_LIST = "PRODUCT_LIST";
    public static final String TICKET_LIST = "TICKETLIST";
    public static final String MY_TICKET = "MYTICKET";

    /**
     * Both flags start true and change only through their setters; being static, they apply to
     * every later call in the process.
     */
    private static boolean mProductListShortcutActive = true;
    private static boolean mMyTicketShortcutActive = true;

    /**
     * Weak, so a context handed to updateTicketShortcuts can still be collected while the ticket
     * query is pending; it stays null until updateTicketShortcuts first runs.
     */
    private static WeakReference<Context> weakContext;

    private ApplicationShortcutHandler() {
    }

    /**
     * Starts no query when the ticket shortcut is switched off, though the context is still
     * stored.
     */
    public static void updateTicketShortcuts(Context context) {

        weakContext = new WeakReference<>(context);
        if (mMyTicketShortcutActive) {
            loadValidTickets();
        }
    }

    /**
     * Expects updateTicketShortcuts to have set weakContext first. Clearing it afterwards means a
     * second call without a fresh update finds no context and does nothing.
     */
    public static void createTicketShortcuts(List<BaseTicketMeta> ticketMetaList) {

        if (isMethodCallValid()) {
            startCreateTicketShortcuts(ticketMetaList);
        }

        weakContext.clear();
    }

    private static void startCreateTicketShortcuts(List<BaseTicketMeta> ticketMetaList) {

        // Read once: the reference may be cleared while the shortcut is built.
        Context context = weakContext.get();
        if (context == null) {
            return;
        }

        ShortcutManager shortcutManager =
                context.getSystemService(ShortcutManager.class);

        // Drops any previous ticket shortcut first, so the branches below either replace it or
        // leave it absent.
        shortcutManager.removeDynamicShortcuts(Collections.singletonList(ID_TICKET_SHORTCUT));

        Intent intent = null;
        int listSize = ticketMetaList.size();
        // One ticket opens that ticket directly, several open the ticket list, and none leaves no
        // shortcut. For example, a single ticket with purchase ID 42 gets the action
        // "MYTICKET:42".
        if (listSize == 1) {
            intent = new Intent(context, TickeosTicketActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("ticket", ticketMetaList.get(0).getPurchaseId());
            // Putting the purchase ID into the action gives each ticket its own action string
            // rather than a shared one.
            intent.setAction(MY_TICKET + ":" + ticketMetaList.get(0).getPurchaseId());
        } else if (listSize > 1) {
            intent = new Intent(TICKET_LIST, null, context, TickeosActivity.class);
        } else {
            // The shortcut was already removed above; intent stays null, so nothing is re-added.
            removeTicketShortcut(context);
        }

        if (intent != null) {
            shortcutManager.addDynamicShortcuts(Collections.singletonList(
                    new ShortcutInfo.Builder(context, ID_TICKET_SHORTCUT)
                            .setShortLabel(context.getResources().getString(R.string.eos_ms_tickeos_btn_show_ticket))
                            .setIntent(intent)
                            .setIcon(Icon.createWithResource(context,
                                            R.drawable.eos_ms_tickeos_icon_purchases))
                            .build()
            ));
        }
    }

    /**
     * Every public shortcut operation except the setters and updateTicketShortcuts checks this
     * backend feature first.
     */
    private static boolean isMethodCallValid() {

        return BackendManager.getActiveBackend().hasFeatureAppShortcuts();
    }

    /**
     * Can be called alone, without the weak-reference flow, since it uses the given context
     * directly.
     */
    public static void removeTicketShortcut(Context context) {

        if (!isMethodCallValid()) {
            return;
        }

        ShortcutManager shortcutManager =
                context.getSystemService(ShortcutManager.class);

        shortcutManager.removeDynamicShortcuts(Collections.singletonList(ID_TICKET_SHORTCUT));
    }

    public static void setProductListShortcutActive(boolean active) {
        mProductListShortcutActive = active;
    }

    public static void setMyTicketShortcutActive(boolean active) {
        mMyTicketShortcutActive = active;
    }

    public static void updateProductListShortcut(Context context) {

        if (!isMethodCallValid()) {
            return;
        }

        // Both the backend feature and this flag must allow it, or any existing product shortcut
        // is left untouched.
        if (!mProductListShortcutActive) {
            return;
        }

        ShortcutManager shortcutManager =
                context.getSystemService(ShortcutManager.class);

        shortcutManager.removeDynamicShortcuts(Collections.singletonList(ID_PRODUCT_LIST_SHORTCUT));

        Intent intent = new Intent(PRODUCT_LIST, null, context, TickeosActivity.class);

        shortcutManager.addDynamicShortcuts(Collections.singletonList(
                new ShortcutInfo.Builder(context, ID_PRODUCT_LIST_SHORTCUT)
                        .setShortLabel(context.getResources().getString(R.string.eos_ms_button_buy_start))
                        .setIntent(intent)
                        .setIcon(Icon.createWithResource(context, R.drawable.eos_ms_tickeos_icon_buy))
                        .build()
        ));
    }

    /**
     * Returns without querying once the stored context has been collected; the result goes to the
     * callback passed to getUnexpiredTickets.
     */
    private static void loadValidTickets() {

        if (weakContext.get() == null) {
            return;
        }

        TicketMetaRepositoryWrapperImpl ticketRepo = new TicketMetaRepositoryWrapperImpl(weakContext.get());

        ticketRepo.getUnexpiredTickets(new UnexpiredTicketsCallback());
    }
}
