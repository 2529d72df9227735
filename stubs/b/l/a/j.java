// Stand-in for the support library's fragment manager, over the activity's platform one.
package b.l.a;

import android.app.FragmentManager;

public class j {
    public final FragmentManager a;

    public j(FragmentManager fragmentManager) {
        this.a = fragmentManager;
    }
}
