/*
 * Callback for a chosen row; the float test passes a null view.
 */
package app.listener;

import android.view.View;

public interface OnItemSelectedListener
{
    void onItemSelected(int position, View view);
}
