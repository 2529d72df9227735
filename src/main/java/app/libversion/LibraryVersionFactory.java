/*
 * Builds a LibraryVersionInfo from the LibraryVersionBase set that the container's c returns and
 * the process-wide LibraryVersionRegistry, creating that registry on first use.
 */
package app.libversion;

import c.c.d.l.e_2;
import c.c.d.l.g;

import java.util.Set;

public final class LibraryVersionFactory implements g {
    public static final LibraryVersionFactory INSTANCE = new LibraryVersionFactory();

    @Override
    public Object a(e_2 container) {
        Set versions = container.c(LibraryVersionBase.class);
        LibraryVersionRegistry libraryVersionRegistry = LibraryVersionRegistry.sharedInstance;
        // Double-checked locking: the volatile field is read again under the class lock, so
        // concurrent first calls create only one registry.
        if (libraryVersionRegistry == null) {
            synchronized (LibraryVersionRegistry.class) {
                libraryVersionRegistry = LibraryVersionRegistry.sharedInstance;
                if (libraryVersionRegistry == null) {
                    libraryVersionRegistry = new LibraryVersionRegistry();
                    LibraryVersionRegistry.sharedInstance = libraryVersionRegistry;
                }
            }
        }
        return new LibraryVersionInfo(versions, libraryVersionRegistry);
    }
}
