package unnamed;

/**
 * Resolver that first tests whether it can handle a source, then resolves a start to end range of
 * it into a LoadResult.
 */
public interface MatchResolver {

    public boolean matches(Object source);

    public LoadResult resolve(Object source, int start, int end, LoadOptions context);
}
