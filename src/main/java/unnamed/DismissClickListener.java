package unnamed;

import android.view.View;

/**
 * Notice button that only closes the notice (the dialog closes itself before its action runs).
 */
public final class DismissClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
