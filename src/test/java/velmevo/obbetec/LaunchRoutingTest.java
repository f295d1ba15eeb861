package velmevo.obbetec;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import velmevo.obbetec.start.AppTest;

public class LaunchRoutingTest extends AppTest {

    @Test
    public void signedOutLaunchOpensTheLoginWall() throws Exception {
        assertEquals(LoginWallActivity.class, launch().getClass());
    }

    @Test
    public void signedInLaunchOpensTheTabs() throws Exception {
        signIn("facebook", "10001");
        assertEquals(velmevo.obbetec.tabs.TabActivity.class, launch().getClass());
    }
}
