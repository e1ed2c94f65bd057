package unnamed;

import android.widget.EdgeEffect;

/**
 * Static pass-through to EdgeEffect.onPull with both a pull distance and a touch displacement.
 */
public abstract class EdgeEffectCalls {
    public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        edgeEffect.onPull(deltaDistance, displacement);
    }
}
