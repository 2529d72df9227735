// Stand-in for the mobile ads SDK's ad request (no ad service here).
package c.c.b.b.a;

public class f {
    public f(a_2 builder) {
    }

    /** The request's builder. */
    public static class a_2 {
    }
}
