// Stand-in for the JPush SDK's JPushInterface: a push service that never pushes. It gives the device a
// registration id, made once and kept in the app's SharedPreferences, and logs the calls in debug mode.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {

	private static final String TAG = "JPushInterface";
	private static final String PREFS = "jpush_standin";
	private static final String KEY_ID = "registration_id";

	private static boolean debug;

	/**
	 * Only sets the logging flag.
	 */
	public static void setDebugMode(boolean debugMode) {
		debug = debugMode;
	}

	/**
	 * Logs at most; JPush's init starts its push service.
	 */
	public static void init(Context context) {
		if (debug) {
			Log.d(TAG, "init " + context.getClass().getName());
		}
	}

	public static synchronized String getRegistrationID(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String id = sp.getString(KEY_ID, null);
		if (id == null) {
			// JPush gets the id from its service when registering; here it is random and local.
			id = UUID.randomUUID().toString().replace("-", "");
			sp.edit().putString(KEY_ID, id).commit();
		}
		return id;
	}

	public static void onResume(Context context) {
		if (debug) {
			Log.d(TAG, "onResume " + context.getClass().getName());
		}
	}

	public static void onPause(Context context) {
		if (debug) {
			Log.d(TAG, "onPause " + context.getClass().getName());
		}
	}
}
