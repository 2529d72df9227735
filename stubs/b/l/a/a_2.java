// Stand-in for the support library's fragment transaction made from a j; hands on to the platform's.
package b.l.a;

import android.app.Fragment;
import android.app.FragmentTransaction;

public class a_2 extends q {
    private final j manager;
    private FragmentTransaction transaction;

    public a_2(j manager) {
        this.manager = manager;
        this.transaction = manager.a.beginTransaction();
    }

    @Override
    public void d(int containerViewId, Fragment fragment, String tag, int op) {
        if (op == 1) {
            transaction.add(containerViewId, fragment, tag);
        } else if (op == 2) {
            transaction.replace(containerViewId, fragment, tag);
        }
    }

    @Override
    public int c() {
        if (h) {
            transaction.addToBackStack(j_3);
        }
        int id = transaction.commit();
        transaction = manager.a.beginTransaction();
        return id;
    }

    /** Adds the removal of the fragment, done on commit. */
    @Override
    public q e(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }
}
