/*
 * Produces a version string made of the name/version pairs joined at construction, followed by a
 * space and the pairs currently in the shared registry when that set is non-empty. Registry reads
 * synchronize on the registry's set.
 */
package app.libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class LibraryVersionInfo implements VersionProvider {
    public final String libraryNames;
    public final LibraryVersionRegistry registry;

    @Override 
    public String getVersionString() {
        Set<LibraryVersionBase> libraryVersions;
        // unmodifiableSet wraps the live set rather than copying it, so the view keeps following
        // later changes to the registry.
        synchronized (this.registry.libraryVersions) {
            libraryVersions = Collections.unmodifiableSet(this.registry.libraryVersions);
        }
        if (libraryVersions.isEmpty()) {
            return this.libraryNames;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.libraryNames);
        sb.append(' ');
        synchronized (this.registry.libraryVersions) {
            libraryVersions = Collections.unmodifiableSet(this.registry.libraryVersions);
        }
        sb.append(joinVersions(libraryVersions));
        return sb.toString();
    }

    /**
     * The names are joined once here, so later changes to versions do not alter libraryNames.
     */
    public LibraryVersionInfo(Set<LibraryVersionBase> versions, LibraryVersionRegistry libraryVersionRegistry) {
        this.libraryNames = joinVersions(versions);
        this.registry = libraryVersionRegistry;
    }

    /**
     * Writes each entry as name/version with single spaces between and none trailing, in the set's
     * iteration order; for example entries a/1 and b/2 give a/1 b/2, and an empty set gives an
     * empty string.
     */
    public static String joinVersions(Set<LibraryVersionBase> versions) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersionBase> it = versions.iterator();
        while (it.hasNext()) {
            LibraryVersionBase next = it.next();
            sb.append(next.getLibraryName());
            sb.append('/');
            sb.append(next.getVersion());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}
