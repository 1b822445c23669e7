// Stand-in for an active Xposed framework: it lets its modules open world-readable preferences.
package com.raltanor.mzxpt;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

@Implements(className = "android.app.ContextImpl")
public class XposedShadow extends ShadowContextImpl {
    // ContextImpl.checkMode without its refusal of MODE_WORLD_READABLE
    @Implementation
    protected void checkMode(int mode) {
        if ((mode & Context.MODE_WORLD_WRITEABLE) != 0) {
            throw new SecurityException("MODE_WORLD_WRITEABLE no longer supported");
        }
    }
}
