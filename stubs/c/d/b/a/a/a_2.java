// Stand-in for an obfuscated outside helper: the null check used by the component runtime.
package c.d.b.a.a;

public final class a_2 {
    private a_2() {
    }

    /** Returns the object; throws NullPointerException with the message when it is null. */
    public static <T> T a(T object, Object message) {
        if (object == null)
            throw new NullPointerException(String.valueOf(message));
        return object;
    }
}
