package unnamed;

/**
 * A fragment's injection component. The fragments have no injected fields, so it has no members.
 */
public interface FragmentInjector {
}
