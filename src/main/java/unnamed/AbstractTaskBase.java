/*
 * Abstract base that adds only a no-argument constructor to Releasable.
 */
package unnamed;

public abstract class AbstractTaskBase extends Releasable {
    public AbstractTaskBase() {
        super();
    }
}
