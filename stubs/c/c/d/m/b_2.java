// Replacement for the realtime database client's error; this in-memory database raises none.
package c.c.d.m;

public class b_2 {
}
