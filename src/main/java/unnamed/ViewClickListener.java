package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * A tap on a sheet's dim background closes the sheet.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final DialogFragment fragment;
    public final int type;

    public ViewClickListener(DialogFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        fragment.dismissAllowingStateLoss();
    }
}
