/*
 * Starts the app on CleanupHomeFragment, placed in the activity's content area.
 */
package app.cleaner;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cleanup.fragment.home.CleanupHomeFragment;

/**
 * The launcher activity: shows the home screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new CleanupHomeFragment())
                    .commit();
        }
    }
}
