/* Stand-in for androidx.multidex.MultiDex (not on Maven Central): on the API levels the app runs on all dex files load already. */
package androidx.multidex;

import android.content.Context;

public final class MultiDex {

    /**
     * Empty on every API level. The library loads secondary dex files below API 21.
     */
    public static void install(Context context) {
    }
}
