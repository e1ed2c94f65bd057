/*
 * Builds a new object on each get call from two providers, with switchId choosing the kind: 0
 * gives a SharedPreferencesStore, and any other value gives a CoroutineDispatcher2.
 */
package unnamed;

import android.content.Context;

public final class SwitchProvider implements InstanceFactory
{
    public final int switchId;
    public final InstanceProvider firstProvider;
    public final InstanceProvider secondProvider;

    public SwitchProvider(InstanceProvider firstProvider, InstanceProvider secondProvider, int switchId)
    {
        this.switchId = switchId;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get()
    {
        switch (this.switchId)
        {
            case 0:
                // Both providers must be ContextHolder instances here, or the casts throw
                // ClassCastException. The first gives its context field and the second the result
                // of its get().
                return new SharedPreferencesStore((Context)((ContextHolder)this.firstProvider).context, (AppPreferences)((ContextHolder)this.secondProvider).get());

            default:
                // secondProvider is passed as the provider itself, not its value.
                return new CoroutineDispatcher2(new RingBuffer(15), new RingBuffer(10), DispatcherHolder.DEFAULT, (JsRuntime)this.firstProvider.get(), this.secondProvider);
        }
    }
}
