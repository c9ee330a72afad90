/*
 * Editor screen for proposing a new minyan: it reuses the form fields of AbsMinyanEditorActivity
 * and turns them into an email subject and a plain-text body that lists every field.
 */
package il.lanravio.Minyan;

import android.os.Bundle;
import android.text.TextUtils;

import il.lanravio.sdk.utils.IntentUtils;

public class SubmitMinyanActivity extends AbsMinyanEditorActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.edit_minyan_submit_title));
    }

    @Override
    protected CharSequence getSubmissionSubject() {

        // The subject is the submit-title string with the app name and version filled in by
        // IntentUtils.
        return getString(R.string.email_submission_title_submit, IntentUtils.getAppNameAndVersion(this));
    }

    /**
     * Builds the body as a header line followed by one "Label: value" line per form field, in a
     * fixed order; blank fields show as "(-)" through emptyOrNot, so every label always appears,
     * e.g. an empty rabbi field gives "Rabbi: (-)".
     */
    @Override
    protected CharSequence prepareForm() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Submission details -\n");
        sb.append("\nName: " + emptyOrNot(this.name.getText()));
        sb.append("\nAddress: " + emptyOrNot(getAddressText()));
        sb.append("\nAddress2: " + emptyOrNot(this.address2.getText()));
        sb.append("\nNumber: " + emptyOrNot(this.number.getText()));
        sb.append("\nNumber2: " + emptyOrNot(this.number2.getText()));
        sb.append("\nRabbi: " + emptyOrNot(this.rabbi.getText()));
        sb.append("\nEmail: " + emptyOrNot(this.email.getText()));
        sb.append("\nWebsite: " + emptyOrNot(this.website.getText()));
        sb.append("\nShacharit Sun: " + emptyOrNot(this.shacharitSunday.getText()));
        sb.append("\nShacharit MTh: " + emptyOrNot(this.shacharitMTh.getText()));
        sb.append("\nShacharit TWF: " + emptyOrNot(this.shacharitTWF.getText()));
        sb.append("\nShacharit RCh: " + emptyOrNot(this.shacharitRCh.getText()));
        sb.append("\nShacharit Info: " + emptyOrNot(this.shacharitInfo.getText()));
        sb.append("\nMincha: " + emptyOrNot(this.mincha.getText()));
        sb.append("\nMincha Info: " + emptyOrNot(this.minchaInfo.getText()));
        sb.append("\nMaariv: " + emptyOrNot(this.maariv.getText()));
        sb.append("\nMaariv Info: " + emptyOrNot(this.maarivInfo.getText()));
        sb.append("\nFriday Mincha: " + emptyOrNot(this.fridayMincha.getText()));
        sb.append("\nFriday Mincha Info: " + emptyOrNot(this.fridayMinchaInfo.getText()));
        sb.append("\nShabbat Maariv: " + emptyOrNot(this.shabbatMaariv.getText()));
        sb.append("\nShabbat Maariv Info: " + emptyOrNot(this.shabbatMaarivInfo.getText()));
        sb.append("\nShabbat Shacharit: " + emptyOrNot(this.shabbatShacharit.getText()));
        sb.append("\nShabbat Shacharit Info: " + emptyOrNot(this.shabbatShacharitInfo.getText()));
        sb.append("\nShabbat Mincha: " + emptyOrNot(this.shabbatMincha.getText()));
        sb.append("\nShabbat Mincha Info: " + emptyOrNot(this.shabbatMinchaInfo.getText()));
        sb.append("\nNusach: " + emptyOrNot(this.nusach.getText()));
        sb.append("\nMiscellaneous: " + emptyOrNot(this.miscellaneous.getText()));
        // Coordinates are added only when at least one is nonzero, so a form with no picked
        // location (lat and lon both 0.0) leaves out both lines; a point at exactly 0,0 is treated
        // the same way.
        if (lat != 0.0 || lon != 0.0) {
            sb.append("\nLatitude: " + lat);
            sb.append("\nLongitude: " + lon);
        }
        return sb;
    }

    /**
     * Returns "(-)" for null or zero-length text and the text as a String otherwise;
     * whitespace-only input is not empty and passes through unchanged.
     */
    public String emptyOrNot(final CharSequence s) {

        return TextUtils.isEmpty(s) ? "(-)" : s.toString();
    }
}
