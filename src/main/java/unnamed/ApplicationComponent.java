package unnamed;

/**
 * The application's component: the activities' entry point to the view model component builder.
 */
public final class ApplicationComponent implements ActivityEntryPoint {
    public static final ApplicationComponent INSTANCE = new ApplicationComponent();

    public final ActivityComponentBuilder componentBuilder = new ActivityComponentBuilder();

    @Override
    public ActivityComponentBuilder getComponentBuilder() {
        return componentBuilder;
    }
}
