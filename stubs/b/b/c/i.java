// Stand-in for the support library's activity base: an android.app.Activity.
package b.b.c;

import android.app.Activity;

import b.l.a.j;

public class i extends Activity {
    public j getSupportFragmentManager() {
        return new j(getFragmentManager());
    }
}
