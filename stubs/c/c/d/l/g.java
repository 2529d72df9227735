// Compile-only stand-in for the component runtime's factory.
package c.c.d.l;

public interface g {
    Object a(e_2 container);
}
