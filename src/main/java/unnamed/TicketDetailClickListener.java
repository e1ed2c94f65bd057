/*
 * Opens the detail screen of the row's reservation when the detail or title button is clicked. It
 * hands the opening of info to NetworkState.execute instead of calling the fragment directly.
 */
package unnamed;

import android.view.View;

import com.brametro.melonticket.mobileticket.data.res.MobileTicketDetailInfo;

/**
 * A reservation row's detail (0) and title (1) buttons: both open the reservation's detail screen.
 */
public final class TicketDetailClickListener implements View.OnClickListener {
    public final TicketListFragment fragment;
    public final MobileTicketDetailInfo info;
    public final int type;

    public TicketDetailClickListener(TicketListFragment fragment, MobileTicketDetailInfo info, int type) {
        this.fragment = fragment;
        this.info = info;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // Both button types take the same path, because type is not read.
        NetworkState.execute(() -> fragment.openDetail(info));
    }
}
