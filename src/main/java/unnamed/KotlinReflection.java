/*
 * Picks a reflection factory once at class load, preferring an implementation found by name and
 * falling back to the base ReflectionFactory.
 */
package unnamed;

public abstract class KotlinReflection {
    public static final ReflectionFactory factory;

    static {
        ReflectionFactory reflectionFactory = null;
        try {
            reflectionFactory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
        }
        // Any of the four caught failures leaves the variable null, which selects the fallback, so
        // factory is never null.
        factory = reflectionFactory == null ? new ReflectionFactory() : reflectionFactory;
    }

    public static ClassReference createKotlinClass(Class cls) {
        factory.getClass();
        // Each call returns a new ClassReference, even for the same class.
        return new ClassReference(cls);
    }
}
