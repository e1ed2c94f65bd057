/*
 * Forwarding listener for a spinner whose popup is the supplied dropdown host. performClick shows
 * the spinner's popup with its text direction and alignment only if the internal popup is not
 * showing, and it always reports the click as handled.
 */
package unnamed;

public final class SpinnerForwardingListener extends ForwardingListenerBase {
    public final DropdownHost popup;
    public final SpinnerPopupHost spinner;

    public SpinnerForwardingListener(SpinnerPopupHost host, SpinnerPopupHost floatingActionButton, DropdownHost dropdownHost) {
        super(floatingActionButton);
        this.spinner = host;
        this.popup = dropdownHost;
    }

    @Override
    public final PopupListMenu getPopup() {
        return this.popup;
    }

    @Override
    public final boolean performClick() {
        if (!this.spinner.getInternalPopup().isShowing()) {
            this.spinner.spinnerPopup.show(this.spinner.getTextDirection(), this.spinner.getTextAlignment());
        }
        return true;
    }
}
