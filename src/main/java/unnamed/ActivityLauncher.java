/*
 * Launches an activity-result request through a ResultRegistry under a stored key and contract.
 * launch2 looks up the request code registered for the key, marks the key as launched, and hands
 * the code, contract and input to the registry's onLaunch. A key with no request code ends in an
 * IllegalStateException. Both branches of the kind switch run the same steps, so kind does not
 * change what happens. unregister hands the key back to the registry.
 */
package unnamed;

public final class ActivityLauncher extends ResultLauncher {
    public final int kind;
    public final ResultRegistry registry;
    public final String key;
    public final ResultContract contract;

    public ActivityLauncher(ResultRegistry registry, String key, ResultContract contract, int kind) {
        super();
        this.kind = kind;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch2(Object object) {
        Integer n;
        switch (this.kind) {
            default: {
                ResultRegistry registration = this.registry;
                String key = this.key;
                String ref = key;
                ResultRegistry reg = registration;
                ResultContract contract = this.contract;
                // The key must already be registered; a null request code skips the launch and
                // falls through to the error below.
                if ((n = (Integer) reg.requestCodes.get(ref)) != null) {
                    // The key is recorded before onLaunch so that it counts as launched during the
                    // call; the catch removes it again if onLaunch throws, and the exception still
                    // reaches the caller.
                    reg.launchedKeys.add(ref);
                    try {
                        reg.onLaunch(n, contract, object);
                        return;
                    }
                    catch (Exception e) {
                        // the launch failed, so the key no longer counts as launched
                        reg.launchedKeys.remove(ref);
                        throw e;
                    }
                }
                // Reached only when the key has no request code; the helper always throws, so the
                // break after it never runs.
                MultiFunctionHelper.throwIllegalStateFormat("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", object, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                break;
            }
            case 0: {
                ResultRegistry registration = this.registry;
                String key = this.key;
                ResultContract contract = this.contract;
                if ((n = (Integer) registration.requestCodes.get(key)) != null) {
                    registration.launchedKeys.add(key);
                    try {
                        registration.onLaunch(n, contract, object);
                        return;
                    }
                    catch (Exception exception) {
                        registration.launchedKeys.remove(key);
                        throw exception;
                    }
                }
                MultiFunctionHelper.throwIllegalStateFormat("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", object, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
            }
        }
    }

    /**
     * Removes the key's registration, after which launch2 with this key reaches the
     * unregistered-launcher error.
     */
    public void unregister() {
        this.registry.unregister(this.key);
    }
}
