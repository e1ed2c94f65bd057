/*
 * Declares MarkerInterface, an interface with no members of its own that extends BaseMarker.
 */
package unnamed;

public interface MarkerInterface extends BaseMarker {}
