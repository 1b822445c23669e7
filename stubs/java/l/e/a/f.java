// Stand-in for the permission library's settings (obfuscated name l.e.a.f).
package l.e.a;

public final class f {
    // debug checks; null until the caller sets it from the app's debuggable flag
    public static Boolean b;
    // whether the app has adapted to scoped storage
    public static boolean c;

    // the interceptor that carries out a request
    public static e a() {
        return new e();
    }
}
