package unnamed;

import dalvik.system.DelegateLastClassLoader;

public abstract class DelegateClassLoaders {
    /**
     * Classes are looked up in dexPath before the parent, after the boot classpath.
     */
    public static DelegateLastClassLoader createClassLoader(String dexPath, ClassLoader classLoader) {
        return new DelegateLastClassLoader(dexPath, classLoader);
    }

    public static void prepare() {
    }
}
