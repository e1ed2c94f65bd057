/*
 * Drives the end icon of an exposed dropdown menu. setEditText requires an AutoCompleteTextView
 * and attaches touch and dismiss listeners to it; icon clicks, focus and accessibility events then
 * lead to toggleDropdown. toggleDropdown flips dropdownVisible, starts the fade animation and
 * shows or dismisses the popup. clickPending and lastTouchTime let a toggle triggered by
 * accessibility swallow the next toggle if it comes within 300 ms. initAnimators must run before
 * the other calls, because it creates both animators and the accessibilityManager that those calls
 * dereference.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.brametro.melonticket.R;

public final class ExposedDropdownIconDelegate extends EndIconBehavior {
    public AutoCompleteTextView autoCompleteTextView;
    public ValueAnimator fadeInAnimator;
    public ValueAnimator fadeOutAnimator;

    public final int fadeInDuration;
    public final int fadeOutDuration;
    public final TimeInterpolator easingInterpolator;
    public AccessibilityManager accessibilityManager;
    public boolean editTextFocused;
    public boolean dropdownVisible;
    /**
     * Set only after an accessibility-triggered toggle, so that the next toggle within 300 ms is
     * consumed instead of reversing it.
     */
    public boolean clickPending = false;

    public final EndIconClickHandler clickListener = new EndIconClickHandler(this, 1);

    public final EndIconFocusHandler focusChangeListener = new EndIconFocusHandler(this, 1);

    public final TouchExplorationListener touchExplorationListener = new TouchExplorationListener(this);
    /**
     * Starting at Long.MAX_VALUE makes the first elapsed value in toggleDropdown negative, so the
     * first toggle always clears clickPending.
     */
    public long lastTouchTime = Long.MAX_VALUE;

    public ExposedDropdownIconDelegate(EndIconContainer container) {
        super(container);
        // Both durations read the same theme attribute and differ only in their fallback, 67 ms
        // for fade-in and 50 ms for fade-out.
        this.fadeInDuration = MiscUtils.resolveInteger(container.getContext(), R.attr.motionDurationShort3, 67);
        this.fadeOutDuration = MiscUtils.resolveInteger(container.getContext(), R.attr.motionDurationShort3, 50);
        this.easingInterpolator = MiscUtils.resolveInterpolator(container.getContext(), R.attr.motionEasingLinearInterpolator, AnimationConstants.LINEAR_INTERPOLATOR);
    }

    @Override
    public final void onIconClicked() {
        // A touch-exploration user tapping the icon of an editable field that lacks focus gets any
        // open dropdown dismissed before the posted task runs.
        if (this.accessibilityManager.isTouchExplorationEnabled() && this.autoCompleteTextView.getInputType() != 0 && !this.editText.hasFocus()) {
            this.autoCompleteTextView.dismissDropDown();
        }
        this.autoCompleteTextView.post(new DelegateTask(this, 12));
    }

    @Override
    public final int getIconContentDescription() {
        return R.string.exposed_dropdown_menu_content_description;
    }

    @Override
    public final int getIconDrawableRes() {
        return R.drawable.mtrl_dropdown_arrow;
    }

    @Override
    public final View.OnFocusChangeListener getFocusChangeListener() {
        return this.focusChangeListener;
    }

    @Override
    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    @Override
    public final AccessibilityManager.TouchExplorationStateChangeListener getTouchExplorationListener() {
        return this.touchExplorationListener;
    }

    @Override
    public final boolean isValidInputType(int mode) {
        return mode != 0;
    }

    @Override
    public final boolean isDropdownShowing() {
        return this.dropdownVisible;
    }

    @Override
    public final void setEditText(EditText editText) {
        if (editText instanceof AutoCompleteTextView) {
            this.autoCompleteTextView = (AutoCompleteTextView) editText;
            editText.setOnTouchListener(new DropdownTouchListener(this));
            this.autoCompleteTextView.setOnDismissListener(new DropdownDismissListener(this));
            this.autoCompleteTextView.setThreshold(0);
            this.textInputLayout.setErrorIconDrawable(null);
            // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so a non-editable field is hidden from touch
            // exploration and reached through the icon instead.
            if (editText.getInputType() == 0 && this.accessibilityManager.isTouchExplorationEnabled()) {
                this.editText.setImportantForAccessibility(2);
            }
            this.textInputLayout.setEndIconVisible(true);
            return;
        }
        // Any other EditText stops setup here, before any listener is attached.
        Internal.raise("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(FocusItem focusItem) {
        AccessibilityNodeInfo accessibilityNodeInfo = focusItem.nodeInfo;
        // Input type 0 marks a non-editable field, which is announced to accessibility services as
        // a Spinner.
        if (this.autoCompleteTextView.getInputType() == 0) {
            focusItem.setClassName(Spinner.class.getName());
        }
        if (accessibilityNodeInfo.isShowingHintText()) {
            accessibilityNodeInfo.setHintText(null);
        }
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        boolean focusEvent = false;
        if (this.accessibilityManager.isEnabled()) {
            // Editable fields ignore these events; only non-editable dropdowns react to
            // accessibility clicks and focus.
            if (this.autoCompleteTextView.getInputType() != 0) {
                return;
            }
            // 32768 is TYPE_VIEW_ACCESSIBILITY_FOCUSED and 8 is TYPE_VIEW_FOCUSED.
            if (accessibilityEvent.getEventType() == 32768 || accessibilityEvent.getEventType() == 8) {
                focusEvent = true;
            }
            // A focus event counts only when dropdownVisible says open but the popup is not
            // actually showing, so the toggle brings the flag and the popup back in line.
            if (focusEvent && this.dropdownVisible && !this.autoCompleteTextView.isPopupShowing()) {
                focusEvent = true;
            } else {
                focusEvent = false;
            }
            // 1 is TYPE_VIEW_CLICKED, which always toggles.
            if (accessibilityEvent.getEventType() == 1 || focusEvent) {
                toggleDropdown();
                this.clickPending = true;
                // Recording the time after the toggle opens the 300 ms window in which the click
                // that follows is swallowed.
                this.lastTouchTime = SystemClock.uptimeMillis();
            }
        }
    }

    @Override
    public final void initAnimators() {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        TimeInterpolator timeInterpolator = this.easingInterpolator;
        ofFloat.setInterpolator(timeInterpolator);
        ofFloat.setDuration(this.fadeInDuration);
        // Both animators share one alpha update listener and differ only in direction and
        // duration.
        ofFloat.addUpdateListener(new AlphaUpdateListener(this, 0));
        this.fadeInAnimator = ofFloat;
        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(1.0f, 0.0f);
        ofFloat2.setInterpolator(timeInterpolator);
        ofFloat2.setDuration(this.fadeOutDuration);
        ofFloat2.addUpdateListener(new AlphaUpdateListener(this, 0));
        this.fadeOutAnimator = ofFloat2;
        ofFloat2.addListener(new MultiAnimatorListener(this, 3));
        // Fetched here rather than in the constructor, so accessibility checks fail with a null
        // pointer until initAnimators has run.
        this.accessibilityManager = (AccessibilityManager) this.context.getSystemService("accessibility");
    }

    @Override
    public final void tearDown() {
        AutoCompleteTextView autoCompleteTextView = this.autoCompleteTextView;
        // The field stays null if setEditText never received an AutoCompleteTextView.
        if (autoCompleteTextView != null) {
            autoCompleteTextView.setOnTouchListener(null);
            this.autoCompleteTextView.setOnDismissListener(null);
        }
    }

    public final void setDropdownShowing(boolean showing) {
        // A repeated call with the same value does nothing and restarts no animation.
        if (this.dropdownVisible != showing) {
            this.dropdownVisible = showing;
            this.fadeInAnimator.cancel();
            this.fadeOutAnimator.start();
        }
    }

    public final void toggleDropdown() {
        if (this.autoCompleteTextView == null) {
            return;
        }
        // Example: with lastTouchTime 1000 and now 1200, elapsed is 200 and a pending click
        // survives to swallow this toggle; at 1400 elapsed is 400, the flag is cleared and the
        // toggle runs.
        long elapsed = SystemClock.uptimeMillis() - this.lastTouchTime;
        // A pending click older than 300 ms no longer suppresses the toggle
        if (elapsed < 0 || elapsed > 300) {
            this.clickPending = false;
        }
        if (!this.clickPending) {
            setDropdownShowing(!this.dropdownVisible);
            if (this.dropdownVisible) {
                // Focus is requested before showing the popup so the field owns input while the
                // list is open.
                this.autoCompleteTextView.requestFocus();
                this.autoCompleteTextView.showDropDown();
            } else {
                this.autoCompleteTextView.dismissDropDown();
            }
        } else {
            this.clickPending = false;
        }
    }
}
