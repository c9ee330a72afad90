/*
 * Sets up the HTTP client when the process starts and turns screen, location, menu and timing
 * actions into Firebase Analytics events. Each public action method checks its input, builds a
 * Bundle whose string values pass through chopParamValue, and hands it to event(String, Bundle).
 * That method alone talks to the FirebaseAnalytics instance, which is created on first use. Null
 * inputs and empty names are dropped without logging anything.
 */
package il.lanravio.Minyan;

import android.app.Application;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MinyanApplication extends Application implements IFirebaseAnalyticsAction {

	private static final String TAG = MinyanApplication.class.getSimpleName();
	/**
	 * Created on first use by getFirebaseAnalytics, so read it only through that method.
	 */
	private FirebaseAnalytics mFirebaseTracker;

	public MinyanApplication() {}

	@Override
	public void onCreate() {
		super.onCreate();

		// Application.onCreate runs before any activity is created, so HttpClient is initialised
		// before any screen runs.
		HttpClient.init(this);
	}
	
	/*
	 * Lazily creates the Firebase Analytics instance.
	 */
	private synchronized FirebaseAnalytics getFirebaseAnalytics() 
	{
		// The method is synchronized, so callers racing on first use still share a single
		// instance.
		if (mFirebaseTracker == null)
		{
			mFirebaseTracker = FirebaseAnalytics.getInstance(this);
		}
		return mFirebaseTracker;
	}

	@Override
	public void event(String eventName, Bundle eventParams)
	{
		// An event with a null or empty name is dropped here, which makes this the single filter
		// for every other event method.
		if(!TextUtils.isEmpty(eventName)) {
			getFirebaseAnalytics().logEvent(eventName, eventParams);
		}
	}

	@Override
	public void displayedScreen(String screenName)
	{
		if(!TextUtils.isEmpty(screenName)) {
			Bundle eventParams = new Bundle();
			eventParams.putString(PARAM_DISPLAYED_SCREEN, chopParamValue(screenName));
			event(EVENT_UI_NAVIGATION, eventParams);
		}
	}

	/**
	 * US symbols always give '.' as the decimal separator, so Double.valueOf can parse the output
	 * in any device locale. The pattern keeps at most 10 fraction digits and drops trailing zeros.
	 */
	private static final DecimalFormat sChoppedCoordinates = new DecimalFormat("#.##########", new DecimalFormatSymbols(Locale.US));


	@Override
	public void event(Location location, boolean isAutomatic) {
		if(location != null) {
			Bundle eventParams = new Bundle();
			// Chops a copy, so the caller's Location keeps its full precision.
			Location newLocation = chopLocationValue(new Location(location));
			eventParams.putString("location", newLocation.getLatitude() + "," + newLocation.getLongitude());
			// true is logged as "auto" and false as "forced".
			eventParams.putString(PARAM_SOURCE, chopParamValue(isAutomatic ? "auto" : "forced"));
			event(EVENT_LOCATION_CHANGED, eventParams);
		}
	}

	@Override
	public void event(MenuItem item) {
		if(item != null) {
			int menuItemId = item.getItemId();
			// Scans the generated R.id fields to turn the numeric item id back into its resource
			// name. The scan stops at the first matching field, and a field that cannot be read is
			// skipped.
			for (Field field : R.id.class.getDeclaredFields())
			{
				if(field.getType() == int.class) {
					int resId;
					try {
						// R.id fields are static, so no instance is passed.
						resId = field.getInt(null);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
						continue;
					}
					if(resId == menuItemId) {
						// Logs the field name, for example "menu_item_about".
						navigationClick(field.getName());
						break;
					}
				}
			}
		}
	}

	@Override
	public void navigationClick(String clickedView) {
		if(!TextUtils.isEmpty(clickedView)) {
			Bundle eventParams = new Bundle();
			eventParams.putString(PARAM_CLICKED_VIEW, chopParamValue(clickedView));
			event(EVENT_UI_NAVIGATION, eventParams);
		}
	}

	@Override
	public void timeIt(String measureType, String data, long duration)
	{
		if(!TextUtils.isEmpty(measureType)) {
			Bundle eventParams = new Bundle();
			eventParams.putString(PARAM_MEASURE_TYPE, chopParamValue(measureType));
			// A null data value stays null after chopParamValue.
			eventParams.putString(PARAM_DATA, chopParamValue(data));
			eventParams.putLong(PARAM_DURATION, duration);
			event(EVENT_PERFORMANCE_MEASURED, eventParams);
		}
	}


	private static Location chopLocationValue(Location location)
	{
		if(location != null)
		{
			// Rounds through the formatter. For example, 31.776712345678 becomes "31.7767123457"
			// and then 31.7767123457.
			location.setLatitude(Double.valueOf(sChoppedCoordinates.format(location.getLatitude())));
			location.setLongitude(Double.valueOf(sChoppedCoordinates.format(location.getLongitude())));
		}
		return location;
	}
	private static String chopParamValue(String s)
	{
		// A string longer than MAX_PARAM_VALUE keeps only its first MAX_PARAM_VALUE characters, a
		// shorter one is returned whole, and null stays null.
		return s != null ? s.substring(0, Math.min(MAX_PARAM_VALUE, s.length())) : s;
	}
}
