// Stand-in for the permission library's result callback (obfuscated name l.e.a.c).
package l.e.a;

import java.util.List;

public interface c {
    // granted permissions; all = every asked permission was granted
    void a(List<String> granted, boolean all);

    // denied permissions; never = they can only be granted on a settings page now
    void b(List<String> denied, boolean never);
}
