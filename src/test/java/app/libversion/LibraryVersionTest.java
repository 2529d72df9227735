/*
 * Tests the library-version classes through the Container helper, which answers any type request
 * with its context and any set request with its version set. The registry reached through
 * LibraryVersionInfo is shared between factory calls, so the tests lock its libraryVersions list
 * while changing it.
 */
package app.libversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class LibraryVersionTest {
    private static final LibraryVersion A1 = new LibraryVersion("a", "1");

    @Test
    public void contextVersionFactoryPairsItsNameWithTheContextsVersion() {
        Context context = new ContextWrapper(null);
        VersionExtractor<Context> extractor = given -> given == context ? "7" : null;
        assertEquals(new LibraryVersion("lib", "7"), new ContextVersionFactory("lib", extractor).a(new Container(context, Set.of())));
        // A second ContextWrapper is a different object, so the extractor's identity check fails
        // and it returns null.
        Container other = new Container(new ContextWrapper(null), Set.of());
        assertEquals("Null version", assertThrows(NullPointerException.class, () -> new ContextVersionFactory("lib", extractor).a(other)).getMessage());
    }

    @Test
    public void libraryVersionFactoryJoinsTheSetAndTheSharedRegistry() {
        LibraryVersionInfo info = (LibraryVersionInfo) LibraryVersionFactory.INSTANCE.a(new Container(null, Set.of(A1)));
        // Two calls over different sets give back the same registry, so it is shared state;
        // clearing it first keeps entries added by other tests out of the string.
        assertSame(info.registry, ((LibraryVersionInfo) LibraryVersionFactory.INSTANCE.a(new Container(null, Set.of()))).registry);
        synchronized (info.registry.libraryVersions) {
            info.registry.libraryVersions.clear();
        }
        assertEquals("a/1", info.getVersionString());
        synchronized (info.registry.libraryVersions) {
            info.registry.libraryVersions.add(new LibraryVersion("r", "2"));
        }
        // Set entries come first and registry entries follow, each as name/version and separated
        // by one space, giving a/1 then r/2.
        assertEquals("a/1 r/2", info.getVersionString());
    }

    @Test
    public void libraryVersionRefusesNullsWithTheNameCheckedFirst() {
        assertEquals("Null libraryName", assertThrows(NullPointerException.class, () -> new LibraryVersion(null, "1")).getMessage());
        assertEquals("Null version", assertThrows(NullPointerException.class, () -> new LibraryVersion("a", null)).getMessage());
        // With both arguments null, the name is checked first, so the message names libraryName.
        assertEquals("Null libraryName", assertThrows(NullPointerException.class, () -> new LibraryVersion(null, null)).getMessage());
    }

    @Test
    public void libraryVersionEqualsAnyBaseWithTheSameNameAndVersion() {
        LibraryVersionBase other = new LibraryVersionBase() {
            @Override
            public String getLibraryName() {
                return "a";
            }

            @Override
            public String getVersion() {
                return "1";
            }
        };
        // A1 equals any LibraryVersionBase that reports the same name and version, not only
        // another LibraryVersion.
        assertEquals(A1, other);
        assertEquals(A1, new LibraryVersion("a", "1"));
        assertEquals(A1.hashCode(), new LibraryVersion("a", "1").hashCode());
        assertNotEquals(A1, new LibraryVersion("b", "1"));
        assertNotEquals(A1, new LibraryVersion("a", "2"));
    }

    @Test
    public void joinVersionsSeparatesBySingleSpaces() {
        assertEquals("", LibraryVersionInfo.joinVersions(Set.of()));
        // A LinkedHashSet keeps insertion order, so the joined string is predictable.
        assertEquals("a/1 b/2", LibraryVersionInfo.joinVersions(new LinkedHashSet<>(List.of(A1, new LibraryVersion("b", "2")))));
    }
}
