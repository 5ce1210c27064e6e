// Stands in for SystemBarTint's SystemBarTintManager under the name HBMainActivity uses; it is the
// served library's class (com.readystatesoftware.systembartint 1.0.3), members and all.
package com.systembar.tint;

import android.app.Activity;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class StatusBarConfig extends SystemBarTintManager {
    public StatusBarConfig(Activity activity) {
        super(activity);
    }
}
