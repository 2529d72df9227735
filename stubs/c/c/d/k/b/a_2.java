// Compile-only stand-in for a component type that app.provider.ProviderHolder's provider gives.
package c.c.d.k.b;

public class a_2 {
}
