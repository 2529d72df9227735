// Replacement for the realtime database client's value event registration.
package c.c.d.m.s;

import c.c.d.m.a_2;
import c.c.d.m.o;
import c.c.d.m.s.z0.k;
import c.c.d.m.u.i;
import c.c.d.m.u.n;

public class r0 extends j {
    private final t repo;
    private final o listener;
    private final k spec;

    public r0(t repo, o listener, k spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }

    @Override
    public k e() {
        return spec;
    }

    @Override
    public j a(k spec) {
        return new r0(repo, listener, spec);
    }

    @Override
    public void f(Object value) {
        listener.onDataChange(new a_2(new i(new n(value))));
    }
}
