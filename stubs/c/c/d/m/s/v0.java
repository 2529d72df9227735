// Replacement for the realtime database client's record of registrations.
package c.c.d.m.s;

import java.util.HashMap;
import java.util.List;

public class v0 {
    public static final v0 b = new v0();
    /** Each registration, and the one for its default spec, with the registrations they stand for. */
    public final HashMap<j, List<j>> a = new HashMap<>();
}
