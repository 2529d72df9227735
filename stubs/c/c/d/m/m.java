// Replacement for the realtime database client's query: a path in a repo, with its parameters.
package c.c.d.m;

import c.c.d.m.s.j;
import c.c.d.m.s.t;
import c.c.d.m.s.v0;

import java.util.Map;

public class m {
    public final t a;
    /** The path, its keys joined by "/"; "" is the root. */
    public final String b;
    /** The query's parameters; null for the default query. */
    public final Map<String, Object> c_4;

    public m(t repo, String path, Map<String, Object> params) {
        this.a = repo;
        this.b = path;
        this.c_4 = params;
    }

    /** Drops the registration from the record and, on the main looper, from the repo. */
    public void d(j registration) {
        synchronized (v0.b.a) {
            v0.b.a.values().removeIf(list -> list.remove(registration) && list.isEmpty());
        }
        a.o(() -> a.c(registration));
    }
}
