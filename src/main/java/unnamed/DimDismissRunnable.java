/*
 * Walks the detail screen's fragment manager and dismisses every dialog fragment whose tag ends in
 * "DimFragment", leaving untagged and differently tagged fragments alone.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brametro.melonticket.mobileticket.MobileTicketDetailActivity;

/**
 * Closes the dim (bottom sheet) dialogs still shown over the detail screen.
 */
public final class DimDismissRunnable implements Runnable {
    public final MobileTicketDetailActivity activity;
    public final int type;

    public DimDismissRunnable(MobileTicketDetailActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            String tag = fragment.getTag();
            // For example, the tag "CouponDimFragment" matches but "DimFragmentSheet" does not,
            // and a null tag is skipped before endsWith runs.
            if (fragment instanceof DialogFragment && tag != null && tag.endsWith("DimFragment")) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }
}
