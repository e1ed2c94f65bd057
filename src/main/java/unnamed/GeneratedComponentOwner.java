package unnamed;

/**
 * An activity that holds its own injection component.
 */
public interface GeneratedComponentOwner {
    Object generatedComponent();

    boolean isDelegateAllowed();
}
