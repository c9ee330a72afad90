/*
 * Turns a shul's details into display text: a per-day schedule for each of the three prayer lists,
 * a labelled contact summary, and a normalized nusach string. Each schedule method walks the seven
 * days from getShulDetailsDays and skips days with no Day or no list. It hands every entry to
 * innerFormatter, which writes the day label before the first entry and ", " before later ones.
 * For example, a day labelled Sun with "06:30:00" noted "Vasikin" and then "07:15:00" without
 * notes gives "Sun\n06:30 (Vasikin), 07:15\n", and the whole text ends with one extra newline.
 */
package il.lanravio.Minyan;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import il.lanravio.Minyan.models.Day;
import il.lanravio.Minyan.models.GroupedByDayMinyanim;
import il.lanravio.Minyan.models.Mariv;
import il.lanravio.Minyan.models.Mincha;
import il.lanravio.Minyan.models.Shachris;
import il.lanravio.Minyan.models.Shul;
import il.lanravio.Minyan.models.ShulDetails;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

public class Formatter {

    private static final String ARRAY_JOINER = ", ";

    public static CharSequence getPrintableShacharit(final ShulDetails shulDetails, final Context context) {
        StringBuilder builder = new StringBuilder();
        List<Pair<Day, String>> days = getShulDetailsDays(context, shulDetails);
        for (Pair<Day, String> dayPair : days) {
            // A null Day means no schedule for that weekday; nothing is written for it, not even a
            // newline.
            if (dayPair.first == null) {
                continue;
            }

            List<Shachris> shacharit = dayPair.first.getShachris();
            if (shacharit == null) {
                continue;
            }

            for (int i = 0; i < shacharit.size(); ++i) {
                Shachris shachris = shacharit.get(i);
                // Only the first entry of a day gets the label; innerFormatter treats a null label
                // as a continuation of the same line.
                innerFormatter(shachris.getDisplayTime(), shachris.getNotes(), i == 0 ? dayPair.second : null, builder);
            }

            // Ends the day's line; a day with an empty list still adds this bare newline.
            builder.append('\n');
        }

        // One extra newline after non-empty output separates this block from whatever follows;
        // empty output stays empty.
        if (builder.length() > 0) {
            builder.append('\n');
        }

        return builder;
    }

    public static CharSequence getPrintableMincha(final ShulDetails shulDetails, final Context context) {
        StringBuilder builder = new StringBuilder();
        List<Pair<Day, String>> days = getShulDetailsDays(context, shulDetails);
        for (Pair<Day, String> dayPair : days) {
            if (dayPair.first == null) {
                continue;
            }

            List<Mincha> mincha = dayPair.first.getMincha();
            if (mincha == null) {
                continue;
            }

            for (int i = 0; i < mincha.size(); ++i) {
                Mincha oMincha = mincha.get(i);
                innerFormatter(oMincha.getDisplayTime(), oMincha.getNotes(), i == 0 ? dayPair.second : null, builder);
            }

            builder.append('\n');
        }

        if (builder.length() > 0) {
            builder.append('\n');
        }

        return builder;
    }

    public static CharSequence getPrintableMariv(final ShulDetails shulDetails, final Context context) {
        StringBuilder builder = new StringBuilder();
        List<Pair<Day, String>> days = getShulDetailsDays(context, shulDetails);
        for (Pair<Day, String> dayPair : days) {
            if (dayPair.first == null) {
                continue;
            }

            List<Mariv> mariv = dayPair.first.getMariv();
            if (mariv == null) {
                continue;
            }

            for (int i = 0; i < mariv.size(); ++i) {
                Mariv oMariv = mariv.get(i);
                innerFormatter(oMariv.getDisplayTime(), oMariv.getNotes(), i == 0 ? dayPair.second : null, builder);
            }

            builder.append('\n');
        }

        if (builder.length() > 0) {
            builder.append('\n');
        }

        return builder;
    }

    private static void innerFormatter(final String displayTime, final Object notes, final String day, final StringBuilder builder) {
        boolean hasTime = !TextUtils.isEmpty(displayTime);
        // Notes are typed as Object; anything that is not a String, including null, is ignored.
        boolean hasNotes = notes instanceof String;

        // An entry with neither a time nor notes writes nothing, not even the day label.
        if (hasTime || hasNotes) {
            if (day != null) {
                builder.append(day);
                builder.append('\n');
            }

            if (hasTime) {
                String time = displayTime;
                // Only a time with exactly two colons is shortened: "07:30:00" loses its first
                // ":00" match and becomes "07:30", while "07:30" is left as is.
                if (StringUtils.countMatches(time, ":") == 2) {
                    // drop the first ":00" (e.g. the seconds part)
                    time = time.replaceFirst(":00", "");
                }

                if (day == null) {
                    builder.append(ARRAY_JOINER); // separate from the previous time of the same day
                }

                builder.append(time);
            }

            if (hasNotes) {
                // With a time, the notes follow in parentheses, as in "07:30 (note)"; without a
                // time they are written bare.
                String notesString = hasTime ? String.format(" (%s)", notes) : notes.toString();
                builder.append(notesString);
            }
        }
    }

    // format: day, displayName
    private static List<Pair<Day, String>> getShulDetailsDays(final Context context, final ShulDetails sd) {
        GroupedByDayMinyanim gbdm = sd.getGroupedByDayMinyanim();
        // The fixed Sunday-to-Saturday order sets the order of lines in every schedule; the labels
        // come from string resources.
        return Arrays.asList(
                new Pair<>(gbdm.getSun(), context.getString(R.string.shul_viewer_day_sun)),
                new Pair<>(gbdm.getMon(), context.getString(R.string.shul_viewer_day_mon)),
                new Pair<>(gbdm.getTues(), context.getString(R.string.shul_viewer_day_tue)),
                new Pair<>(gbdm.getWed(), context.getString(R.string.shul_viewer_day_wed)),
                new Pair<>(gbdm.getThurs(), context.getString(R.string.shul_viewer_day_thu)),
                new Pair<>(gbdm.getFri(), context.getString(R.string.shul_viewer_day_fri)),
                new Pair<>(gbdm.getSat(), context.getString(R.string.shul_viewer_day_sat)));
    }

    public static CharSequence getPrintableAll(final Context context, final ShulDetails shulDetails) {
        StringBuilder builder = new StringBuilder();

        // WordUtils.capitalize upper-cases the first letter of each whitespace-separated word;
        // missing fields print as "(-)" through emptyOrNot.
        builder.append("Name: " + emptyOrNot(WordUtils.capitalize(shulDetails.getName())));
        builder.append("\nAddress: " + emptyOrNot(shulDetails.getFormattedAddress()));
        builder.append("\nNumber: " + emptyOrNot(shulDetails.getPhone()));
        builder.append("\nEmail: " + emptyOrNot(shulDetails.getEmail()));
        builder.append("\nWebsite: " + emptyOrNot(shulDetails.getWebsiteUrl()));

        return builder;
    }

    public static String getPrintableNusach(final Shul shul) {
        return getPrintableNusach(shul.getShulNusach());
    }

    public static String getPrintableNusach(final String nusach) {
        String shulNusach = null;
        if (!TextUtils.isEmpty(nusach)) {
            // Locale.US keeps upper-casing independent of the device locale, for example of the
            // Turkish dotless i rules.
            shulNusach = nusach.toUpperCase(Locale.US);
        }

        // Underscores become spaces, so "ab_cd" yields "AB CD"; null or empty input yields null.
        return shulNusach != null ? shulNusach.replaceAll("_", " ") : shulNusach;
    }

    private static CharSequence emptyOrNot(Object obj) {
        // Default for null, empty text, empty arrays and any other type.
        CharSequence emptyOrNot = "(-)";

        if (obj instanceof CharSequence) {
            CharSequence cs = (CharSequence) obj;
            emptyOrNot = TextUtils.isEmpty(cs) ? emptyOrNot : cs;
        } else if (obj instanceof String[]) {
            String[] csArr = (String[]) obj;
            // Non-empty String arrays are joined as "a, b".
            emptyOrNot = ArrayUtils.isEmpty(csArr) ? emptyOrNot : StringUtils.join(csArr, ARRAY_JOINER);
        }

        return emptyOrNot;
    }
}
