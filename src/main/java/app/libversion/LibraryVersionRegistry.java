/*
 * Process-wide holder of one set of library versions; readers synchronize on the set itself.
 */
package app.libversion;

import java.util.HashSet;
import java.util.Set;

public class LibraryVersionRegistry {
    public static volatile LibraryVersionRegistry sharedInstance;
    public final Set<LibraryVersionBase> libraryVersions = new HashSet<>();
}
