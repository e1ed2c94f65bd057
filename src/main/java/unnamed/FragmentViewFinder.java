/*
 * Looks up views by id, using the wrapped finder when its o() is true and the fragment otherwise.
 * o() here is true when either the wrapped finder or the fragment reports one.
 */
package unnamed;

import android.view.View;

public final class FragmentViewFinder extends hi0 {
    public final androidx.fragment.app.i fragment;
    public final hi0 viewFinder;

    public FragmentViewFinder(androidx.fragment.app.i fragment, hi0 baseViewFinder) {
        this.fragment = fragment;
        this.viewFinder = baseViewFinder;
    }

    @Override
    public final View d(int id) {
        hi0 viewFinder = this.viewFinder;
        return viewFinder.o() ? viewFinder.d(id) : this.fragment.onFindViewById(id);
    }

    @Override
    public final boolean o() {
        return this.viewFinder.o() || this.fragment.onHasView();
    }
}
