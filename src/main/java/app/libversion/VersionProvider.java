/*
 * Single-method interface that returns a version string on request.
 */
package app.libversion;

public interface VersionProvider {
    String getVersionString();
}
