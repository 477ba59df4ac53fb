package com.alipay.apmobilesecuritysdk.g;

import android.os.Process;

final class c implements Runnable {
    final b a;

    c(b outer) {
        this.a = outer;
    }

    @Override
    public final void run() {
        try {
            Process.setThreadPriority(0);
            // A task that throws ends the loop. Any tasks still queued wait until the next enqueue
            // starts a new worker.
            while (!this.a.c.isEmpty()) {
                Runnable r = (Runnable) this.a.c.poll();
                if (r != null) {
                    r.run();
                }
            }
        } catch (Exception e) {
        } finally {
            // Clearing the field in finally lets the next a(Runnable) call start a fresh worker,
            // whether the queue drained or a task threw.
            this.a.b = null;
        }
    }
}
