package h;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import e.e_2;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The activity base: its fragment manager and its activity-result registrations.
 */
public class l_2 extends AppCompatActivity {
    /** Counter that keeps each activity-result key distinct. */
    public final AtomicInteger l = new AtomicInteger();
    public final Results m = new Results();

    public final FragmentManager r() {
        return getSupportFragmentManager();
    }

    public final class Results {
        /** Registers the callback with this activity's result registry under the key. */
        @SuppressWarnings("unchecked")
        public e_2 c(String key, LifecycleOwner owner, ActivityResultContract contract, ActivityResultCallback callback) {
            return new e_2(getActivityResultRegistry().register(key, owner, contract, callback));
        }
    }
}
