// Replacement for the realtime database client's indexed node: holds the node.
package c.c.d.m.u;

public class i {
    public final n c_4;

    public i(n node) {
        this.c_4 = node;
    }
}
