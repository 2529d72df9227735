/*
 * Prints the version string under Robolectric. The app's versionName becomes a "randomvideocall"
 * entry through ContextVersionFactory. That entry forms the library set, and one extra registry
 * entry is appended before the string is printed.
 */
package app.libversion;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The example: mvn test -Dtest=PrintVersions */
@RunWith(RobolectricTestRunner.class)
public class PrintVersions {
    @Test
    public void print() {
        Context context = RuntimeEnvironment.getApplication();
        VersionExtractor<Context> versionName = app -> {
            try {
                return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package gives null, which makes the factory throw NullPointerException
                // instead of printing.
                return null;
            }
        };
        Object app = new ContextVersionFactory("randomvideocall", versionName).a(new Container(context, Set.of()));
        LibraryVersionInfo info = (LibraryVersionInfo) LibraryVersionFactory.INSTANCE.a(new Container(context, Set.of(app)));
        synchronized (info.registry.libraryVersions) {
            info.registry.libraryVersions.add(new LibraryVersion("robolectric", "4.18.1"));
        }
        System.out.println(info.getVersionString());
    }
}
