// Stands in for SystemBarTint's SystemBarTintManager under the obfuscated name WelcomeActivity and
// LaunchActivity use; it hands on to the served library (com.readystatesoftware.systembartint
// 1.0.3): a = setStatusBarTintEnabled, b = setNavigationBarTintEnabled, d = setTintResource.
package com.c.a;

import android.app.Activity;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class b {
    private final SystemBarTintManager manager;

    public b(Activity activity) {
        manager = new SystemBarTintManager(activity);
    }

    public void a(boolean enabled) {
        manager.setStatusBarTintEnabled(enabled);
    }

    public void b(boolean enabled) {
        manager.setNavigationBarTintEnabled(enabled);
    }

    public void d(int resId) {
        manager.setTintResource(resId);
    }
}
