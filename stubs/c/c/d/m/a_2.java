// Replacement for the realtime database client's snapshot.
package c.c.d.m;

import c.c.d.m.u.i;

public class a_2 {
    public final i a;

    public a_2(i node) {
        this.a = node;
    }
}
