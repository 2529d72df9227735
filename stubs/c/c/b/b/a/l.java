// Stand-in for the mobile ads SDK's load error.
package c.c.b.b.a;

public class l {
    /** The error's message. */
    public final String b;

    public l(String message) {
        this.b = message;
    }
}
