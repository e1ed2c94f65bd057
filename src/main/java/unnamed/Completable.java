/*
 * Declares a single no-argument, no-result callback that implementers supply.
 */
package unnamed;

public interface Completable {
    void complete();
}
