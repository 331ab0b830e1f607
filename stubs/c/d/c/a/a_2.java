// Stand-in for an obfuscated outside helper: a provider of one value.
package c.d.c.a;

public interface a_2<T> {
    T get();
}
