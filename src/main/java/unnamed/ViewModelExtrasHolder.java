package unnamed;

/**
 * Holds the creation extras of an activity's view models from onCreate until onDestroy.
 */
public final class ViewModelExtrasHolder {
    public Object state;
}
