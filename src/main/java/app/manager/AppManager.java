/*
 * Holds the one Context passed in and adds no behavior.
 */
package app.manager;

import android.content.Context;

public final class AppManager {

    public final Context context;

    public AppManager(Context context) {
        this.context = context;
    }

}
