/*
 * Keeps a Toolbar in step with a set of display-option bits and the stored title, subtitle, icons
 * and custom view. setDisplayOptions stores the new bits, then changes only the toolbar parts
 * whose bits differ from the old value. It leaves the navigation description and the logo to the
 * two update methods, which read the stored displayOptions, so the field must be assigned before
 * they run.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarWrapper implements ToolbarDecoration {

    public Toolbar toolbar;
    public int displayOptions;
    public View customView;
    public CharSequence title;
    public CharSequence subtitle;
    public Drawable navIconDrawable;
    public Drawable logoDrawable;
    public Drawable iconDrawable;
    public boolean hasNavIcon;
    public ToolbarMenu menu;
    public Window.Callback windowCallback;
    public boolean menuPrepared;
    public int defaultNavDescriptionRes;
    public Drawable defaultNavIcon;
    public CharSequence homeDescription;

    /**
     * Example: going from 12 (bits 4 and 8) to 5 (bits 4 and 1) gives a diff of 9. Bit 4 is
     * unchanged, so the nav icon is left alone; bit 1 triggers updateLogo; bit 8 now clear removes
     * the title and subtitle.
     */
    public final void setDisplayOptions(int newDisplayOptions) {
        Toolbar toolbar = this.toolbar;
        int diffOptions = this.displayOptions ^ newDisplayOptions;
        this.displayOptions = newDisplayOptions;

        if (diffOptions != 0) {
            if ((diffOptions & 4) != 0) {
                if ((newDisplayOptions & 4) != 0) {
                    updateHomeDescription();
                }
                if ((displayOptions & 4) != 0) {
                    // Falls back to defaultNavIcon when no navigation icon is stored.
                    Drawable navIcon = navIconDrawable != null ? navIconDrawable : defaultNavIcon;
                    toolbar.setNavigationIcon(navIcon);
                } else {
                    toolbar.setNavigationIcon(null);
                }
            }
            if ((diffOptions & 3) != 0) {
                updateLogo();
            }
            if ((diffOptions & 8) != 0) {
                if ((newDisplayOptions & 8) != 0) {
                    toolbar.setTitle(title);
                    toolbar.setSubtitle(subtitle);
                } else {
                    toolbar.setTitle(null);
                    toolbar.setSubtitle(null);
                }
            }
            // With no custom view, toggling bit 16 does nothing, and a view stored later is not
            // added by this method.
            if ((diffOptions & 16) != 0 && customView != null) {
                if ((newDisplayOptions & 16) != 0) {
                    toolbar.addView(customView);
                } else {
                    toolbar.removeView(customView);
                }
            }
        }
    }

    /**
     * Acts only while bit 4 is set; a null or empty homeDescription falls back to the
     * defaultNavDescriptionRes resource.
     */
    public final void updateHomeDescription() {
        if ((displayOptions & 4) != 0) {
            boolean isEmpty = TextUtils.isEmpty(homeDescription);
            Toolbar toolbar = this.toolbar;
            if (isEmpty) {
                toolbar.setNavigationContentDescription(defaultNavDescriptionRes);
            } else {
                toolbar.setNavigationContentDescription(homeDescription);
            }
        }
    }

    /**
     * Bit 2 turns the logo on; with bit 1 as well, iconDrawable is preferred over logoDrawable,
     * and with bit 2 clear the logo is removed whatever drawables are stored.
     */
    public final void updateLogo() {
        Drawable drawable;
        Toolbar toolbar = this.toolbar;
        if ((displayOptions & 2) != 0) {
            if ((displayOptions & 1) != 0) {
                drawable = iconDrawable != null ? iconDrawable : logoDrawable;
            } else {
                drawable = logoDrawable;
            }
        } else {
            drawable = null;
        }
        toolbar.setLogo(drawable);
    }
}
