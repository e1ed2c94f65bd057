/*
 * Reports whether the holder is active and gives a snapshot of its state.
 */
package unnamed;

public interface FlagHolder {
    boolean isActive();

    StateSnapshot getState();
}
