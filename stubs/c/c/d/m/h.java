// Replacement for the realtime database client: one database, held in memory in this process.
package c.c.d.m;

import c.c.d.m.s.t;

public class h {
    private static h database;
    private final t repo = new t(System.getProperty("database.file"));

    public static synchronized h a() {
        if (database == null) {
            database = new h();
        }
        return database;
    }

    /** The root reference. */
    public e b() {
        return new e(repo, "");
    }
}
