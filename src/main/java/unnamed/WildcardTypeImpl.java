/*
 * Serializable WildcardType with exactly one upper bound and at most one lower bound, both stored
 * canonicalized. equals defers to CoroutineHelper.equalWildcards for any WildcardType, so it can
 * compare against other implementations.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Objects;

public final class WildcardTypeImpl implements WildcardType, Serializable {
    /**
     * Null means no lower bound. When it is set, upperBound is always Object.class.
     */
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        // The conditions passed to checkArgument are at most one lower bound, exactly one upper
        // bound, and, with a lower bound, an upper bound of Object.class. For example, ? super
        // Integer arrives as upper {Object.class} and lower {Integer}.
        CoroutineHelper.checkArgument(lowerBounds.length <= 1);
        CoroutineHelper.checkArgument(upperBounds.length == 1);
        if (lowerBounds.length == 1) {
            Objects.requireNonNull(lowerBounds[0]);
            CoroutineHelper.checkNotPrimitive(lowerBounds[0]);
            CoroutineHelper.checkArgument(upperBounds[0] == Object.class);
            this.lowerBound = CoroutineHelper.canonicalize(lowerBounds[0]);
            this.upperBound = Object.class;
            return;
        }
        Objects.requireNonNull(upperBounds[0]);
        CoroutineHelper.checkNotPrimitive(upperBounds[0]);
        this.lowerBound = null;
        this.upperBound = CoroutineHelper.canonicalize(upperBounds[0]);
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof WildcardType) && CoroutineHelper.equalWildcards(this, (WildcardType) other);
    }

    @Override
    public final Type[] getLowerBounds() {
        Type type = this.lowerBound;
        // A new one-element array is built on each call. With no lower bound, the shared
        // EMPTY_TYPES constant is returned.
        return type != null ? new Type[]{type} : CoroutineHelper.EMPTY_TYPES;
    }

    @Override
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    @Override
    public final int hashCode() {
        Type type = this.lowerBound;
        // Adding 31 to each part, with 1 standing in for a missing lower bound, keeps ? extends T
        // and ? super T from hashing alike.
        return (this.upperBound.hashCode() + 31) ^ (type != null ? type.hashCode() + 31 : 1);
    }

    @Override
    public final String toString() {
        String typeToString;
        Type type = this.lowerBound;
        if (type != null) {
            typeToString = CoroutineHelper.typeToString(type);
            return "? super ".concat(typeToString);
        }
        Type type2 = this.upperBound;
        // An upper bound of Object with no lower bound prints as a bare ?, not ? extends Object.
        if (type2 == Object.class) {
            return "?";
        }
        typeToString = CoroutineHelper.typeToString(type2);
        return "? extends ".concat(typeToString);
    }
}
