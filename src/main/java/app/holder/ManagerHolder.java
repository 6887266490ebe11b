/*
 * Lazily builds a single shared AppManager on the first call and hands back that same object
 * afterwards, locking INSTANCE so concurrent first calls create only one.
 */
package app.holder;

import android.content.Context;

import app.manager.AppManager;

public final class ManagerHolder {

    public static final ManagerHolder INSTANCE = new ManagerHolder();

    public AppManager manager = null;

    public static AppManager getManager(Context context) {
        synchronized (INSTANCE) {
            if (INSTANCE.manager == null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    // Falls back to the given context when no application context exists.
                    applicationContext = context;
                }
                INSTANCE.manager = new AppManager(applicationContext);
            }
            return INSTANCE.manager;
        }
    }

}
