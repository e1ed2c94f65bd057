/*
 * One animator listener class serves several unrelated animations. The kind number passed at
 * construction picks the branch, and target is cast to the type that branch expects, so kind and
 * target must match. Kinds 0 and 9 react to cancellation, kinds 1 and 9 react to start, and every
 * kind reacts to end. Any kind outside 0 to 8 takes the end branch of kind 9.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;

public final class MultiAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Selects the branch in every callback; each value from 0 to 9 has its own case or the default
     * in onAnimationEnd.
     */
    public final int kind;
    public final Object target;

    public MultiAnimatorListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Object obj = this.target;
        int i = this.kind;
        if (i == 0) {
            ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
            actionBarOverlayLayout.x = null;
            actionBarOverlayLayout.k = false;
        } else if (i != 9) {
            // AnimatorListenerAdapter's callbacks do nothing, so every other kind ignores
            // cancellation.
            super.onAnimationCancel(animator);
        } else {
            ((AnimatorCallback) obj).cancel();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = 0;
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                // Same reset as on cancel. Android calls onAnimationEnd after onAnimationCancel,
                // so a cancelled animation clears x and k twice, which is harmless.
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                actionBarOverlayLayout.x = null;
                actionBarOverlayLayout.k = false;
                return;
            case 1:
                TintTarget tintTarget = (TintTarget) obj;
                // Iterates over a copy of items, so any change to the list made during setTintList
                // does not disturb the loop. Each entry that has a tint list applies it in full
                // once the animation ends.
                ArrayList arrayList = new ArrayList(tintTarget.items);
                int size = arrayList.size();
                while (i < size) {
                    ColorStateList colorStateList = ((TintEntry) arrayList.get(i)).item.tint;
                    if (colorStateList != null) {
                        tintTarget.setTintList(colorStateList);
                    }
                    i++;
                }
                return;
            case 2:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) obj;
                // Calls J(5), then asks the view held in W to lay out again, skipping this when
                // the reference is missing or already cleared.
                bottomSheetBehavior.J(5);
                Reference reference = bottomSheetBehavior.W;
                if (reference != null && reference.get() != null) {
                    ((View) bottomSheetBehavior.W.get()).requestLayout();
                    return;
                }
                return;
            case 3:
                DropdownMenuEndIconDelegate dropdownMenuEndIconDelegate = (DropdownMenuEndIconDelegate) obj;
                dropdownMenuEndIconDelegate.resetState();
                dropdownMenuEndIconDelegate.animator.start();
                return;
            case 4:
                ((HideBottomViewOnScrollBehavior) obj).k = null;
                return;
            case 5:
                ((HideViewOnScrollBehavior) obj).k = null;
                return;
            case 6:
                SlideHelper slideHelper = (SlideHelper) obj;
                slideHelper.view.setTranslationY(0.0f);
                slideHelper.setOffset(0.0f);
                return;
            case 7:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) obj;
                // Same pattern as kind 2 for the side sheet: w(5), then a relayout of the view
                // held in p if it is still reachable.
                sideSheetBehavior.w(5);
                Reference reference2 = sideSheetBehavior.p;
                if (reference2 != null && reference2.get() != null) {
                    ((View) sideSheetBehavior.p.get()).requestLayout();
                    return;
                }
                return;
            case 8:
                ((MotionEvent2) obj).finish();
                // Removing itself keeps a later run of the same animator from calling finish
                // again.
                animator.removeListener(this);
                return;
            default:
                ((AnimatorCallback) obj).end();
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                TintTarget tintTarget = (TintTarget) obj;
                ArrayList arrayList = new ArrayList(tintTarget.items);
                int size = arrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    TintItem tintItem = ((TintEntry) arrayList.get(i2)).item;
                    ColorStateList colorStateList = tintItem.tint;
                    if (colorStateList != null) {
                        // At start, only the tint list's color for tintState is applied, falling
                        // back to the list's default color when that state has no match.
                        tintTarget.setTint(colorStateList.getColorForState(tintItem.tintState, colorStateList.getDefaultColor()));
                    }
                }
                return;
            case 9:
                ((AnimatorCallback) obj).start();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    public MultiAnimatorListener(AnimatorCallback animatorCallback, View view) {
        this.kind = 9;
        this.target = animatorCallback;
    }
}
