/*
 * Runs an activity's setup once its context becomes available, picking the routine by the type
 * number given at construction. Type 0 installs the AppCompat view factory, consumes restored
 * state under the androidx:appcompat key, then calls the delegate's onCreate. Types 1 and 2, and
 * any other value, cast the activity to the ticket detail, gift-send or list activity and fetch
 * its generated component, guarded by that activity's initialized flag. The listener keeps only
 * the activity and the type, both fixed at construction.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.brametro.melonticket.mobileticket.MobileTicketDetailActivity;
import com.brametro.melonticket.mobileticket.MobileTicketGiftSendActivity;
import com.brametro.melonticket.mobileticket.MobileTicketListActivity;

public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Picks the branch in onContextAvailable: 0, 1, 2, and every other value falls to the list
     * activity.
     */
    public final int type;
    public final AppCompatActivity activity;

    public ActivityInjector(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.type) {
            case 0:
                AppCompatDelegate delegate = this.activity.getDelegate();
                delegate.installViewFactory();
                // The registry call with the androidx:appcompat key sits between the delegate's
                // installViewFactory and onCreate calls. This order keeps each step after the one before.
                this.activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.onCreate(null);
                break;
            case 1:
                // The cast throws ClassCastException if type 1 comes with an activity of another
                // class, and likewise for the casts in the other numbered cases.
                MobileTicketDetailActivity activity = (MobileTicketDetailActivity) this.activity;

                // The flag is set before the component is requested, so repeat calls to onContextAvailable never redo setup for
                // this activity instance.
                if (!activity.initialized) {
                    activity.initialized = true;
                    MobileTicketDetailInjector component = (MobileTicketDetailInjector) activity.generatedComponent();
                }

                break;
            case 2:
                MobileTicketGiftSendActivity activity2 = (MobileTicketGiftSendActivity) this.activity;
                if (!activity2.initialized) {
                    activity2.initialized = true;
                    MobileTicketGiftSendInjector component2 = (MobileTicketGiftSendInjector) activity2.generatedComponent();
                }
                break;
            default:
                // Reached for any type besides 0, 1 and 2, so a value like 3 or -1 still expects a
                // list activity.
                MobileTicketListActivity activity3 = (MobileTicketListActivity) this.activity;
                if (!activity3.initialized) {
                    activity3.initialized = true;
                    MobileTicketListInjector component3 = (MobileTicketListInjector) activity3.generatedComponent();
                }
                break;
        }
    }
}
