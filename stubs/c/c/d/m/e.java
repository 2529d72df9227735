// Replacement for the realtime database client's reference.
package c.c.d.m;

import c.c.d.m.s.t;

public class e extends m {
    public e(t repo, String path) {
        super(repo, path, null);
    }

    /** The child's reference. */
    public e a(String child) {
        return new e(a, b.isEmpty() ? child : b + "/" + child);
    }

    /** Sets the value at this path. */
    public void c(Object value) {
        a.b(b, value);
    }
}
