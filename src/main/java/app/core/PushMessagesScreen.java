/*
 * Lists every push message in a RecyclerView fed from the shared push centre view model. A tapped
 * message is matched to its subscription by id, and that subscription's message list is shown.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.talnolor.data.PushEvent;

/** The push centre's tab of all push messages; a message opens its subscription's messages. */
public class PushMessagesScreen extends BaseMessageScreen {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the activity, so this tab and the subscriptions tab share one view model and
        // one load.
        PushCenterViewModel viewModel = new ViewModelProvider(requireActivity()).get(PushCenterViewModel.class);
        PushMessageAdapter adapter = new PushMessageAdapter(message -> {
            // Linear search by subscription id; a message whose subscription isn't loaded opens
            // nothing.
            for (BasePushAbo abo : viewModel.subscriptions.getValue()) {
                if (abo.getId().equals(((PushEvent) message).getAboId())) {
                    NavigationUtils.getNavigator(this).showScreen(PushMessageListScreen.newInstance(abo));
                    return;
                }
            }
        });
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        // Tied to the view's lifecycle, so updates stop when the view is destroyed.
        viewModel.messages.observe(getViewLifecycleOwner(), new MessageListObserver(adapter));
        return list;
    }
}
