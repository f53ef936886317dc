// Stand-in for JPush's JPushInterface (cn.jpush.android.api), which no registry serves: no push
// service; it records the alias and tags set and answers success.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

    /** The alias and tags last set. */
    public static String alias;
    public static Set<String> tags;

    /** There is no push service to resume. */
    public static void resumePush(Context context) {
    }

    /** Records them, then calls back with code 0 (success) on the main looper. */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        JPushInterface.alias = alias;
        JPushInterface.tags = tags;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }
}
