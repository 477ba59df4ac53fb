/*
 * Static pass-throughs to greenrobot EventBus's default instance for registering, unregistering
 * and posting events.
 */
package com.dalnelix.zj.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's EventBus calls on the default bus.
 */
public class EventBusUtil {

	public static void register(Object subscriber) {
		EventBus.getDefault().register(subscriber);
	}

	public static void unregister(Object subscriber) {
		EventBus.getDefault().unregister(subscriber);
	}

	public static void sendEvent(Object event) {
		EventBus.getDefault().post(event);
	}

	public static void postSticky(Object event) {
		// The bus also keeps a sticky event and delivers it to subscribers that register later.
		EventBus.getDefault().postSticky(event);
	}
}
