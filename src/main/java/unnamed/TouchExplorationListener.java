/*
 * Listens for changes in touch exploration. When the helper's edit text exists and has input type
 * 0, it hides the icon from accessibility while exploration is on and shows it again when
 * exploration is off.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final DropdownIconHelper owner;

    public TouchExplorationListener(DropdownIconHelper base) {
        this.owner = base;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        DropdownIconHelper base = this.owner;
        TextView exposedDropdown = base.editText;
        if (exposedDropdown != null) {
            if (exposedDropdown.getInputType() != 0) {
                return;
            }
            // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO and 1 is IMPORTANT_FOR_ACCESSIBILITY_YES.
            base.iconView.setImportantForAccessibility(enabled ? 2 : 1);
        }
    }
}
