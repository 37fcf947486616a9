package app.ui;

/**
 * Loads a class by its name.
 */
public class ReflectiveLoader {
    public static Class<?> loadClass(String name) throws ClassNotFoundException {
        return Class.forName(name);
    }
}
