// Stand-in for the support library's fragment transaction.
package b.l.a;

import android.app.Fragment;

public abstract class q {
    /** Whether the transaction may be added to the back stack. */
    public boolean i = true;
    /** Add to the back stack on commit, under the name j_3. */
    public boolean h;
    public String j_3;

    /** Op 1 adds the fragment to the container, op 2 replaces what it holds. */
    public abstract void d(int containerViewId, Fragment fragment, String tag, int op);

    public abstract int c();

    public abstract q e(Fragment fragment);
}
