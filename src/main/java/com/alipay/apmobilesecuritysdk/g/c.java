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
            // starts a new worker. The queue is read, and the worker given up once it is empty,
            // under the lock a(Runnable) takes, so a task added meanwhile is never left unstarted.
            while (true) {
                Runnable r;
                synchronized (this.a) {
                    if (this.a.c.isEmpty()) {
                        this.a.b = null;
                        break;
                    }
                    r = (Runnable) this.a.c.poll();
                }
                if (r != null) {
                    r.run();
                }
            }
        } catch (Exception e) {
        } finally {
            // Clearing the field in finally lets the next a(Runnable) call start a fresh worker
            // when a task threw; a worker already started after this one drained stays recorded.
            synchronized (this.a) {
                if (this.a.b == Thread.currentThread()) {
                    this.a.b = null;
                }
            }
        }
    }
}
