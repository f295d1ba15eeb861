package velmevo.obbetec;

import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;

/**
 * Base of the app's own screens (launcher, login, settings): the engine's loading activity, which
 * observes logout and shows or hides the loading screen on top.
 */
public class ZalritoActivity extends LoadingBaseActivity {
}
