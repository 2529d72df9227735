// Replacement for the realtime database client's assertion helper.
package c.c.d.m.s.y0;

public class m {
    public static void b(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
