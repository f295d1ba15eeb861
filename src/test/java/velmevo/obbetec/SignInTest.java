package velmevo.obbetec;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.zalrito.vouchrcommon.engine.Engine;

import velmevo.obbetec.start.AppTest;
import velmevo.obbetec.start.Screens;
import velmevo.obbetec.start.SignInScreens;
import velmevo.obbetec.tabs.TabActivity;

/** The login wall's buttons, through the sign-in SDKs (their screens answered as the person would). */
public class SignInTest extends AppTest {

    /**
     * Launches the app fresh on each call, taps the named button on the wall it opens and settles
     * what follows.
     */
    private void tap(String button) throws Exception {
        Activity wall = launch();
        Screens.find(wall.getWindow().getDecorView(), button).performClick();
        screens.settle();
    }

    private void facebookAs(String fbId) throws Exception {
        // The answer is registered before the tap, so the Facebook screen the button starts
        // returns a result for this id.
        screens.answer(SignInScreens.FACEBOOK, start -> SignInScreens.facebook(start, fbId));
        tap("fbLoginButton");
    }

    private View await(String idOrText) throws Exception {
        // Each poll settles the screens and searches the top one; once a view is found, it is
        // looked up again on the top screen and returned.
        await(() -> Screens.find(screens.settle().getWindow().getDecorView(), idOrText) != null);
        return Screens.find(screens.top().getWindow().getDecorView(), idOrText);
    }

    private void awaitTabs() throws Exception {
        await(() -> screens.settle() instanceof TabActivity);
    }

    @Test
    public void facebookSignInOpensTheTabs() throws Exception {
        facebookAs("10001");
        awaitTabs();
        assertEquals(1001, Engine.userManager().getMyUserId());
    }

    @Test
    public void googleSignInOpensTheTabs() throws Exception {
        screens.answer(SignInScreens.GOOGLE, start -> SignInScreens.google("20003", "Chloe", "Nguyen", "chloe@example.com"));
        tap("gPlusLoginButton");
        awaitTabs();
        assertEquals(1003, Engine.userManager().getMyUserId());
    }

    @Test
    public void newFacebookUserRegistersAndConfirmsTheEmail() throws Exception {
        // A new Facebook user goes to the email form, prefilled from the profile the sign-in
        // returned, and on Done the profile keeps the name and birthday.
        facebookAs("10005");
        assertEquals("eve@example.com", ((EditText) await("enterEmailEditText")).getText().toString());
        await("doneButton").performClick();
        awaitTabs();
        assertEquals("Eve", Engine.userManager().getMyProfile().getFirstName());
        assertEquals("04/12/1990", Engine.userManager().getMyProfile().getBirthday());
    }

    @Test
    public void newFacebookUserWithoutEmailAddsOne() throws Exception {
        facebookAs("10006");
        EditText email = (EditText) await("enterEmailEditText");
        assertEquals("", email.getText().toString());
        email.setText("finn@example.com");
        await("doneButton").performClick();
        awaitTabs();
        assertEquals("finn@example.com", Engine.userManager().getMyProfile().getEmail());
    }

    @Test
    public void cancelledSignInsShowTheCancelMessage() throws Exception {
        // A null id answers as a cancelled Facebook sign-in, which should show a toast.
        facebookAs(null);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Login canceled", ShadowToast.getTextOfLatestToast());
        // Clearing the toast makes the next wait see only the Google attempt's toast.
        ShadowToast.reset();

        screens.answer(SignInScreens.GOOGLE, start -> SignInScreens.google(null, null, null, null));
        // The Google button is tapped on the current wall, not through tap(), which would launch
        // the app again.
        Screens.find(screens.top().getWindow().getDecorView(), "gPlusLoginButton").performClick();
        screens.settle();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Login canceled", ShadowToast.getTextOfLatestToast());
        // After both cancellations the wall is still the top screen.
        assertEquals(LoginWallActivity.class, screens.settle().getClass());
    }
}
