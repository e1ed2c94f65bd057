package unnamed;

import java.util.HashSet;

/**
 * Names of the view model classes that the view model component builds (none here: the screens'
 * view model comes from its own factory).
 */
public final class ViewModelKeySet extends HashSet<String> {
}
