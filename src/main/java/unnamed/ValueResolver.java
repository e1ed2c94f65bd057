/*
 * Contract for building a MatchResolver from a ReferenceHolder.
 */
package unnamed;

public interface ValueResolver {
    MatchResolver create(ReferenceHolder holder);
}
