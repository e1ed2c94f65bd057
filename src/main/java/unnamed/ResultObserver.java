package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Hands each value a screen observes to its handler.
 */
public final class ResultObserver implements Observer {
    public final Function1 handler;
    public final int type;

    public ResultObserver(Function1 handler, int type) {
        this.handler = handler;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        handler.invoke(value);
    }
}
