package velmevo.obbetec.start;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import static org.robolectric.Shadows.shadowOf;

/**
 * A plain stand-in for the device's web engine, which Robolectric does not have: a page the app loads finishes
 * loading (its WebViewClient and WebChromeClient hear of it, as from a page that loaded) and the start prints its
 * title (a local page's &lt;title&gt;, else its address); no script runs, so what a page's script would do the
 * person does through the bridge the app added to the page ({@link #script}).
 */
@Implements(WebView.class)
public class ShadowWebPages extends ShadowWebView {
    @Override
    @Implementation
    protected void loadUrl(String url, Map<String, String> headers) {
        // a javascript: address runs script in the page that is there; it loads no page
        if (url.startsWith("javascript:")) performNoPageLoadClientCallbacks();
        else performSuccessfulPageLoadClientCallbacks();
        super.loadUrl(url, headers);
        if (!url.startsWith("javascript:")) loaded(title(url, url));
    }

    @Override
    @Implementation
    protected void loadData(String data, String mimeType, String encoding) {
        performSuccessfulPageLoadClientCallbacks();
        super.loadData(data, mimeType, encoding);
        loaded(title(data, "a page of data"));
    }

    @Override
    @Implementation
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        performSuccessfulPageLoadClientCallbacks();
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        loaded(title(data, baseUrl));
    }

    /** After the clients' calls that the load posted, the start tells of the page. */
    private static void loaded(String title) {
        new Handler(Looper.getMainLooper()).post(() -> System.out.println("[app] page loaded: " + title));
    }

    /** A local page's (asset, file) or a page's data's title; an address elsewhere is only its address. */
    private static String title(String urlOrData, String otherwise) {
        String html = urlOrData;
        try {
            Uri uri = Uri.parse(urlOrData);
            if ("file".equals(uri.getScheme()) && uri.getPath().startsWith("/android_asset/")) {
                try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(uri.getPath().substring("/android_asset/".length()))) {
                    html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                }
            } else if ("file".equals(uri.getScheme())) html = new String(Files.readAllBytes(new File(uri.getPath()).toPath()), "UTF-8");
        } catch (Exception e) {
            return otherwise;
        }
        Matcher m = Pattern.compile("<title>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(html);
        return m.find() ? m.group(1).trim() : otherwise;
    }

    /**
     * What a page's script would do: calls the method of the bridge the app added to a page on the screen by that
     * name (addJavascriptInterface) with the words after it as its arguments; false when no page has the bridge.
     */
    public static boolean script(Activity top, String bridge, String method, String... args) throws Exception {
        for (View window : Screens.windows(top)) {
            Object page = bridge(window, bridge);
            if (page == null) continue;
            for (Method m : page.getClass().getMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                    Object[] values = new Object[args.length];
                    for (int i = 0; i < args.length; i++) values[i] = value(m.getParameterTypes()[i], args[i]);
                    m.setAccessible(true);
                    Object result = m.invoke(page, values);
                    if (m.getReturnType() != void.class) System.out.println("[app] " + bridge + "." + method + " returned " + result);
                    return true;
                }
            }
            System.out.println("[app] " + bridge + " has no " + method + " of " + args.length + " arguments");
            return true;
        }
        return false;
    }

    private static Object bridge(View v, String name) {
        if (v instanceof WebView && v.isShown()) return shadowOf((WebView) v).getJavascriptInterface(name);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Object found = bridge(((ViewGroup) v).getChildAt(i), name);
            if (found != null) return found;
        }
        return null;
    }

    private static Object value(Class<?> type, String word) {
        if (type == int.class || type == Integer.class) return Integer.valueOf(word);
        if (type == long.class || type == Long.class) return Long.valueOf(word);
        if (type == double.class || type == Double.class) return Double.valueOf(word);
        if (type == float.class || type == Float.class) return Float.valueOf(word);
        if (type == boolean.class || type == Boolean.class) return Boolean.valueOf(word);
        return word;
    }
}
