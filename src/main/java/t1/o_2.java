package t1;

import android.view.View;

import app.view.Views;

public final class o_2 {
    public static View m(int id, View rootView) {
        return Views.findById(id, rootView);
    }
}
