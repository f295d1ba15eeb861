/*
 * Tests the settings tab of the main screen against the test server. settingsTab signs in,
 * launches the app and opens the tab, so each test calls it first. tap then scrolls the settings
 * list to a row and clicks it. Each test follows one row to its result: a units dialog, the email
 * screen, the help page, a mail chooser, logout, and the promo code dialog. text, awaitRow and
 * contextMenu are helpers for the email screen's list.
 */
package velmevo.obbetec.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ca.obbetec.alpha.obbetec.R;

import com.zalrito.vouchrcommon.engine.Engine;

import velmevo.obbetec.LoginWallActivity;
import velmevo.obbetec.SettingsEmailActivity;
import velmevo.obbetec.SimpleWebActivity;
import velmevo.obbetec.start.AppTest;
import velmevo.obbetec.start.Screens;

public class SettingsTest extends AppTest {

    private void settingsTab() throws Exception {
        signIn("facebook", "10001");
        Screens.find(launch().getWindow().getDecorView(), "menu_settings").performClick();
        screens.settle();
    }

    /** Scrolls the settings list to the row titled by the string and taps it. */
    private void tap(int title) throws Exception {
        Activity tabs = screens.top();
        String text = tabs.getString(title);
        View row = Screens.find(tabs.getWindow().getDecorView(), text);
        // Scrolls at most ten times, 300 px each, looking for the row again after every scroll.
        // After ten tries the loop stops even if row is still null.
        for (int i = 0; row == null && i < 10; i++) {
            ((RecyclerView) Screens.find(tabs.getWindow().getDecorView(), "recycler_view")).scrollBy(0, 300);
            screens.settle();
            row = Screens.find(tabs.getWindow().getDecorView(), text);
        }
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
    }

    @Test
    public void distanceUnitsAreSaved() throws Exception {
        settingsTab();
        tap(R.string.distance_units);
        screens.settle();
        ListView units = (ListView) Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "select_dialog_listview");
        // Position 1 in the units list is expected to store "Miles" under DISTANCE_UNITS.
        units.performItemClick(null, 1, 1);
        screens.settle();
        assertEquals("Miles", Engine.persistManager().getString("DISTANCE_UNITS"));
        // The settings row must now show the chosen unit.
        assertNotNull(Screens.find(screens.top().getWindow().getDecorView(), "Miles"));
    }

    @Test
    public void emailsAreAddedMadePrimaryAndDeleted() throws Exception {
        settingsTab();
        tap(R.string.primary_email);
        // settle returns the activity now on top, here the email screen.
        Activity emails = screens.settle();
        await(() -> "ava@example.com".equals(text(emails, "setting_email_email")));

        Screens.find(emails.getWindow().getDecorView(), "Add email").performClick();
        EditText field = (EditText) Screens.find(emails.getWindow().getDecorView(), "setting_email_new_email");
        field.setText("ava.new@example.com");
        // IME_ACTION_DONE submits the new address, the same as pressing done on the keyboard.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        awaitRow(emails, "ava.new@example.com", true);

        contextMenu(emails, "ava.work@example.com", R.string.make_primary);
        await(() -> "ava.work@example.com".equals(text(emails, "setting_email_email")));

        contextMenu(emails, "ava.new@example.com", R.string.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitRow(emails, "ava.new@example.com", false);
        // After the delete the app must still be on the email screen.
        assertEquals(SettingsEmailActivity.class, screens.settle().getClass());
    }

    private static String text(Activity a, String id) {
        return ((TextView) Screens.find(a.getWindow().getDecorView(), id)).getText().toString();
    }

    /** Waits until the list shows (or no longer shows) the row, letting the screen lay out. */
    private static void awaitRow(Activity a, String text, boolean shown) throws Exception {
        await(() -> {
            // Each poll runs the main looper for 50 ms, so the list can reload and lay out before
            // the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return (Screens.find(a.getWindow().getDecorView(), text) != null) == shown;
        });
    }

    /** The email row's menu (a tap opens it): picks the item. */
    private void contextMenu(Activity emails, String email, int item) throws Exception {
        awaitRow(emails, email, true);
        View row = Screens.find(emails.getWindow().getDecorView(), email);
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Compares each menu item's title with the requested string resource and clicks the item
        // that matches.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (emails.getString(item).equals(String.valueOf(((MenuItem) menu.getAdapter().getItem(i)).getTitle()))) {
                menu.performItemClick(null, i, i);
            }
        }
        screens.settle();
    }

    @Test
    public void helpPageOpensAtTheConfiguredUrl() throws Exception {
        settingsTab();
        tap(R.string.txt_about_wiki);
        Activity page = screens.settle();
        assertEquals(SimpleWebActivity.class, page.getClass());
        WebView web = (WebView) Screens.find(page.getWindow().getDecorView(), "webView");
        // The help page must load the server's base URL followed by "about/faq".
        assertEquals(server.baseUrl() + "about/faq", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void supportEmailOpensAMailChooser() throws Exception {
        settingsTab();
        tap(R.string.email_support);
        // peekNextStartedActivity leaves the intent on the queue.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual mail intent in EXTRA_INTENT. Its scheme-specific part is
        // the address.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("support@giftservice.example", mail.getData().getSchemeSpecificPart());
    }

    @Test
    public void logoutReturnsToTheLoginWall() throws Exception {
        settingsTab();
        tap(R.string.log_out);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginWallActivity.class, screens.settle().getClass());
        // Besides the screen change, the engine must also report that no user is signed in.
        assertFalse(Engine.userManager().isLoggedIn());
    }

    @Test
    public void promoCodeAddsTheGiftOrShowsTheError() throws Exception {
        settingsTab();
        tap(R.string.enter_promo_code);
        // The promo code views are looked up in the top activity's own view tree.
        View screen = screens.top().getWindow().getDecorView();
        ((EditText) Screens.find(screen, "dialogEditText")).setText("NOPE");
        Screens.find(screen, "promoDialogActionButton").performClick();
        TextInputLayout field = (TextInputLayout) Screens.find(screen, "textInputLayout");
        await(() -> field.getError() != null);
        // The error text must be exactly the server's refusal message, with the code in curly
        // quotes.
        assertEquals("\u201cNOPE\u201d isn't a promo code we know.", field.getError().toString());   // the server's refusal

        ((EditText) Screens.find(screen, "dialogEditText")).setText("WELCOME10");
        Screens.find(screen, "promoDialogActionButton").performClick();
        // A known code shows the zalrito_added string on the same screen.
        await(() -> Screens.find(screen, screens.top().getString(R.string.zalrito_added)) != null);
    }
}
