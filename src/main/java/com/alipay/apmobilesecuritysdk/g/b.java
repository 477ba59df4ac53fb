/*
 * Keeps one shared instance with a FIFO list of tasks; the synchronized enqueue starts a worker
 * thread, running c, only when none is recorded, and that worker clears the record once it drains
 * the list.
 */
package com.alipay.apmobilesecuritysdk.g;

import java.util.LinkedList;

// Runs queued tasks one after another on a single background thread.
public final class b {
    private static b a;
    Thread b;
    LinkedList<Runnable> c;

    static {
        a = new b();
    }

    public b() {
        this.b = null;
        this.c = new LinkedList();
    }

    public static b a() {
        return a;
    }

    public final synchronized void a(Runnable r) {
        this.c.add(r);
        if (this.b == null) {
            Thread mTh = new Thread(new c(this));
            this.b = mTh;
            mTh.start();
        }
    }
}
