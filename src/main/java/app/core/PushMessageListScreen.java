/*
 * Screen that lists the push messages of one subscription. newInstance maps the subscription's
 * class to a numeric type and stores it with the subscription id in the arguments. onAttach reads
 * them back, requires the id, builds a PushMessageListViewModel from the arguments and picks a
 * title by type. onCreateView binds the header, texts, visibilities, buttons and message list to
 * the view model's LiveData. onPause starts a background pause task in the view model's scope, and
 * onResume reports a tracking screen name chosen by type.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import de.talnolor.android.R;
import de.talnolor.data.ConnectionPushAbo;
import de.talnolor.data.IntervalPushAbo;
import de.talnolor.data.JourneyPushAbo;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.notification.viewmodel.PushMessageListViewModel;
import de.talnolor.ui.view.OptionDescriptionView;
import de.talnolor.utils.livedata.BindingUtils;
import de.talnolor.utils.viewmodel.BundledAndroidViewModelFactory;

public class PushMessageListScreen extends BaseMessageScreen {

    public static final int NO_TYPE = 0;

    public PushMessageHandler pushHandler;
    public PushMessageListViewModel viewModel;

    public View rootView;
    public Button detailsButton;
    public Button alternativesButton;
    /**
     * Type code set by newInstance: 1 for connection, 2 for interval, 3 for journey, and 4 for any
     * other subscription.
     */
    public int aboType;

    /**
     * Only the id and type name go into the arguments, not the subscription itself, so the screen
     * can be rebuilt from its arguments alone.
     */
    public static PushMessageListScreen newInstance(@NonNull BasePushAbo abo) {
        int aboType;
        if (abo instanceof ConnectionPushAbo) {
            aboType = 1;
        }
        else if (abo instanceof IntervalPushAbo) {
            aboType = 2;
        }
        else if (abo instanceof JourneyPushAbo) {
            aboType = 3;
        }
        else {
            aboType = 4;
        }

        PushMessageListScreen screen = new PushMessageListScreen();

        Bundle args = new Bundle();
        args.putString("de.talnolor.ui.notification.screen.PushMessageListScreen.aboId", abo.getId());
        // The type is stored as a name converted by AboTypeMapper and is turned back into a number
        // in onAttach.
        args.putString("de.talnolor.ui.notification.screen.PushMessageListScreen.aboType", AboTypeMapper.toName(aboType));

        screen.setArguments(args);

        return screen;
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        String aboId = null;
        Bundle args = getArguments();
        if (args != null) {
            aboId = args.getString("de.talnolor.ui.notification.screen.PushMessageListScreen.aboId");
            aboType = AboTypeMapper.fromName(args.getString("de.talnolor.ui.notification.screen.PushMessageListScreen.aboType"));
        }

        // Missing arguments or a missing id throw here, before the view model is built.
        if (aboId == null) throw new IllegalArgumentException("aboId must be supplied as a fragment argument");

        // The factory receives the same arguments bundle, and the view model is scoped to this
        // screen rather than to the activity.
        viewModel = new ViewModelProvider(this, new BundledAndroidViewModelFactory(requireActivity().getApplication(), args)).get(PushMessageListViewModel.class);

        // Default title, used for types 3 and 4 and for any other value.
        int titleRes = R.string.haf_text_push_messages;

        switch (aboType) {
            case 1:
                titleRes = R.string.haf_title_push_messages_connection;
                break;

            case 2:
                titleRes = R.string.haf_title_push_messages_intervall;
                break;
        }

        setTitle(titleRes);

        // The screen is marked configured only after its title is set.
        configured = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.haf_screen_push_message_list, container, false);

        detailsButton = rootView.findViewById(R.id.btn_push_msg_details);
        alternativesButton = rootView.findViewById(R.id.btn_push_msg_alternatives);

        // Observers use the view lifecycle, so they detach when the view is destroyed and are
        // added again on the next onCreateView.
        viewModel.aboAvailability.observe(getViewLifecycleOwner(), new AvailabilityObserver(this, 2));

        View header = rootView.findViewById(R.id.container_push_msg_header);
        MediatorLiveData<String> headerDescription = viewModel.headerContentDescription;
        // The header and type image are optional in the layout and are bound only when found,
        // while the buttons and list are looked up without such checks.
        if (header != null) {
            BindingUtils.bindContentDescription(header, this, headerDescription);
        }
        ImageView typeImage = rootView.findViewById(R.id.image_push_msg_subscr_type);
        LiveData<Drawable> typeIcon = viewModel.subscriptionTypeIcon;
        if (typeImage != null) {
            BindingUtils.bindDrawable(typeImage, this, typeIcon);
        }
        bindText(rootView.findViewById(R.id.text_push_msg_departure), viewModel.departureText);
        bindText(rootView.findViewById(R.id.text_push_msg_arrival), viewModel.arrivalText);

        TextView subText = rootView.findViewById(R.id.text_push_msg_sub);
        bindText(subText, viewModel.subText);
        // Text and visibility come from separate LiveData, so the content and whether it shows
        // update independently.
        bindVisibility(subText, viewModel.subTextVisible);

        OptionDescriptionView flagDescription = rootView.findViewById(R.id.flag_description);
        viewModel.flagDescription.observe(getViewLifecycleOwner(), new ChangeObserver(flagDescription, 2));
        bindVisibility(flagDescription, viewModel.flagDescriptionVisible);

        OptionDescriptionView optionsDescription = rootView.findViewById(R.id.options_description);
        // A method reference is used as the observer here, while the flag description above uses a
        // ChangeObserver with index 2.
        viewModel.optionsDescription.observe(getViewLifecycleOwner(), optionsDescription::setDescriptionText);
        bindVisibility(optionsDescription, viewModel.optionsDescriptionVisible);

        TextView status = rootView.findViewById(R.id.text_push_msg_status);
        bindText(status, viewModel.statusText);
        bindVisibility(status, viewModel.statusTextVisible);

        bindVisibility(rootView.findViewById(R.id.text_push_messages_empty), viewModel.emptyTextVisible);
        bindVisibility(detailsButton, viewModel.detailsButtonVisible);
        bindVisibility(alternativesButton, viewModel.alternativesButtonVisible);
        bindVisibility(rootView.findViewById(R.id.divider_push_msg_buttons), viewModel.buttonDividerVisible);

        // Every message click is handled by ItemAction.
        PushMessageAdapter adapter = new PushMessageAdapter(new ItemAction());
        viewModel.messages.observe(getViewLifecycleOwner(), new MessageListObserver(adapter));

        RecyclerView list = rootView.findViewById(R.id.list_push_messages);
        list.setAdapter(adapter);

        detailsButton.setOnClickListener(new DetailsClickListener(this));
        alternativesButton.setOnClickListener(new AlternativesClickListener(this));

        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();

        PushMessageListViewModel model = this.viewModel;
        // The task runs in the view model's scope, so it is tied to the view model's lifetime
        // rather than to this screen's view.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), AppDispatchers.background, 0, new PauseUpdateTask(model, null), 2);
    }

    @Override
    public final void onResume() {
        super.onResume();

        String trackingId;
        // Types 3 and 4 share the generic tracking name.
        switch (aboType) {
            case 1:
                trackingId = "pushcenter-tripalarm-messages";
                break;

            case 2:
                trackingId = "pushcenter-commuteralarm-messages";
                break;

            default:
                trackingId = "pushcenter-messages";
                break;
        }

        Webbug.trackScreen(requireActivity(), trackingId);
    }

    /**
     * A click ignores which message was clicked and opens through pushHandler with the activity
     * and this screen's navigator.
     */
    public final class ItemAction implements PushMessageAdapter.ItemClickCallback {
        @Override
        public final void onItemClick(Object message) {
            PushMessageListScreen screen = PushMessageListScreen.this;
            screen.pushHandler.open(screen.requireActivity(), NavigationUtils.getNavigator(screen));
        }


    }
}
