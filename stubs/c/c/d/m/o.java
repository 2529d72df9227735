// Replacement for the realtime database client's value listener.
package c.c.d.m;

public interface o {
    void onDataChange(a_2 dataSnapshot);

    void onCancelled(b_2 error);
}
