package com.dalnelix.zj.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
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

	private static shopserver.ShopServer server;

	/** The shop server stand-in of this JVM, started once (the app reads its address once). */
	public static synchronized shopserver.ShopServer server() throws Exception {
		if (server == null) {
			server = shopserver.ShopServer.startForApp();
		}
		return server;
	}

	private final List<Entry> stack = new ArrayList<>();
	private Intent pendingPick;
	private int pendingPickCode = -1;

	public Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the manifest's launcher activity, with the permissions the app asks for granted. */
	public Activity launch() throws Exception {
		shadowOf(app()).grantPermissions(app().getPackageManager()
				.getPackageInfo(app().getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS)
				.requestedPermissions);
		// the process starts the manifest's content providers before any activity
		android.content.pm.ProviderInfo[] providers = app().getPackageManager()
				.getPackageInfo(app().getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers;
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
		ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
		stack.add(new Entry(c, requestCode));
		c.setup();
		settle();
		return current();
	}

	public Activity current() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
	}

	/** Runs the main looper (advancing its clock) while replies arrive, then follows starts and finishes. */
	public void settle() {
		// at least 2.5 s of looper time, longer while HTTP calls are still out (a loaded machine)
		for (int i = 0; i < 25 || httpBusy() && i < 600; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			follow();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		follow();
	}

	private static boolean httpBusy() {
		try {
			java.lang.reflect.Field f = com.lidroid.xutils.HttpUtils.class.getDeclaredField("EXECUTOR");
			f.setAccessible(true);
			java.util.concurrent.ThreadPoolExecutor e = (java.util.concurrent.ThreadPoolExecutor) f.get(null);
			return e.getActiveCount() > 0 || !e.getQueue().isEmpty();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private void follow() {
		boolean changed = true;
		while (changed) {
			changed = false;
			Intent next = shadowOf(app()).getNextStartedActivity();
			if (next != null) {
				changed = true;
				ShadowActivity.IntentForResult fr = current() == null ? null
						: shadowOf(current()).getNextStartedActivityForResult();
				int code = fr != null && fr.intent.filterEquals(next) ? fr.requestCode : -1;
				ComponentName cn = next.getComponent();
				if (cn == null || !cn.getPackageName().equals(app().getPackageName())) {
					// another app (gallery, camera, browser, dialer): its answer comes with `pick`
					pendingPick = next;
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
			for (int i = stack.size() - 1; i >= 0; i--) {
				Entry e = stack.get(i);
				if (e.controller.get().isFinishing()) {
					changed = true;
					boolean top = i == stack.size() - 1;
					stack.remove(i);
					Activity done = e.controller.get();
					e.controller.pause().stop().destroy();
					if (e.requestCode >= 0 && i > 0) {
						ShadowActivity sd = shadowOf(done);
						shadowOf(stack.get(i - 1).controller.get()).callOnActivityResult(e.requestCode,
								sd.getResultCode(), sd.getResultIntent());
					}
					if (top && !stack.isEmpty()) {
						stack.get(stack.size() - 1).controller.restart().resume();
					}
				}
			}
		}
	}

	/** The root the user sees: an open dialog or popup first, else the activity's window. */
	public View root() {
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) {
			return d.getWindow().getDecorView();
		}
		PopupWindow p = shadowOf(app()).getLatestPopupWindow();
		if (p != null && p.isShowing()) {
			return p.getContentView();
		}
		return current().getWindow().getDecorView();
	}

	public View find(String key) {
		View v = find(root(), key);
		if (v == null && root() != current().getWindow().getDecorView()) {
			v = find(current().getWindow().getDecorView(), key);
		}
		if (v == null) {
			throw new IllegalArgumentException("no view " + key + " on " + current().getClass().getSimpleName());
		}
		return v;
	}

	private View find(View v, String key) {
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		boolean byText = key.startsWith("\"");
		String k = byText ? key.substring(1, key.length() - (key.endsWith("\"") ? 1 : 0)) : key;
		if (byText ? v instanceof TextView && k.contentEquals(((TextView) v).getText()) : k.equals(idName(v))) {
			return v;
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				View f = find(g.getChildAt(i), key);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	static String idName(View v) {
		if (v.getId() == View.NO_ID || v.getId() < 0x7f000000) {
			return null;
		}
		try {
			return v.getResources().getResourceEntryName(v.getId());
		} catch (Exception e) {
			return null;
		}
	}

	/** Taps a view; a view that doesn't take clicks passes the tap to the clickable parent. */
	public void tap(String key) {
		View v = find(key);
		while (!v.isClickable() && v.getParent() instanceof View) {
			if (v.getParent() instanceof AdapterView) {
				break;
			}
			v = (View) v.getParent();
		}
		v.performClick();
		settle();
	}

	public void type(String key, String text) {
		((EditText) find(key)).setText(text);
		settle();
	}

	/** Taps row n of a list, grid or recycler. */
	public void item(String key, int n) {
		View v = find(key);
		if (v instanceof RecyclerView) {
			RecyclerView r = (RecyclerView) v;
			r.scrollToPosition(n);
			r.measure(View.MeasureSpec.makeMeasureSpec(r.getWidth(), View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(r.getHeight(), View.MeasureSpec.EXACTLY));
			r.layout(r.getLeft(), r.getTop(), r.getRight(), r.getBottom());
			r.findViewHolderForAdapterPosition(n).itemView.performClick();
		} else {
			AdapterView<?> a = (AdapterView<?>) v;
			View child = a.getAdapter().getView(n, null, a);
			a.performItemClick(child, n, a.getAdapter().getItemId(n));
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
		if (!shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, url)) {
			w.loadUrl(url);
		}
		settle();
	}

	/** Answers the app's pending request to another app with this file. */
	public void pick(String file) {
		Intent data = new Intent();
		data.setData(Uri.fromFile(new File(file)));
		if (pendingPick != null && pendingPick.getBooleanExtra("return-data", false)) {
			// a crop asked to return its picture as data (as the crop app does)
			data.putExtra("data", android.graphics.BitmapFactory.decodeFile(file));
		}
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

	/** A picture of what the user sees. */
	public void shot(String file) throws Exception {
		View v = current().getWindow().getDecorView();
		int w = 480, h = 854;
		v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, w, h);
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(bmp));
		View r = root();
		if (r != v) {
			r.measure(View.MeasureSpec.makeMeasureSpec(w * 5 / 6, View.MeasureSpec.AT_MOST),
					View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
			r.layout(0, 0, r.getMeasuredWidth(), r.getMeasuredHeight());
			Canvas c = new Canvas(bmp);
			c.translate((w - r.getMeasuredWidth()) / 2f, (h - r.getMeasuredHeight()) / 2f);
			r.draw(c);
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** What the user sees: activity, views with ids and texts, list rows, dialog, last toast. */
	public String show() {
		StringBuilder sb = new StringBuilder();
		sb.append("== ").append(current() == null ? "(none)" : current().getClass().getSimpleName()).append('\n');
		if (current() != null) {
			dump(current().getWindow().getDecorView(), sb, 1);
		}
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) {
			sb.append("-- dialog\n");
			dump(d.getWindow().getDecorView(), sb, 1);
		}
		PopupWindow p = shadowOf(app()).getLatestPopupWindow();
		if (p != null && p.isShowing()) {
			sb.append("-- popup\n");
			dump(p.getContentView(), sb, 1);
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
				dump(g.getChildAt(i), sb, depth + (list ? 2 : 1));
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
