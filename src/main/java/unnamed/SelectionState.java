/*
 * Holds one selected index, which starts at -1.
 */
package unnamed;

public final class SelectionState {
    public int selectedIndex = -1;
}
