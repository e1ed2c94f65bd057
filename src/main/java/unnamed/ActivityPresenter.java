package unnamed;

import com.brametro.melonticket.mobileticket.MobileTicketGiftSendActivity;

/**
 * Component manager of the gift send activity: initialize() keeps the view-model creation extras
 * while the activity lives; it is the activity's component itself.
 */
public final class ActivityPresenter implements MobileTicketGiftSendInjector {
    public final MobileTicketGiftSendActivity activity;
    public ValidationResult2 validationResult;

    public ActivityPresenter(MobileTicketGiftSendActivity activity) {
        this.activity = activity;
    }

    public void initialize() {
        validationResult = new ValidationResult2();
        validationResult.state = activity.getDefaultViewModelCreationExtras();
    }

    public Object getResult() {
        return this;
    }
}
