package unnamed;

/**
 * AttributeHolder subclass that is equal only to another SceneKey that the parent's equals also
 * accepts, and that hashes only its attributes.
 */
public final class SceneKey extends AttributeHolder {

    @Override
    public final boolean equals(Object o) {
        return o instanceof SceneKey && super.equals(o);
    }

    @Override
    public final int hashCode() {
        return this.attributes.hashCode();
    }
}
