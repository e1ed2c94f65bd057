package unnamed;

/**
 * Bus event switching the detail fragment between the list layout (true) and the card layout.
 */
public final class ToggleViewTypeEvent {
    public final boolean isListType;

    public ToggleViewTypeEvent(boolean isListType) {
        this.isListType = isListType;
    }
}
