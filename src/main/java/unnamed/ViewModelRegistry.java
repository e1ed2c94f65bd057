package unnamed;

public final class ViewModelRegistry
{
    /**
     * Static, so all registries share one holder supplied by PresenterFactory.instance.
     */
    public final static ValueHolder instanceLazy = new ValueHolder(PresenterFactory.instance);
    public TicketPresenter presenter;
}
