/*
 * Reads a version string from a value of type T.
 */
package app.libversion;

public interface VersionExtractor<T> {
    String extract(T t);
}
