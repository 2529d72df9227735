// Compile-only stand-in for the component runtime's provider type.
package c.c.d.t;

public interface b_2<T> {
}
