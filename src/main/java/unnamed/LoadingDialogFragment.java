/*
 * Shows a loading dialog whose only content is an image turned by a rotation animation. onCreate
 * sets the dialog style. onCreateView inflates the layout and builds the binding, and
 * onViewCreated starts the animation through that binding. onDestroyView drops the binding, so it
 * is non-null only while the view exists.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.brametro.melonticket.GlobalApplication;
import com.brametro.melonticket.R;

public final class LoadingDialogFragment extends DialogFragment {
    /**
     * Static, so every dialog of this class shares it; onDestroy clears it only if it still points
     * at the dialog being destroyed.
     */
    public static LoadingDialogFragment instance;
    public FragmentLoadingBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle has to run before the dialog itself is created, which is why it sits in
        // onCreate rather than in a later callback.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LoadingDialogStyle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_loading, viewGroup, false);
        ImageView imageView = ViewFinder.findChildViewById(inflate, R.id.iv_loading);
        if (imageView != null) {
            ConstraintLayout root = (ConstraintLayout) inflate;
            this.binding = new FragmentLoadingBinding(root, imageView);
            return root;
        }
        // Without the image view the binding cannot be built, so the failure message names the
        // missing view's resource and no view is returned.
        Failures.raise("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.iv_loading)));
        return null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Animation loadAnimation = AnimationUtils.loadAnimation(GlobalApplication.instance, R.anim.circle_rotation);
        ((ImageView) this.binding.image).setAnimation(loadAnimation);
    }
}
