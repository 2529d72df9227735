/*
 * Immutable pairing of a library name with a version string, both required non-null; equality and
 * hashing use only these two values, so it equals any LibraryVersionBase with matching getters.
 */
package app.libversion;

import javax.annotation.Nonnull;

public final class LibraryVersion extends LibraryVersionBase {
    public final String libraryName;
    public final String version;

    /**
     * Null input throws a NullPointerException naming the field; libraryName is checked first, so
     * when both are null the message is Null libraryName.
     */
    public LibraryVersion(String libraryName, String version) {
        if (libraryName != null) {
            this.libraryName = libraryName;
            if (version != null) {
                this.version = version;
                return;
            }
            throw new NullPointerException("Null version");
        }
        throw new NullPointerException("Null libraryName");
    }

    @Override
    @Nonnull
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    @Nonnull
    public String getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any LibraryVersionBase, not only this class, and compares through its getters.
        if (obj instanceof LibraryVersionBase) {
            LibraryVersionBase libraryVersionBase = (LibraryVersionBase) obj;
            if (!this.libraryName.equals(libraryVersionBase.getLibraryName()) || !this.version.equals(libraryVersionBase.getVersion())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes both field hashes with the multiplier 1000003, so equal name and version always
        // give equal hashes, as equals requires.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        sb.append(this.version);
        sb.append("}");
        return sb.toString();
    }
}
