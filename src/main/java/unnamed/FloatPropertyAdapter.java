/*
 * Property adapter whose get and set read and write a single float in the shared
 * SpringForceConfig, ignoring the target passed in.
 */
package unnamed;

public final class FloatPropertyAdapter extends PropertyAdapter {
    public final SpringForceConfig holder;

    public FloatPropertyAdapter(SpringForceConfig holder) {
        this.holder = holder;
    }

    @Override
    public final void setValue(PropertyTarget propertyTarget, float f) {
        this.holder.value = f;
    }

    @Override
    public final float getValue(PropertyTarget propertyTarget) {
        return this.holder.value;
    }
}
