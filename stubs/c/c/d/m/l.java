// Replacement for the realtime database client's task that adds a registration to the query's repo.
package c.c.d.m;

import c.c.d.m.s.j;

public class l implements Runnable {
    private final m query;
    private final j registration;

    public l(m query, j registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        query.a.a(registration);
    }
}
