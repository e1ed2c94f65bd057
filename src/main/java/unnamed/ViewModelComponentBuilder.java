package unnamed;

/**
 * Builder of the view model component; no view model is built through it here.
 */
public final class ViewModelComponentBuilder {
}
