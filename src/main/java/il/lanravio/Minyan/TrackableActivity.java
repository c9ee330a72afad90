/*
 * Base activity that logs a screen view, named by the subclass's simple name, on each onStart; the
 * Application must implement IFirebaseAnalyticsAction or the cast fails.
 */
package il.lanravio.Minyan;

import androidx.appcompat.app.AppCompatActivity;

public abstract class TrackableActivity extends AppCompatActivity {

    @Override
    protected void onStart() {

        super.onStart();
        getTrackActions().displayedScreen(getClass().getSimpleName());
    }

    public IFirebaseAnalyticsAction getTrackActions() {

        return (IFirebaseAnalyticsAction) getApplication();
    }
}
