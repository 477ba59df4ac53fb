package com.dalnelix.zj.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part, as Android does it for the app: starts the activities the app starts (results
 * go back to the caller on finish), runs the main looper while HTTP replies arrive, and takes the
 * user's input (tap, type, item, back). Used by the start (AppHost) and by the job tests.
 */
public class HostDriver {

	/** One running activity and the request code it was started for (-1: none). */
	static class Entry {
		final ActivityController<? extends Activity> controller;
		final int requestCode;

		Entry(ActivityController<? extends Activity> controller, int requestCode) {
			this.controller = controller;
			this.requestCode = requestCode;
		}
	}

	/**
	 * One per JVM, shared by every driver and test.
	 */
	private static shopserver.ShopServer server;

	/** The shop server stand-in of this JVM, started once (the app reads its address once). */
	public static synchronized shopserver.ShopServer server() throws Exception {
		if (server == null) {
			server = shopserver.ShopServer.startForApp();
		}
		return server;
	}

	/**
	 * The back stack, bottom first; the last entry is the activity on top.
	 */
	private final List<Entry> stack = new ArrayList<>();
	/**
	 * The last intent meant for another app, kept until pick answers it. Its request code is -1
	 * when it wasn't started for a result.
	 */
	private Intent pendingPick;
	private int pendingPickCode = -1;

	public Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the manifest's launcher activity, with the permissions the app asks for granted. */
	public Activity launch() throws Exception {
		// Every permission the manifest asks for is granted, so permission checks pass without a
		// prompt.
		shadowOf(app()).grantPermissions(app().getPackageManager()
				.getPackageInfo(app().getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS)
				.requestedPermissions);
		// the process starts the manifest's content providers before any activity
		android.content.pm.ProviderInfo[] providers = app().getPackageManager()
				.getPackageInfo(app().getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers;
		// A manifest with no providers gives null here.
		for (android.content.pm.ProviderInfo p : providers == null ? new android.content.pm.ProviderInfo[0] : providers) {
			@SuppressWarnings("unchecked")
			Class<? extends android.content.ContentProvider> cls = (Class<? extends android.content.ContentProvider>) Class.forName(p.name);
			Robolectric.setupContentProvider(cls, p.authority);
		}
		// a new process: no session cookies kept from an earlier run in this JVM
		java.lang.reflect.Field client = com.dalnelix.zj.utils.service.APPRestClient.class.getDeclaredField("httpUtils");
		client.setAccessible(true);
		client.set(null, new com.lidroid.xutils.HttpUtils());
		Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		return start(launcher, -1);
	}

	/** Starts the activity named by the intent's component (as `am start` does). */
	public Activity start(Intent intent, int requestCode) throws Exception {
		@SuppressWarnings("unchecked")
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		// The activity on top is paused and stopped before the new one is set up.
		ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
		if (current() != null) {
			stack.get(stack.size() - 1).controller.pause().stop();
		}
		stack.add(new Entry(c, requestCode));
		c.setup();
		// Settling follows whatever the new screen starts, finishes or requests before it is
		// returned.
		settle();
		return current();
	}

	public Activity current() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
	}

	/** Runs the main looper (advancing its clock) while replies arrive, then follows starts and finishes. */
	public void settle() {
		// at least 2.5 s of looper time, longer while HTTP calls are still out (a loaded machine), also
		// when a reply that arrived as the loop ended sent the next call of a chain (sign-in)
		int i = 0;
		// 25 rounds of 100 ms give 2.5 s of looper time. Each round also sleeps 50 ms of real time
		// so HTTP threads can answer. While calls are out it goes on up to 600 rounds, 60 s of
		// looper time. i is not reset, so 600 caps all passes together.
		do {
			for (; i < 25 || httpBusy() && i < 600; i++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				follow();
				frame();
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				}
			}
			// idle() runs what is due now without moving the clock. The outer loop repeats only if
			// this started another call.
			shadowOf(Looper.getMainLooper()).idle();
			follow();
		} while (httpBusy() && i < 600);
	}

	private Bitmap frame;

	/** The windows are drawn, as the screen's frames draw them (scrollers such as a ViewPager's move on in draw). */
	private void frame() {
		if (current() == null) {
			return;
		}
		for (View r : roots()) {
			if (r.getWidth() > 0 && r.getHeight() > 0) {
				// One bitmap is reused, and made anew only when a window's size differs from it.
				if (frame == null || frame.getWidth() != r.getWidth() || frame.getHeight() != r.getHeight()) {
					frame = Bitmap.createBitmap(r.getWidth(), r.getHeight(), Bitmap.Config.ARGB_8888);
				}
				// The picture itself is never used; drawing is done for what views do while they
				// draw.
				r.draw(new Canvas(frame));
			}
		}
	}

	private static boolean httpBusy() {
		try {
			// Reads the static EXECUTOR pool of xUtils' HttpUtils; it counts as busy while a task
			// runs or waits.
			java.lang.reflect.Field f = com.lidroid.xutils.HttpUtils.class.getDeclaredField("EXECUTOR");
			f.setAccessible(true);
			java.util.concurrent.ThreadPoolExecutor e = (java.util.concurrent.ThreadPoolExecutor) f.get(null);
			return e.getActiveCount() > 0 || !e.getQueue().isEmpty();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private void follow() {
		// Repeats until a pass changes nothing, since an activity set up here may itself start or
		// finish another.
		boolean changed = true;
		while (changed) {
			changed = false;
			Intent next = shadowOf(app()).getNextStartedActivity();
			if (next != null) {
				changed = true;
				// The request code is taken only when the current activity's recorded
				// start-for-result intent equals this one by filterEquals, which ignores extras.
				ShadowActivity.IntentForResult fr = current() == null ? null
						: shadowOf(current()).getNextStartedActivityForResult();
				int code = fr != null && fr.intent.filterEquals(next) ? fr.requestCode : -1;
				ComponentName cn = next.getComponent();
				// A null component is an implicit intent, handled like one for another app.
				if (cn == null || !cn.getPackageName().equals(app().getPackageName())) {
					// another app (gallery, camera, browser, dialer): its answer comes with `pick`
					pendingPick = next;
					// Only the latest request is kept; an earlier one not yet picked is dropped.
					pendingPickCode = code;
					System.out.println("(asks another app: " + next + ")");
				} else {
					try {
						@SuppressWarnings("unchecked")
						Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(cn.getClassName());
						ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, next);
						if (current() != null) {
							stack.get(stack.size() - 1).controller.pause().stop();
						}
						stack.add(new Entry(c, code));
						c.setup();
					} catch (ClassNotFoundException e) {
						throw new RuntimeException(e);
					}
				}
			}
			// Walks from the top down, so a removal doesn't shift the indices still to visit.
			for (int i = stack.size() - 1; i >= 0; i--) {
				Entry e = stack.get(i);
				if (e.controller.get().isFinishing()) {
					changed = true;
					boolean top = i == stack.size() - 1;
					stack.remove(i);
					Activity done = e.controller.get();
					e.controller.pause().stop().destroy();
					// After the removal, i - 1 is the activity that was just below. It gets the
					// result only when this one was started for a result.
					if (e.requestCode >= 0 && i > 0) {
						ShadowActivity sd = shadowOf(done);
						shadowOf(stack.get(i - 1).controller.get()).callOnActivityResult(e.requestCode,
								sd.getResultCode(), sd.getResultIntent());
					}
					// Only when the top one finished does the new top restart and resume; a finish
					// lower down leaves the top running.
					if (top && !stack.isEmpty()) {
						stack.get(stack.size() - 1).controller.restart().resume();
					}
				}
			}
		}
	}

	/** The windows the user sees, newest first: the dialogs and popups still showing, then the activity's own. */
	public List<View> roots() {
		List<View> out = new ArrayList<>();
		Activity a = current();
		try {
			// WindowManagerGlobal's private mViews list is read by reflection. It is copied first,
			// so a window added or removed during the loop doesn't disturb it.
			Object wm = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
			java.lang.reflect.Field views = wm.getClass().getDeclaredField("mViews");
			views.setAccessible(true);
			for (Object o : new ArrayList<>((List<?>) views.get(wm))) {
				View v = (View) o;
				Activity owner = owner(v.getContext());
				// an activity's own window (this one's too: its context a DecorContext of the application) is not a dialog
				boolean activityWindow = v.getContext().getClass().getSimpleName().equals("DecorContext");
				// Windows of other activities are skipped; windows on the application's context
				// (owner null) are kept.
				if (!activityWindow && (owner == null || owner == a) && v.isAttachedToWindow()
						&& v.getVisibility() == View.VISIBLE) {
					// Each window is put at the front, so later windows come first.
					out.add(0, v);
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		// The activity's own window is always last; a current activity is required.
		out.add(a.getWindow().getDecorView());
		return out;
	}

	/** The activity a window's context belongs to, or null (the application's). */
	private static Activity owner(android.content.Context c) {
		// Unwraps context wrappers until an Activity or a context that wraps nothing.
		while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
			c = ((android.content.ContextWrapper) c).getBaseContext();
		}
		return c instanceof Activity ? (Activity) c : null;
	}

	/** The root the user sees on top: the newest dialog or popup still showing, else the activity's window. */
	public View root() {
		return roots().get(0);
	}

	/** The first view shown with this id (or "text"), newest window first. */
	public View find(String key) {
		return find(key, 0);
	}

	/** The nth view shown (from 0) with this id (or "text"), newest window first. */
	public View find(String key, int n) {
		List<View> found = new ArrayList<>();
		for (View r : roots()) {
			collect(r, key, found);
		}
		if (found.size() <= n) {
			throw new IllegalArgumentException("no view " + key + (n > 0 ? " " + n : "") + " on " + current().getClass().getSimpleName());
		}
		return found.get(n);
	}

	private void collect(View v, String key, List<View> found) {
		// An invisible view hides its whole subtree from the search.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		// A key that starts with a quote matches the whole text exactly, and the closing quote is
		// optional. Both "OK" and "OK match the text OK.
		boolean byText = key.startsWith("\"");
		String k = byText ? key.substring(1, key.length() - (key.endsWith("\"") ? 1 : 0)) : key;
		if (byText ? v instanceof TextView && k.contentEquals(((TextView) v).getText()) : k.equals(idName(v))) {
			found.add(v);
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				// Pages of a ViewPager other than the one shown are skipped, with all they hold.
				if (!offPage(g, g.getChildAt(i))) {
					collect(g.getChildAt(i), key, found);
				}
			}
		}
	}

	/** A page of a ViewPager other than the one it shows. */
	private static boolean offPage(ViewGroup g, View child) {
		// The page shown has its left edge at the pager's scroll x. Children with no width yet are
		// kept.
		return g instanceof android.support.v4.view.ViewPager && child.getWidth() > 0 && child.getLeft() != g.getScrollX();
	}

	static String idName(View v) {
		// Only ids in the app's 0x7f resource range have names here. Framework ids and generated
		// ids give null.
		if (v.getId() == View.NO_ID || v.getId() < 0x7f000000) {
			return null;
		}
		try {
			return v.getResources().getResourceEntryName(v.getId());
		} catch (Exception e) {
			// An id in that range with no resource entry also gives null.
			return null;
		}
	}

	/** Taps a view: a finger's touch at its centre, through its window (what is on top there gets it). */
	public void tap(String key) {
		tap(key, 0);
	}

	/** Taps the nth view shown (from 0) with this id or text. */
	public void tap(String key, int n) {
		touch(find(key, n), key);
		settle();
	}

	/** Down and up at the centre of the view's part on screen, scrolled into sight first as a finger would. */
	private void touch(View v, String key) {
		// Pending layout runs first, so the sizes read below are current.
		shadowOf(Looper.getMainLooper()).idle();
		android.graphics.Rect r = new android.graphics.Rect();
		if (v.getWidth() == 0 || v.getHeight() == 0) {
			throw new IllegalArgumentException("view " + key + " has no size on screen");
		}
		// The view is scrolled into sight only when part of it is hidden; true asks for an
		// immediate scroll.
		if (!v.getGlobalVisibleRect(r) || r.width() < v.getWidth() || r.height() < v.getHeight()) {
			v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
			shadowOf(Looper.getMainLooper()).idle();
		}
		if (!v.getGlobalVisibleRect(r)) {
			throw new IllegalArgumentException("view " + key + " is not on screen");
		}
		// Sent to the window's root at the centre of the view's visible part, so whatever is on
		// top at that point gets it.
		gesture(v.getRootView(), r.exactCenterX(), r.exactCenterY(), r.exactCenterY(), 0);
	}

	/** A finger put down at (x, y0) on a window, moved to y1 in steps, and lifted. */
	private void gesture(View root, float x, float y0, float y1, int steps) {
		// All events share one down time. Steps are 20 ms apart, and the lift comes 50 ms after
		// the last one. A tap (steps 0) is down, 50 ms, up.
		long t = android.os.SystemClock.uptimeMillis();
		dispatch(root, t, t, MotionEvent.ACTION_DOWN, x, y0);
		for (int i = 1; i <= steps; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			// Step i of n lies at y0 + (y1 - y0) * i / n. Ten steps from 800 to 200 move 60 px
			// each.
			dispatch(root, t, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / steps);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		dispatch(root, t, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y1);
	}

	private static void dispatch(View root, long down, long time, int action, float x, float y) {
		MotionEvent e = MotionEvent.obtain(down, time, action, x, y, 0);
		root.dispatchTouchEvent(e);
		e.recycle();
	}

	/**
	 * Replaces the box's whole text at once; the view found must be an EditText.
	 */
	public void type(String key, String text) {
		type(key, 0, text);
	}

	/** Types into the nth box shown (from 0) with this id. */
	public void type(String key, int n, String text) {
		((EditText) find(key, n)).setText(text);
		settle();
	}

	/**
	 * Row n of a list, grid or recycler is tapped (scrolled into sight first); a Spinner's value n
	 * or a NumberPicker's value n is chosen, their listeners called as a user's choice does.
	 */
	public void item(String key, int n) {
		View v = find(key);
		if (v instanceof Spinner) {
			((Spinner) v).setSelection(n);
		} else if (v instanceof NumberPicker) {
			try {
				// setValueInternal with notify true calls the value-change listener, as a user's
				// turn of the picker does.
				java.lang.reflect.Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
				set.setAccessible(true);
				set.invoke(v, n, true);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		} else if (v instanceof RecyclerView) {
			RecyclerView r = (RecyclerView) v;
			// Scrolled first so the row has a bound holder to tap.
			r.scrollToPosition(n);
			shadowOf(Looper.getMainLooper()).idle();
			RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(n);
			if (h == null) {
				throw new IllegalArgumentException("no row " + n + " in " + key);
			}
			touch(h.itemView, key + " " + n);
		} else {
			AdapterView<?> a = (AdapterView<?>) v;
			// A row outside the shown range of a list is brought into sight with setSelection.
			if (a instanceof AbsListView && (n < a.getFirstVisiblePosition() || n > a.getLastVisiblePosition())) {
				a.setSelection(n);
				shadowOf(Looper.getMainLooper()).idle();
			}
			// Children hold only the shown rows. Row 12 with rows from 10 shown is child 2.
			View row = a.getChildAt(n - a.getFirstVisiblePosition());
			if (row == null) {
				throw new IllegalArgumentException("no row " + n + " in " + key);
			}
			touch(row, key + " " + n);
		}
		settle();
	}

	/**
	 * A finger's swipes on a list (or its refresh layout) until its end shows, then one more that
	 * pulls past it: up at the end (load more), or down at the top with up=true (refresh).
	 */
	public void scroll(String key, boolean up) {
		View v = find(key);
		View list = findScrollable(v);
		android.graphics.Rect r = new android.graphics.Rect();
		if (!v.getGlobalVisibleRect(r)) {
			throw new IllegalArgumentException("view " + key + " is not on screen");
		}
		// Swipes cover the middle 60% of the view. With top 100 and height 1000, a swipe goes from
		// 900 to 300, or from 300 to 900 when going up.
		float from = r.top + r.height() * (up ? 0.2f : 0.8f), to = r.top + r.height() * (up ? 0.8f : 0.2f);
		// At most 30 swipes, each given 500 ms to settle. It stops as soon as the list can't move
		// further that way.
		for (int i = 0; i < 30 && list != null && list.canScrollVertically(up ? -1 : 1); i++) {
			gesture(v.getRootView(), r.exactCenterX(), from, to, 10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		}
		// The last swipe, made at the end, is the pull past it. It is made even when no scrollable
		// view was found.
		gesture(v.getRootView(), r.exactCenterX(), from, to, 10);
		settle();
	}

	private static View findScrollable(View v) {
		if (v instanceof AbsListView || v instanceof RecyclerView || v instanceof android.widget.ScrollView
				|| v instanceof android.support.v4.widget.NestedScrollView) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = findScrollable(((ViewGroup) v).getChildAt(i));
				if (f != null && f.getVisibility() == View.VISIBLE) {
					return f;
				}
			}
		}
		return null;
	}

	/** The page's script calls the JavaScript interface registered under name (on the WebView's own thread). */
	public void js(String name, String method, String argument) throws Exception {
		WebView w = (WebView) findOfType(current().getWindow().getDecorView(), WebView.class);
		Object plugin = shadowOf(w).getJavascriptInterface(name);
		if (plugin == null) {
			throw new IllegalArgumentException("no JavaScript interface " + name);
		}
		java.lang.reflect.Method m = null;
		for (java.lang.reflect.Method c : plugin.getClass().getMethods()) {
			// Only methods marked @JavascriptInterface are reachable, matched by name and by 0 or
			// 1 parameter. If several match, the last one found is called.
			if (c.getName().equals(method) && c.getParameterCount() == (argument == null ? 0 : 1)
					&& c.isAnnotationPresent(android.webkit.JavascriptInterface.class)) {
				m = c;
			}
		}
		if (m == null) {
			throw new IllegalArgumentException("no method " + method + " in " + name);
		}
		final java.lang.reflect.Method call = m;
		Throwable[] failed = new Throwable[1];
		// Called on a thread of its own and joined, since a page's calls come off the main thread.
		// What the call posts to the main thread runs in settle.
		Thread t = new Thread(() -> {
			try {
				call.invoke(plugin, argument == null ? new Object[0] : new Object[] {argument});
			} catch (Throwable e) {
				failed[0] = e;
			}
		}, "JavaBridge");
		t.start();
		t.join();
		// A failure inside the call, reflection's wrapper included, is thrown here on the caller's
		// thread.
		if (failed[0] != null) {
			throw new RuntimeException(failed[0]);
		}
		settle();
	}

	public void back() {
		current().onBackPressed();
		settle();
	}

	/** The current WebView follows a link, as the page would: its WebViewClient decides. */
	public void open(String url) {
		WebView w = (WebView) findOfType(current().getWindow().getDecorView(), WebView.class);
		// The URL is loaded in the view only when the client doesn't take it itself.
		if (!shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, url)) {
			w.loadUrl(url);
		}
		settle();
	}

	/** Answers the app's pending request to another app with this file. */
	public void pick(String file) {
		Intent data = new Intent();
		data.setData(Uri.fromFile(new File(file)));
		// When the pending request asked for return-data, the decoded picture is added as the
		// "data" extra.
		if (pendingPick != null && pendingPick.getBooleanExtra("return-data", false)) {
			// a crop asked to return its picture as data (as the crop app does)
			data.putExtra("data", android.graphics.BitmapFactory.decodeFile(file));
		}
		// Goes to the activity on top, with the code kept from the request.
		shadowOf(current()).callOnActivityResult(pendingPickCode, Activity.RESULT_OK, data);
		pendingPick = null;
		settle();
	}

	private View findOfType(View v, Class<?> type) {
		if (type.isInstance(v)) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = findOfType(((ViewGroup) v).getChildAt(i), type);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	/** A picture of what the user sees: the activity's window, and each window over it centred. */
	public void shot(String file) throws Exception {
		View v = current().getWindow().getDecorView();
		// The picture is always 480×854. A window of another size is measured and laid out at that
		// size first, and it stays laid out so.
		int w = 480, h = 854;
		if (v.getWidth() != w || v.getHeight() != h) {
			v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
			v.layout(0, 0, w, h);
		}
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(bmp));
		List<View> windows = roots();
		// Goes from the oldest window over the activity to the newest, so newer windows draw on
		// top. The last window in roots is the activity's own, drawn above.
		for (int i = windows.size() - 2; i >= 0; i--) {
			View r = windows.get(i);
			if (r.getWidth() == 0) {
				// A window not yet laid out gets at most 5/6 of the width, 400 of 480 px, and the
				// full height.
				r.measure(View.MeasureSpec.makeMeasureSpec(w * 5 / 6, View.MeasureSpec.AT_MOST),
						View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
				r.layout(0, 0, r.getMeasuredWidth(), r.getMeasuredHeight());
			}
			Canvas c = new Canvas(bmp);
			// Centred: a 400×300 dialog is drawn at (40, 277).
			c.translate((w - r.getWidth()) / 2f, (h - r.getHeight()) / 2f);
			r.draw(c);
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** What the user sees: activity, views with ids and texts, list rows, each dialog or popup over it, last toast. */
	public String show() {
		StringBuilder sb = new StringBuilder();
		sb.append("== ").append(current() == null ? "(none)" : current().getClass().getSimpleName()).append('\n');
		if (current() != null) {
			List<View> windows = roots();
			// The activity's own window is written first, then each window over it, oldest first.
			for (int i = windows.size() - 1; i >= 0; i--) {
				if (i < windows.size() - 1) {
					// A window whose class name contains Popup is listed as a popup; any other is
					// listed as a dialog.
					sb.append(windows.get(i).getClass().getSimpleName().contains("Popup") ? "-- popup\n" : "-- dialog\n");
				}
				dump(windows.get(i), sb, 1);
			}
		}
		sb.append("-- toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		return sb.toString();
	}

	private void dump(View v, StringBuilder sb, int depth) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		String id = idName(v);
		CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
		boolean list = v instanceof AbsListView || v instanceof RecyclerView;
		// Only views with an id, some text, or a list are written. Other views still pass on their
		// children at the same depth.
		if (id != null || (text != null && text.length() > 0) || list) {
			for (int i = 0; i < depth; i++) {
				sb.append("  ");
			}
			sb.append(v.getClass().getSimpleName());
			if (id != null) {
				sb.append(" #").append(id);
			}
			if (text != null && text.length() > 0) {
				sb.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
			}
			if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
				sb.append(" [").append(((AdapterView<?>) v).getAdapter().getCount()).append(" rows]");
			} else if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
				sb.append(" [").append(((RecyclerView) v).getAdapter().getItemCount()).append(" rows]");
			}
			sb.append('\n');
		}
		if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
			AdapterView<?> a = (AdapterView<?>) v;
			// At most 20 rows, each built fresh from the adapter, so rows out of sight show too.
			// The list's own children are not walked.
			for (int i = 0; i < a.getAdapter().getCount() && i < 20; i++) {
				View row = a.getAdapter().getView(i, null, a instanceof ViewGroup ? a : null);
				sb.append(indent(depth + 1)).append("row ").append(i).append(":\n");
				dump(row, sb, depth + 2);
			}
			return;
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				if (!offPage(g, g.getChildAt(i))) {
					// Children of a recycler are indented one level more, like the rows of a list.
					dump(g.getChildAt(i), sb, depth + (list ? 2 : 1));
				}
			}
		}
	}

	private static String indent(int depth) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < depth; i++) {
			sb.append("  ");
		}
		return sb.toString();
	}
}
