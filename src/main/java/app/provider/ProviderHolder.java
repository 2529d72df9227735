/*
 * Stores the given provider; the owner argument is accepted but not kept.
 */
package app.provider;

import c.c.d.c_2;
import c.c.d.t.b_2;

public class ProviderHolder {
    public final b_2<c.c.d.k.b.a_2> provider;

    public ProviderHolder(c_2 owner, b_2<c.c.d.k.b.a_2> provider) {
        this.provider = provider;
    }
}
