/*
 * Mutable holder of layout and menu state with no behaviour; its flags start false, its codes
 * zero, and dialogContent null, while the remaining references start unset.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class LayoutState {
    public View anchorView;
    public View contentView;
    public Bundle savedState;
    public int x;
    public int y;
    public PanelMenu menuBuilder;
    public PanelMenuItem menuItem;
    public PanelViewState viewState;
    public boolean isVisible = false;
    public boolean isEnabled = false;
    public boolean isSelected = false;
    public boolean isChecked = false;
    public boolean isFocused = false;
    public DialogContentLayout dialogContent = null;
    public int requestCode = 0;
    public int resultCode = 0;
}
