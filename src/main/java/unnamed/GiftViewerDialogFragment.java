package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.brametro.melonticket.R;
import com.brametro.melonticket.mobileticket.data.res.Tickets;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Shows the tickets of one gift bundle still being transferred (KEY_GIFT_SELECTED_LIST) and asks
 * to withdraw the gift; confirming posts the bundle's TicketKey (KEY_GIFT_BUNDLE_ID). One shared
 * instance is shown again with new arguments each time.
 */
public final class GiftViewerDialogFragment extends DialogFragment {
    public static final GiftViewerDialogFragment instance = new GiftViewerDialogFragment();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_gift_viewer, container, false);
        Bundle arguments = getArguments();
        String bundleId = arguments != null ? arguments.getString("KEY_GIFT_BUNDLE_ID") : null;
        ArrayList<Tickets> tickets = arguments != null ? arguments.getParcelableArrayList("KEY_GIFT_SELECTED_LIST") : null;
        // Rows item_gift_viewer_ticket (discount name, seat or grade) through TicketAdapter2 kind 0.
        RecyclerView list = root.findViewById(R.id.recycler_gift_tickets);
        list.setLayoutManager(new LinearLayoutManager(root.getContext()));
        TicketAdapter2 adapter = new TicketAdapter2(0);
        adapter.data = tickets != null ? tickets : new ArrayList<Tickets>();
        list.setAdapter(adapter);
        root.findViewById(R.id.btn_gift_viewer_close).setOnClickListener(v -> dismissAllowingStateLoss());
        root.findViewById(R.id.btn_gift_viewer_cancel).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            TicketKey key = new TicketKey();
            key.transferBundleId = bundleId;
            EventBus.getDefault().post(key);
        });
        return root;
    }
}
