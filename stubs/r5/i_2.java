// Stand-in for Play Billing (not served here): its logging and response-bundle helpers.
package r5;

import android.os.Bundle;
import android.util.Log;

public final class i_2 {
    /** Number of processors the library would use; kept for the app's read. */
    public static final int a = Runtime.getRuntime().availableProcessors();

    private i_2() {
    }

    /** Response code of a service answer; 6 (error) when missing. */
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) return 6;
        Object code = bundle.get("RESPONSE_CODE");
        return code instanceof Integer ? (Integer) code : 6;
    }

    public static String d(Bundle bundle, String tag) {
        if (bundle == null) return "";
        Object message = bundle.get("DEBUG_MESSAGE");
        return message == null ? "" : message.toString();
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
