// Replacement for the realtime database client's query spec: a path and its parameters.
package c.c.d.m.s.z0;

import java.util.Map;

public class k {
    public final String a;
    private final Map<String, Object> params;

    public k(String path, Map<String, Object> params) {
        this.a = path;
        this.params = params;
    }

    /** Whether this is the default query, with no parameters. */
    public boolean b() {
        return params == null;
    }

    /** The default spec at the path. */
    public static k a(String path) {
        return new k(path, null);
    }
}
