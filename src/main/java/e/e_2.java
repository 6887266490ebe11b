package e;

import androidx.activity.result.ActivityResultLauncher;

/**
 * A registered activity-result launcher.
 */
public final class e_2 {
    public final ActivityResultLauncher<Object> launcher;

    public e_2(ActivityResultLauncher<Object> launcher) {
        this.launcher = launcher;
    }

    public void a(Object input) {
        launcher.launch(input);
    }
}
