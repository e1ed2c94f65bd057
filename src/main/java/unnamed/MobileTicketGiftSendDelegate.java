package unnamed;

import com.brametro.melonticket.mobileticket.MobileTicketGiftSendActivity;

/**
 * Component manager of the gift send activity: create() keeps the view-model creation extras
 * while the activity lives; it is the activity's component itself.
 */
public final class MobileTicketGiftSendDelegate implements MobileTicketGiftSendInjector {
    public final MobileTicketGiftSendActivity activity;
    public ViewModelExtrasHolder extrasHolder;

    public MobileTicketGiftSendDelegate(MobileTicketGiftSendActivity activity) {
        this.activity = activity;
    }

    public void create() {
        extrasHolder = new ViewModelExtrasHolder();
        extrasHolder.state = activity.getDefaultViewModelCreationExtras();
    }

    public Object generatedComponent() {
        return this;
    }
}
