/*
 * Builds the settings screen from a preference resource and wires each entry to an action: opening
 * web pages, composing a support email, editing the email, entering a promo code in a dialog,
 * choosing distance units and logging out. On creation it fills summaries from persisted values.
 * It then asks the user manager to refresh the profile from the server and fills credits, location
 * and email when the callback returns, falling back to the cached profile on error. The promo
 * dialog is kept in a field so back presses and destruction can dismiss it.
 */
package velmevo.obbetec.tabs;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.text.Html;
import android.view.View;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.ui.Backable;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.Util;

import velmevo.obbetec.LauncherActivity;
import velmevo.obbetec.SettingsEmailActivity;
import velmevo.obbetec.SimpleWebActivity;
import velmevo.obbetec.ui.components.dialogs.PromoZalritoDialog;

public class SettingsFragment extends PreferenceFragmentCompat implements Backable {
    private Preference primaryEmail;
    private ListPreference distanceUnits;
    private Preference location;
    private Preference accountType;
    private Preference creditsAmount;
    private Preference buildVersion;

    /**
     * Holds the latest promo dialog so onBackPressed and onDestroy can dismiss it; null until the
     * entry is first clicked.
     */
    private PromoZalritoDialog zalritoDialog;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences);

        // These keys must match those in the preferences resource; findPreference returns null for
        // an unknown key, and that null fails at its first use below.
        this.primaryEmail = findPreference("primaryEmail");
        this.location = findPreference("location");
        this.accountType = findPreference("accountType");
        this.buildVersion = findPreference("buildVersion");
        this.distanceUnits = (ListPreference)findPreference("distanceUnitsKey");
        this.creditsAmount = findPreference("creditsAmount");

        final Preference faq = findPreference("faq");
        final Preference privacyPolicy = findPreference("privacyPolicy");
        final Preference termsService = findPreference("termsOfService");
        final Preference creditsLicense = findPreference("creditsLicensing");
        final Preference emailSupport = findPreference("emailSupport");
        final Preference logout = findPreference("logout");
        final Preference enterPromoCode = findPreference("enterPromoCode");

        // Summaries are filled before the listeners are attached; the server-backed part completes
        // later through a callback.
        fetchProfileDataAndPopulate();


        distanceUnits.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            // Value "1" picks the second entry of the units array and any other value picks the
            // first. The chosen entry's text, not the raw value, is persisted, and
            // fetchProfileDataAndPopulate later shows that text as the summary.
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if(newValue.equals("1")){
                    distanceUnits.setSummary(getResources().getStringArray(R.array.distance_units_entries)[1]);
                }
                else{
                    distanceUnits.setSummary(getResources().getStringArray(R.array.distance_units_entries)[0]);
                }
                Engine.persistManager().saveString("DISTANCE_UNITS", distanceUnits.getSummary().toString());
                // Returning true lets the preference store the new value.
                return true;
            }
        });


        primaryEmail.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                onEmail();
                return true;
            }
        });
        faq.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                onFAQ();
                return true;
            }
        });
        privacyPolicy.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                onPrivacy();
                return true;
            }
        });
        termsService.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                onTOS();
                return true;
            }
        });
        creditsLicense.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                onLicenses();
                return true;
            }
        });
        emailSupport.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                onSupportEmail();
                return true;
            }
        });
        logout.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                onLogout();
                return true;
            }
        });

        enterPromoCode.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Each click makes a new dialog that replaces the field, so only the most recently
                // opened one is dismissed on back or destroy.
                zalritoDialog = new PromoZalritoDialog(getActivity());
                zalritoDialog.setPromoDialog();
                zalritoDialog.show();
                return true;
            }
        });
    }




    /**
     * Dismisses an open promo dialog before the fragment goes away, so its window is not left
     * attached to a finishing activity.
     */
    @Override
    public void onDestroy(){
        if (zalritoDialog != null && zalritoDialog.isShowing()){
            zalritoDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Returns true only when a visible promo dialog was dismissed, marking the press as consumed;
     * otherwise the caller may handle back itself.
     */
    @Override
    public boolean onBackPressed() {
        boolean dismissed = false;

        if (zalritoDialog != null && zalritoDialog.isShowing()){
            zalritoDialog.dismiss();
            dismissed = true;
        }

        return dismissed;
    }

    /**
     * Sets the build-version summary from a fixed string and the account type and units from
     * persisted values. It then requests a fresh profile, whose callback fills the rest.
     */
    private void fetchProfileDataAndPopulate(){

        final String version = "2.2.10";
        buildVersion.setSummary(version);

        final String myAccountType = Engine.persistManager().getString("USER_LOGIN_TYPE");
        // An absent or empty login type leaves the account summary untouched; one stored value is
        // shown under a display label and any other is shown verbatim.
        if(myAccountType != null && !myAccountType.isEmpty()) {
            String accountType = myAccountType;
            if (myAccountType.equals("gplus")) {
                accountType = "Google";
            }
            this.accountType.setSummary(accountType);
        }

        final String myDistanceUnits = Engine.persistManager().getString("DISTANCE_UNITS");
        distanceUnits.setSummary(myDistanceUnits);

        Engine.userManager().updateMyProfileFromServer(true, new Callback<User>() {
            @Override public void onSuccess(User me) {
                // Credits come only from a successful refresh; on error the credits summary keeps
                // whatever it had.
                creditsAmount.setSummary(me.getCredits());
                populateProfileWithUserData(me);
            }
            @Override public void onError(Throwable err) {
                SULogger.e(this, "Fail to get userManager data from the server");
                // Passing null makes populateProfileWithUserData fall back to the locally cached
                // profile.
                populateProfileWithUserData(null);
            }
        });
    }

    public void onEmail(){
        Intent intent = new Intent(getActivity(), SettingsEmailActivity.class);
        startActivity(intent);
    }

    private void populateProfileWithUserData(User userData){
        // The callback may arrive after the fragment is detached, when its resources and activity
        // are unavailable; skipping in that case avoids using them.
        if (isAdded()) {
            User me = userData;
            if (userData == null) {
                me = Engine.userManager().getMyProfile();
            }

            if (me != null) {
                // The summary shows the formatted address only when a last location exists and
                // formats to non-empty text; otherwise it uses the default home city string from
                // settings.
                final String lastLocation = Util.getFormattedAddress(me.getLastLocation());

                if (me.getLastLocation() != null && !lastLocation.isEmpty()) {
                    this.location.setSummary(lastLocation);
                } else {
                    this.location.setSummary(Engine.settings().resourceForKey(getActivity(), "txt_default_home_city"));
                }

                primaryEmail.setTitle(getResources().getString(R.string.primary_email) + " " + me.getEmail());
            }
        }
    }

    /**
     * Opens the terms page in the in-app web activity only when the offline check returns false.
     * The URL is the engine's base web URL plus the path stored under a settings key, and the
     * title comes from a string resource key. The privacy, FAQ and licenses handlers below follow
     * the same pattern with their own keys.
     */
    public void onTOS() {
        if (!Util.checkAndPresentOfflineMsg(getActivity())) {
            Intent intent = new Intent(getActivity(), SimpleWebActivity.class);
            intent.putExtra("simple.web.url", Engine.getWebUrl() + Engine.settings()
                    .stringForKey("url_about_term"));
            intent.putExtra("simple.web.title", Engine.settings().stringResourceForKey(getActivity(), "txt_about_term"));
            startActivity(intent);
        }
    }

    public void onPrivacy() {
        if (!Util.checkAndPresentOfflineMsg(getActivity())) {
            Intent intent = new Intent(getActivity(), SimpleWebActivity.class);
            intent.putExtra("simple.web.url", Engine.getWebUrl() + Engine.settings
                    ().stringForKey("url_about_privacy"));
            intent.putExtra("simple.web.title", Engine.settings().stringResourceForKey(getActivity(), "txt_about_privacy"));
            startActivity(intent);
        }
    }

    public void onFAQ() {
        // Analytics is tracked before the offline check, so clicks are counted even when nothing
        // opens.
        Engine.analyticsManager().track("Settings_faq_clicked", null);
        if (!Util.checkAndPresentOfflineMsg(getActivity())) {
            Intent intent = new Intent(getActivity(), SimpleWebActivity.class);
            intent.putExtra("simple.web.url", Engine.getWebUrl() + Engine.settings
                    ().stringForKey("url_about_wiki"));
            intent.putExtra("simple.web.title", Engine.settings().stringResourceForKey(getActivity(), "txt_about_wiki"));
            startActivity(intent);
        }
    }

    public void onLicenses() {
        if (!Util.checkAndPresentOfflineMsg(getActivity())) {
            Intent intent = new Intent(getActivity(), SimpleWebActivity.class);
            intent.putExtra("simple.web.url", Engine.getWebUrl() + Engine.settings
                    ().stringForKey("url_about_licensing"));
            intent.putExtra("simple.web.title", Engine.settings().stringResourceForKey(getActivity(), "txt_about_licensing"));
            startActivity(intent);
        }
    }

    /**
     * Builds a mailto intent addressed to the configured support address with a subject, adding a
     * body rendered from HTML only when the body string exists. The chooser lets the user pick a
     * mail app; if no activity can handle it, an error alert is shown instead.
     */
    public void onSupportEmail() {
        Engine.analyticsManager().track("Settings_support_clicked", null);
        try {
            final Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri
                    .fromParts("mailto",
                            Engine.settings().stringResourceForKey(getActivity(), "txt_email_support_address"), null));

            emailIntent.putExtra(Intent.EXTRA_SUBJECT, Engine.settings().stringResourceForKey(getActivity(), "txt_email_support_subject"));

            final String bodyText = Engine.settings().stringResourceForKey(getActivity(), "txt_email_support_body");

            if (bodyText != null) {
                emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(bodyText));
            }

            startActivity(Intent.createChooser(emailIntent, "Email:"));

        } catch (ActivityNotFoundException e) {
            Util.alertForKey(getActivity(), "alert_email_error");
        }
    }

    /**
     * Asks for confirmation first, and only the positive button logs out. It then starts the
     * launcher with FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing launcher instance in
     * the task are cleared.
     */
    public void onLogout() {
        Engine.analyticsManager().track("Settings_logout_clicked", null);
        // display Yes / No dialog

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.are_you_sure_you_want_log_out);
        builder.setCancelable(true);

        builder.setPositiveButton(
                android.R.string.yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Engine.userManager().logout();
                        dialog.cancel();
                        Intent intent = new Intent(getActivity(), LauncherActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });

        builder.setNegativeButton(
                android.R.string.no,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Flips the stored tips flag, which defaults to true, so the first call with nothing stored
     * saves false; the notice then signals that the setting changed.
     */
    public void onCreateTips(View view) {
        final boolean enabled = Engine.persistManager().getBoolean("settings.createTips", true);
        final boolean next = !enabled;
        Engine.persistManager().saveBoolean("settings.createTips", next);
        Util.sendNotice("notification.tips.change", null);
    }
}
