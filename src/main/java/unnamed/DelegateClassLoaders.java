package unnamed;

import dalvik.system.DelegateLastClassLoader;

public abstract class DelegateClassLoaders {
    /**
     * Classes are looked up in str before the parent, after the boot classpath.
     */
    public static DelegateLastClassLoader createClassLoader(String str, ClassLoader classLoader) {
        return new DelegateLastClassLoader(str, classLoader);
    }

    public static void prepare() {
    }
}
