/*
 * Builds a LibraryVersion that pairs the stored library name with the version string the extractor
 * reads from the Context that the container's a returns for Context.class.
 */
package app.libversion;

import android.content.Context;

import c.c.d.l.e_2;
import c.c.d.l.g;

public final class ContextVersionFactory implements g {
    public final VersionExtractor extractor;
    public final String libraryName;

    public ContextVersionFactory(String libraryName, VersionExtractor versionExtractor) {
        this.libraryName = libraryName;
        this.extractor = versionExtractor;
    }

    @Override 
    public Object a(e_2 container) {
        return new LibraryVersion(this.libraryName, this.extractor.extract(container.a(Context.class)));
    }
}
