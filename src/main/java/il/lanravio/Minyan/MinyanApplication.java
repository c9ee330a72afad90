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

/**
 * Analytics sink. Every event goes through event(String, Bundle), which drops events with an empty
 * name.
 */
public class MinyanApplication extends Application implements IFirebaseAnalyticsAction {

	private static final String TAG = MinyanApplication.class.getSimpleName();
	private FirebaseAnalytics mFirebaseTracker;

	public MinyanApplication() {}

	@Override
	public void onCreate() {
		super.onCreate();

		HttpClient.init(this);
	}
	
	/*
	 * Lazily creates the Firebase Analytics instance.
	 */
	private synchronized FirebaseAnalytics getFirebaseAnalytics() 
	{
		// synchronized so that concurrent first calls share one instance.
		if (mFirebaseTracker == null)
		{
			mFirebaseTracker = FirebaseAnalytics.getInstance(this);
		}
		return mFirebaseTracker;
	}

	@Override
	public void event(String eventName, Bundle eventParams)
	{
		if(!TextUtils.isEmpty(eventName)) {
			getFirebaseAnalytics().logEvent(eventName, eventParams);
		}
	}

	@Override
	public void displayedScreen(String screenName)
	{
		if(!TextUtils.isEmpty(screenName)) {
			Bundle eventParams = new Bundle();
			eventParams.putString("displayed_screen", chopParamValue(screenName));
			event("ui_navigation", eventParams);
		}
	}

	/**
	 * Up to ten fraction digits, using the default HALF_EVEN rounding. Locale.US keeps '.' as the
	 * separator so Double.valueOf can parse the result. Example: 31.77123456789 becomes
	 * "31.7712345679".
	 */
	private static final DecimalFormat sChoppedCoordinates = new DecimalFormat("#.##########", new DecimalFormatSymbols(Locale.US));


	@Override
	public void event(Location location, boolean isAutomatic) {
		if(location != null) {
			Bundle eventParams = new Bundle();
			// Chopping mutates its argument. Working on a copy leaves the caller's Location
			// untouched.
			Location newLocation = new Location(location);
			newLocation = chopLocationValue(newLocation);
			eventParams.putString("location", newLocation.getLatitude() + "," + newLocation.getLongitude());
			eventParams.putString("source", chopParamValue(isAutomatic ? "auto" : "forced"));
			event("location_changed", eventParams);
		}
	}

	@Override
	public void event(MenuItem item) {
		if(item != null) {
			int menuItemId = item.getItemId();
			// Maps the menu item id back to its R.id field name by reflection. The first match is
			// logged, and no match logs nothing.
			Field[] items = R.id.class.getDeclaredFields();
			for (Field field : items)
			{
				if(field.getType() == int.class) {
					int resId;
					try {
						resId = field.getInt(null);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
						continue;
					}
					if(resId == menuItemId) {
						navigationClick(field.getName());
						break;
					}
				}
			}
		}
	}

	@Override
	public void navigationClick(String screenName) {
		if(!TextUtils.isEmpty(screenName)) {
			Bundle eventParams = new Bundle();
			eventParams.putString("clicked_view", chopParamValue(screenName));
			event("ui_navigation", eventParams);
		}
	}

	@Override
	public void timeIt(String measureType, String data, long duration)
	{
		if(!TextUtils.isEmpty(measureType)) {
			Bundle eventParams = new Bundle();
			eventParams.putString("measure_type", chopParamValue(measureType));
			eventParams.putString("data", chopParamValue(data));
			eventParams.putLong("duration", duration);
			event("performance_measured", eventParams);
		}
	}


	private static Location chopLocationValue(Location location)
	{
		if(location != null)
		{
			location.setLatitude(Double.valueOf(sChoppedCoordinates.format(location.getLatitude())));
			location.setLongitude(Double.valueOf(sChoppedCoordinates.format(location.getLongitude())));
		}
		return location;
	}
	private static String chopParamValue(String s)
	{
		// Truncates to at most 36 characters, so a 40-character name keeps its first 36. Null
		// passes through unchanged.
		return s != null ? s.substring(0, Math.min(36, s.length())) : s;
	}
}
