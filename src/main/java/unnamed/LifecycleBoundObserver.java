/*
 * Binds a data observer to a lifecycle host. It is active only while the host's state is STARTED
 * or later, and it updates its active flag on each state change. Once the host is destroyed it
 * removes itself from the observable's observer map. The lifecycle is read as a
 * LifecycleStateRegistry, so hosts must return that type.
 */
package unnamed;

public final class LifecycleBoundObserver extends ObserverWrapper
    implements StateChangeObserver {
  public final ObservableData liveData;
  public final LifecycleHost lifecycleOwner;

  public LifecycleBoundObserver(
      final ObservableData owner, final LifecycleHost lifecycleOwner, final DataObserver observer) {
    super(owner, observer);
    this.liveData = owner;
    this.lifecycleOwner = lifecycleOwner;
  }

  @Override
  public final void detachFromLifecycle() {
    this.lifecycleOwner.getLifecycle().removeObserver(this);
  }

  @Override
  public final boolean isOwnedBy(final LifecycleHost owner) {
    // Identity comparison, so an equal but distinct host does not match.
    return this.lifecycleOwner == owner;
  }

  @Override
  public final boolean isActive() {
    // Enum order decides: any state declared at or after STARTED counts as active.
    return ((LifecycleStateRegistry) this.lifecycleOwner.getLifecycle())
            .state
            .compareTo(LifecycleState.STARTED)
        >= 0;
  }

  @Override
  public final void onStateChanged(final LifecycleHost source, final LifecycleEvent event) {
    LifecycleHost owner = this.lifecycleOwner;
    LifecycleState lastState = ((LifecycleStateRegistry) owner.getLifecycle()).state;
    if (lastState == LifecycleState.DESTROYED) {
      ObservableData.assertMainThread("removeObserver");
      // The map is keyed by the wrapped observer, not by this wrapper; when nothing was registered
      // under it, no detach or deactivation happens.
      ObserverWrapper removed = (ObserverWrapper) this.liveData.observers.remove(this.observer);
      if (removed != null) {
        removed.detachFromLifecycle();
        removed.activeStateChanged(false);
      }
    } else {
      LifecycleState currentState = null;

      // repeat until the state no longer changes while dispatching
      do {
        lastState = ((LifecycleStateRegistry) owner.getLifecycle()).state;
        if (currentState == lastState) {
          break;
        }
        activeStateChanged(isActive());
        currentState = lastState;
      } while (true);
    }
  }
}
