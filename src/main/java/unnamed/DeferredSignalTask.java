package unnamed;

/**
 * Work unit that, when executed, reports an action on one list item to the holder's presenter,
 * passing false and the stored index shifted by one, and returns null.
 */
public final class DeferredSignalTask implements WorkUnit {
    public final BindingHolder holder;
    public final ListItem item;
    public final int index;

    public DeferredSignalTask(BindingHolder holder, ListItem item, int index) {
        this.holder = holder;
        this.item = item;
        this.index = index;
    }

    @Override
    public final Object execute() {
        ItemPresenter presenter = (ItemPresenter) this.holder.presenter;
        // The index is passed one higher: a stored index of 0 is reported as 1.
        presenter.onItemAction(this.item, this.index + 1, false);
        return null;
    }
}
