/*
 * Builds its screen in code from one centred TextView showing IntentUtils' name-and-version text,
 * after TrackableActivity's own onCreate has run.
 */
package il.lanravio.Minyan;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import il.lanravio.sdk.utils.IntentUtils;

/**
 * Shows the app's name and version.
 */
public class AboutActivity extends TrackableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final TextView aboutView = new TextView(this);
        aboutView.setGravity(Gravity.CENTER);
        // The one-argument setTextSize takes scaled pixels, so the text follows the user's font
        // size.
        aboutView.setTextSize(20);
        aboutView.setText(IntentUtils.getAppNameAndVersion(this));
        setContentView(aboutView);
    }
}
