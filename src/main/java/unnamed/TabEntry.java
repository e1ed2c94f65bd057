/*
 * Mutable holder for one tab's parent TabLayout, TabView, position, text and custom view.
 */
package unnamed;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabEntry {
  public TabLayout parent;
  public TabLayout.TabView tab;
  public int position;
  public CharSequence text;
  public View customView;
}
