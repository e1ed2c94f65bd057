package unnamed;

import com.brametro.melonticket.mobileticket.MobileTicketDetailActivity;

/**
 * Component manager of the detail activity: create() keeps the view-model creation extras while
 * the activity lives; it is the activity's component itself.
 */
public final class MobileTicketDetailDelegate implements MobileTicketDetailInjector {
    public final MobileTicketDetailActivity activity;
    public ViewModelExtrasHolder extrasHolder;

    public MobileTicketDetailDelegate(MobileTicketDetailActivity activity) {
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
