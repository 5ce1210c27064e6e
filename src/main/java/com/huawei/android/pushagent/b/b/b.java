/*
 * Fetches a record on its own named thread via f.a with the task's d and b(), using a new record
 * from d when null; records passing V() go to a_2 with the task, while failures and exceptions are
 * only logged.
 */
package com.huawei.android.pushagent.b.b;

import com.huawei.android.pushagent.a.e;
import com.huawei.android.pushagent.c.c.f;

class b extends Thread {
    final a_2 a;

    b(a_2 task, String name) {
        super(name);
        this.a = task;
    }

    @Override
    public void run() {
        try {
            e record = f.a(this.a.d, this.a.b());
            if (record == null) {
                record = new e(this.a.d);
            }
            if (record.V()) {
                a_2.access$2800(this.a, record);
            } else {
                com.huawei.android.pushagent.c.a.e.b("PushLogSC2705", "query trs error:" + this.a.a());
            }
        } catch (Exception ex) {
            com.huawei.android.pushagent.c.a.e.c("PushLogSC2705", ex.toString(), ex);
        }
    }
}
