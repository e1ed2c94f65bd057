/*
 * Shows the reservations stored on the device. The constructor registers an injector, and onCreate
 * places a TicketListFragment in the list container. The activity also returns itself as its
 * generated component.
 */
package com.brametro.melonticket.mobileticket;

import android.os.Bundle;

import com.brametro.melonticket.R;

import unnamed.ActivityInjector;
import unnamed.BaseActivity;
import unnamed.GeneratedComponentOwner;
import unnamed.MobileTicketListInjector;
import unnamed.TicketListFragment;

/**
 * The reservations saved on the device (usable offline), in TicketListFragment.
 */
public final class MobileTicketListActivity extends BaseActivity implements GeneratedComponentOwner, MobileTicketListInjector {
    public boolean initialized = false;

    public MobileTicketListActivity() {
        // This is registered in the constructor because context-available listeners run inside
        // super.onCreate, which is before the layout and fragment are set up.
        this.addOnContextAvailableListener(new ActivityInjector(this, 3));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_ticket_list);
        // The fragment is added only on a first start. After recreation, the fragment manager
        // restores the fragment tagged "MobileTicketListFragment" itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_ticket_list, new TicketListFragment(), "MobileTicketListFragment").commit();
        }
    }

    @Override
    public Object generatedComponent() {
        return this;
    }

    @Override
    public boolean isDelegateAllowed() {
        return false;
    }
}
