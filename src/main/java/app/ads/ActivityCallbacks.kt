/*
 * Responds to two MainActivity callbacks. An activity result that came back OK has its extras
 * logged. On window insets, the settings view's top margin is set to the status bar height.
 */
package app.ads

import android.app.Activity
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.nortafen.timer.activity.MainActivity
import kotlin.math.abs

class ActivityCallbacks(private val activity: MainActivity) :
    ActivityResultCallback<ActivityResult>,
    OnApplyWindowInsetsListener {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            Log.d("MainActivity", "parseResult: ${result.data?.extras}")
        }
    }
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        // Taking the absolute difference keeps the margin positive whichever edge holds the inset;
        // for example, top 63 and bottom 0 give a margin of 63.
        val margin = abs(systemBars.bottom - systemBars.top)
        (activity.binding.settings.layoutParams as ConstraintLayout.LayoutParams).topMargin = margin
        return insets
    }
}
