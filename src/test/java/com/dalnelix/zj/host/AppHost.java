/*
 * Runs the app by hand. It loads optional settings into system properties, starts the shop server,
 * and runs AppHost's own test through JUnit so that Robolectric builds the Android environment.
 * That test launches the app, then reads commands one per line and prints the screen after each
 * one. The process exit code is 0 only if the run ends without a failure.
 */
package com.dalnelix.zj.host;

import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import shopserver.ShopServer;

/**
 * The start: the shop server stand-in in-process, the app pointed at it, the launcher activity
 * under Robolectric, then typed commands, one a line, from a file or stdin. Run by ./start, not by
 * surefire.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

	public static void main(String[] args) throws Exception {
		if (args.length > 0) {
			Properties settings = new Properties();
			// The settings file is read as UTF-8 properties, and each key becomes a system
			// property.
			try (InputStreamReader in = new InputStreamReader(new FileInputStream(args[0]), "UTF-8")) {
				settings.load(in);
			}
			for (String k : settings.stringPropertyNames()) {
				System.setProperty(k, settings.getProperty(k));
			}
		}
		if (args.length > 1) {
			// Path of the command file; if it is absent or "-", commands come from stdin.
			System.setProperty("host.commands", args[1]);
		}
		ShopServer.startForApp();
		// Running through JUnitCore lets the Robolectric runner set up the application before
		// run() starts.
		boolean ok = JUnitCore.runClasses(AppHost.class).wasSuccessful();
		System.exit(ok ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		HostDriver host = new HostDriver();
		host.launch();
		System.out.println(host.show());
		String file = System.getProperty("host.commands");
		BufferedReader in = new BufferedReader(file == null || file.equals("-")
				? new InputStreamReader(System.in, "UTF-8") : new FileReader(file));
		String line;
		// Blank lines and lines starting with "#" are skipped. An exception in one command is
		// printed and the loop goes on. After every command except quit, the screen is printed,
		// including after show and unknown words.
		while ((line = in.readLine()) != null) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			System.out.println("> " + line);
			List<String> w = words(line);
			try {
				switch (w.get(0)) {
					case "quit":
						return;
					case "show":
						break;
					case "tap":
						// An optional third word picks among several matching views, and it
						// defaults to 0.
						host.tap(w.get(1), w.size() > 2 ? Integer.parseInt(w.get(2)) : 0);
						break;
					case "scroll":
						// Only a literal "up" scrolls up; any other word or none scrolls down.
						host.scroll(w.get(1), w.size() > 2 && w.get(2).equals("up"));
						break;
					case "js":
						// The argument is the rest of the line after the interface word, so "js
						// App.share {"a":1}" calls share on App with {"a":1}, and an empty rest
						// passes null.
						String arg = line.substring(line.indexOf(w.get(1)) + w.get(1).length()).trim();
						host.js(w.get(1).substring(0, w.get(1).indexOf('.')), w.get(1).substring(w.get(1).indexOf('.') + 1),
								arg.isEmpty() ? null : arg);
						break;
					case "item":
						host.item(w.get(1), Integer.parseInt(w.get(2)));
						break;
					case "type":
						// The text keeps its inner spaces, so "type et_name  ann lee" types "ann
						// lee".
						host.type(w.get(1), line.substring(line.indexOf(w.get(1)) + w.get(1).length()).trim());
						break;
					case "back":
						host.back();
						break;
					case "am":
						Intent intent = new Intent();
						// A bare name gets the app's activity package, so "am RegisterActivity
						// k=v" starts com.dalnelix.zj.activity.RegisterActivity with the string
						// extra k = "v". Each extra is split at its first '='.
						String cls = w.get(1).contains(".") ? w.get(1) : "com.dalnelix.zj.activity." + w.get(1);
						intent.setComponent(new ComponentName(host.app().getPackageName(), cls));
						for (String kv : w.subList(2, w.size())) {
							intent.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
						}
						host.start(intent, -1);
						break;
					case "open":
						host.open(w.get(1));
						break;
					case "pick":
						host.pick(w.get(1));
						break;
					case "shot":
						host.shot(w.get(1));
						System.out.println("(saved " + w.get(1) + ")");
						break;
					default:
						System.out.println("unknown command");
				}
			} catch (Exception e) {
				System.out.println("error: " + e);
			}
			System.out.println(host.show());
		}
	}

	/** Splits a line into words; "quoted text" stays one word, quotes kept. */
	static List<String> words(String line) {
		List<String> out = new ArrayList<>();
		int i = 0;
		while (i < line.length()) {
			if (line.charAt(i) == ' ') {
				i++;
			} else if (line.charAt(i) == '"') {
				int j = line.indexOf('"', i + 1);
				j = j < 0 ? line.length() : j + 1;
				out.add(line.substring(i, j));
				i = j;
			} else {
				int j = line.indexOf(' ', i);
				j = j < 0 ? line.length() : j;
				out.add(line.substring(i, j));
				i = j;
			}
		}
		return out;
	}
}
