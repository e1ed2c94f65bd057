package unnamed;

/**
 * The keys of the view models built through the component, and the builder of that component.
 */
public final class ActivityComponentBuilder {
    public final ViewModelKeySet viewModelKeys = new ViewModelKeySet();
    public final ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder();
}
