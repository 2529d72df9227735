// Replacement for the realtime database client's event registration.
package c.c.d.m.s;

import c.c.d.m.s.z0.k;

public abstract class j {
    /** Set once the registration is recorded in a v0. */
    public boolean c_4;
    /** The registrations that hold this one. */
    public v0 b;

    /** The spec. */
    public abstract k e();

    /** A copy of this registration for another spec. */
    public abstract j a(k spec);

    /** Whether the registration was dropped; a new one never is. */
    public boolean g() {
        return false;
    }

    /** Sends the value at the spec's path. */
    public abstract void f(Object value);
}
