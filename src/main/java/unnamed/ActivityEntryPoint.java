package unnamed;

/**
 * Entry point through which an activity reaches the application's view model component builder.
 */
public interface ActivityEntryPoint {
    ActivityComponentBuilder getComponentBuilder();
}
