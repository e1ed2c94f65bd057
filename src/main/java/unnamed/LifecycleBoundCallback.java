package unnamed;

/**
 * Ties a back callback to a lifecycle. It listens from construction. On START it adds the callback
 * to the dispatcher and keeps a registration, on STOP it cancels that registration, and on DESTROY
 * or an explicit cancel it detaches completely. The callback therefore sits in the dispatcher only
 * between start and stop.
 */
public final class LifecycleBoundCallback implements LifecycleEventListener, CancelHandle {
    public BackCallbackRegistration registration;
    public final BackDispatcher dispatcher;
    public final LifecycleHandle lifecycle;
    public final BackCallback callbacks;

    public LifecycleBoundCallback(BackDispatcher dispatcher, LifecycleHandle lifecycle, BackCallback onBackPressedCallback) {
        this.dispatcher = dispatcher;
        this.lifecycle = lifecycle;
        this.callbacks = onBackPressedCallback;
        lifecycle.addListener(this);
    }

    @Override
    public final void cancel() {
        // The listener is removed first, so no later lifecycle event can register the callback
        // again after cancel.
        this.lifecycle.removeListener(this);
        BackCallback onBackPressedCallback = this.callbacks;
        // Removing this handle from the callback's cancellables means that cancelling the callback
        // later will not call into this object.
        onBackPressedCallback.cancellables.remove(this);
        BackCallbackRegistration current = this.registration;
        if (current != null) {
            current.cancel();
        }
        this.registration = null;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_START) {
            BackDispatcher dispatcher = this.dispatcher;
            BackCallback onBackPressedCallback = this.callbacks;
            // addLast puts the most recently started callback at the end of the dispatcher's list.
            dispatcher.callbacks.addLast(onBackPressedCallback);
            BackCallbackRegistration newRegistration = new BackCallbackRegistration(dispatcher, onBackPressedCallback);
            onBackPressedCallback.cancellables.add(newRegistration);
            dispatcher.updateEnabledCallbacks();
            // From now on, each change to the callback's enabled state calls
            // dispatcher.updateEnabledCallbacks through this reference.
            onBackPressedCallback.enabledChangedCallback = new MethodReference(0, dispatcher, BackDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 0, 1);
            this.registration = newRegistration;
            return;
        }
        if (event == LifecycleEvent.ON_STOP) {
            BackCallbackRegistration current = this.registration;
            if (current != null) {
                // STOP leaves this.registration in place; the next START replaces it with a new
                // one.
                current.cancel();
                return;
            }
            return;
        }
        if (event == LifecycleEvent.ON_DESTROY) {
            this.cancel();
        }
    }
}
