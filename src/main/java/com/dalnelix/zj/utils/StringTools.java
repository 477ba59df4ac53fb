package com.dalnelix.zj.utils;

/**
 * Rich text from the server made fit for a WebView of screen width.
 */
public class StringTools {

	/**
	 * Wraps the HTML fragment in a page whose images and tables shrink to the view's width.
	 */
	public static String getNewContent(String htmltext) {
		// The viewport meta tag sets the page to the device width at scale 1. htmltext is inserted
		// as it is.
		return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
				+ "<style>img{max-width:100%;height:auto;}table{max-width:100%;}</style></head><body>"
				+ htmltext + "</body></html>";
	}
}
