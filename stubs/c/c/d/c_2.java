// Compile-only stand-in for a component runtime type that app.provider.ProviderHolder names.
package c.c.d;

public class c_2 {
}
