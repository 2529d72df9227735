// Compile-only stand-in for the component runtime's container, which its caller hands in.
package c.c.d.l;

import java.util.Set;

public interface e_2 {
    <T> T a(Class<T> type);

    <T> Set<T> c(Class<T> type);
}
