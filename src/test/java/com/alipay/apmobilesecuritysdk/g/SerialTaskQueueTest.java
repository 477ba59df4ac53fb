/*
 * Checks that tasks handed to b.a().a while one task is still running all run afterwards, in the
 * order given, one at a time, on a single thread other than the test's.
 */
package com.alipay.apmobilesecuritysdk.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SerialTaskQueueTest {

	@Test
	public void tasksQueuedWhileTheWorkerRunsAreRunByItInOrderOneAtATime() throws Exception {
		final List<Integer> order = Collections.synchronizedList(new ArrayList<Integer>());
		final Set<Thread> threads = Collections.synchronizedSet(new HashSet<Thread>());
		final AtomicBoolean running = new AtomicBoolean();
		final AtomicBoolean overlapped = new AtomicBoolean();
		final CountDownLatch firstStarted = new CountDownLatch(1);
		final CountDownLatch restQueued = new CountDownLatch(1);
		final CountDownLatch allDone = new CountDownLatch(4);
		for (int i = 0; i < 4; i++) {
			final int n = i;
			Runnable task = new Runnable() {
				@Override
				public void run() {
					// getAndSet returns true if an earlier task had not yet cleared the flag,
					// which marks an overlap.
					if (running.getAndSet(true)) {
						overlapped.set(true);
					}
					threads.add(Thread.currentThread());
					order.add(n);
					// Task 0 signals that it started, then blocks so the other three are queued
					// behind it; the wait gives up after five seconds.
					if (n == 0) {
						firstStarted.countDown();
						try {
							restQueued.await(5, TimeUnit.SECONDS);
						} catch (InterruptedException e) {
							throw new RuntimeException(e);
						}
					}
					running.set(false);
					allDone.countDown();
				}
			};
			b.a().a(task);
			// Waiting here makes sure task 0 is running before tasks 1 to 3 are handed over.
			if (n == 0) {
				assertTrue(firstStarted.await(5, TimeUnit.SECONDS));
			}
		}
		// Releases task 0 only after all four tasks are queued.
		restQueued.countDown();
		assertTrue(allDone.await(5, TimeUnit.SECONDS));
		assertEquals(java.util.Arrays.asList(0, 1, 2, 3), order);
		// One thread ran all four tasks, and it is not the test's own.
		assertEquals(1, threads.size());
		assertFalse(threads.contains(Thread.currentThread()));
		assertFalse(overlapped.get());
	}
}
