/*
 * Logging facade whose log methods all have empty bodies, so calls compile but produce no output
 * and no side effects. The two protected helpers build a caller tag and a message string but are
 * not called from any shown method here.
 */
package com.cylerio.zxsq.utils;

import android.content.Context;

public class LogUtil {

	public static final boolean DEBUG = false;

	public static void show(Context context, String txt) {

	}

	public static void v(String msg) {

	}

	public static void v(String msg, Throwable tr) {

	}

	public static void d(String msg) {

	}

	public static void d(String msg, Throwable tr) {

	}

	public static void i(String msg) {

	}

	public static void i(String msg, Throwable tr) {

	}

	public static void e(String msg) {

	}
	
	public static void e(String tag, String msg) {

	}

	public static void w(String msg) {

	}
	
	public static void w(String tag, String msg) {

	}

	public static void w(String msg, Throwable tr) {

	}

	public static void w(Throwable tr) {

	}

	public static void e(String msg, Throwable tr) {

	}
	
	public static void e(String tag, String msg, Throwable tr) {

	}

	/**
	 * Index 2 of the stack trace skips buildTag and its direct caller and names the caller's
	 * caller, as in "com.x.Foo.bar()".
	 */
	protected static String buildTag() {
		StackTraceElement stackTraceElement = new Throwable()
				.fillInStackTrace().getStackTrace()[2];
		String tag = stackTraceElement.getClassName() + "."
				+ stackTraceElement.getMethodName();
		tag += "()";
		return tag;
	}

	/**
	 * Returns msg as text; a null msg becomes "null" through StringBuilder.append.
	 */
	protected static String buildMessage(String msg) {
		StringBuilder buffer = new StringBuilder();
		buffer.append(msg);
		return buffer.toString();
	}

}
