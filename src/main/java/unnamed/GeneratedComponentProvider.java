package unnamed;

/**
 * A fragment that holds its own injection component.
 */
public interface GeneratedComponentProvider {
    Object generatedComponent();
}
