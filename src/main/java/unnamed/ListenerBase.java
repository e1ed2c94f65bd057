package unnamed;

/**
 * Entry points of the application's component.
 */
public final class ListenerBase {
    public static Object entryPoint(Class<?> entryPoint, Object owner) {
        return entryPoint.cast(ApplicationComponent.INSTANCE);
    }
}
