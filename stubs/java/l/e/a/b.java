// Stand-in for the permission library's "permission missing from the manifest" error (obfuscated name l.e.a.b).
package l.e.a;

public class b extends RuntimeException {
    public b() {
        super("No permissions are registered in the manifest file");
    }

    public b(String permission) {
        super(permission + ": Permissions are not registered in the manifest file");
    }
}
