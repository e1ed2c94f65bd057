/*
 * A reflection helper for a JVM without records. isRecord reports false for every class. The
 * constructor, component-name and accessor lookups all throw UnsupportedOperationException, so
 * callers must check isRecord first and call those lookups only for records. The int argument goes
 * unchanged to CoroutineHelper.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class NoRecordReflection extends CoroutineHelper {

    public NoRecordReflection(int i) {
        super(i);
    }

    @Override
    public final Constructor getRecordConstructor(Class cls) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final String[] getRecordComponentNames(Class cls) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final boolean isRecord(Class cls) {
        return false;
    }

    @Override
    public final Method getRecordAccessor(Class cls, Field field) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }
}
