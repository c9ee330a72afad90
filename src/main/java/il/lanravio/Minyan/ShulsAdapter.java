/*
 * List adapter that turns shuls into rows. Each row has the capitalised name, then a smaller line
 * in the secondary colour reading "distance unit  |  address", plus a nusach tile that is hidden
 * when empty. setShuls replaces the backing list only for non-empty arrays, clear empties it, and
 * setLocation only redraws. The distance from Shul.getDistance is treated as metres and shown in
 * ft/mi or m/km, depending on Utils.isUsingImperialMetric.
 */
package il.lanravio.Minyan;

import android.content.Context;
import android.location.Location;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import il.lanravio.Minyan.models.Shul;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.text.WordUtils;

public class ShulsAdapter extends BaseAdapter {

    private static final String TAG = ShulsAdapter.class.getSimpleName();

    private static class ShulHolder {
        public TextView text;
        public TextView tile;
    }

    /**
     * Shared by all adapter instances and created once, using the resources of the first context
     * passed in.
     */
    private static Object ADDRESS_COLOR_SPAN;
    private static Object ADDRESS_SIZE_SPAN;

    private LayoutInflater mInflater;
    private final List<Shul> mShuls = new ArrayList<>();

    /**
     * Shared formatter used for kilometre values below 100 km, with at most one decimal.
     */
    private static DecimalFormat singlePoint = new DecimalFormat("#.#");

    public ShulsAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        if(ADDRESS_COLOR_SPAN == null) {
            ADDRESS_COLOR_SPAN = new ForegroundColorSpan(context.getResources().getColor(R.color.color_secondary));
        }
        if(ADDRESS_SIZE_SPAN == null) {
            ADDRESS_SIZE_SPAN = new RelativeSizeSpan(0.7f);
        }
    }

    @Override
    public int getCount() {
        return mShuls.size();
   }

    @Override
    public Object getItem(int position) {
        return mShuls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mShuls.get(position).getId();
    }

    public void setShuls(Shul[] shuls) {
        // A null or empty array is ignored, and the current rows stay.
        if(!ArrayUtils.isEmpty(shuls)) {
            mShuls.clear();
            mShuls.addAll(Arrays.asList(shuls));
            notifyDataSetChanged();
        }
    }

    public void setLocation(Location location) {
        // The location is not stored; the call only makes the list redraw its rows.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ShulHolder shulHolder;
        // View-holder pattern: a new row is inflated and tagged with its holder once, and recycled
        // rows reuse that holder instead of calling findViewById again.
        if(convertView == null) {
            convertView = mInflater.inflate(R.layout.shul_list_item, parent, false);
            shulHolder = new ShulHolder();
            shulHolder.text = convertView.findViewById(R.id.shul_list_item_text);
            shulHolder.tile = convertView.findViewById(R.id.shul_list_item_tile);
            convertView.setTag(shulHolder);
        } else {
            shulHolder = (ShulHolder) convertView.getTag();
        }

        final Shul shul = mShuls.get(position);

        final SpannableStringBuilder shulText = new SpannableStringBuilder();
        final String shulName = shul.getName();
        shulText.append(WordUtils.capitalize(shulName));

        final String address = shul.getFormattedAddress();
        final List<Double> coordinates = shul.getLocationPoint().getCoordinates();
        String finalAddress = address;

        // Without an address, the coordinates are used with up to two decimals, e.g. "31.78,
        // 35.22".
        if(TextUtils.isEmpty(finalAddress) && coordinates != null) {
            DecimalFormat df = new DecimalFormat("#.##");
            finalAddress = df.format(coordinates.get(0)) + ", " + df.format(coordinates.get(1));
        }

        if(!TextUtils.isEmpty(finalAddress)) {

            shulText.append('\n');
            // The span start is taken after the newline, so only the second line gets smaller and
            // coloured.
            final int startPos = shulText.length();

            double distanceMeters = shul.getDistance();
            final String unit;
            String distanceString;
            if(Utils.isUsingImperialMetric()) {
                double distance;
                // 304.80 m equals 1000 ft, so shorter distances are shown in feet and longer ones
                // in miles. CEILING rounds up to one decimal, e.g. 0.31 becomes "0.4".
                if(distanceMeters < 304.80) {
                    distance = Utils.convertMetersToFeet(distanceMeters);
                    unit = "ft";
                } else {
                    distance = Utils.convertMetersToMiles(distanceMeters);
                    unit = "mi";
                }
                DecimalFormat df = new DecimalFormat("#.#");
                df.setRoundingMode(RoundingMode.CEILING);
                distanceString = df.format(distance);
            } else {
                if(distanceMeters < 1000) {
                    // Rounds to the nearest 10 m: 347 m gives 34.7, which rounds to 35, shown as
                    // "350".
                    distanceString = String.valueOf(Math.round(distanceMeters/10) * 10);
                    unit = "m";
                } else if(distanceMeters >= 1000 && distanceMeters < 100000) {
                    // One decimal with DecimalFormat's default half-even rounding, e.g. 2345 m
                    // becomes "2.3".
                    distanceString = singlePoint.format(distanceMeters/1000);
                    unit = "km";
                } else {
                    // From 100 km up, whole kilometres by integer division, e.g. 123456 m becomes
                    // "123".
                    distanceString = String.valueOf(((int)distanceMeters)/1000);
                    unit = "km";
                }
            }

            shulText.append(distanceString).append(" ").append(unit).append("  |  ").append(finalAddress);
            final int endPos = shulText.length();
            // Both spans cover the distance and the address together.
            shulText.setSpan(ADDRESS_SIZE_SPAN, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            shulText.setSpan(ADDRESS_COLOR_SPAN, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        shulHolder.text.setText(shulText);
        final String nusach = Formatter.getPrintableNusach(shul);
        shulHolder.tile.setText(nusach);
        // The tile is shown only when a printable nusach exists.
        shulHolder.tile.setVisibility(TextUtils.isEmpty(nusach) ? View.GONE : View.VISIBLE);

        return convertView;
    }

    public void clear() {
        mShuls.clear();
        notifyDataSetChanged();
    }

    public Shul[] getItems() {
        // Returns a new array built from the list, so replacing the array does not change the
        // adapter's rows.
        return mShuls.toArray(new Shul[mShuls.size()]);
    }


}
