package unnamed;

public final class TokenManagerProvider
{
    /**
     * Static, so all providers share one holder supplied by TokenManagerFactory.instance.
     */
    public final static ValueHolder instanceLazy = new ValueHolder(TokenManagerFactory.instance);
    public TokenManager manager;
}
