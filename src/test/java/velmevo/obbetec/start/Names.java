package velmevo.obbetec.start;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.util.ReflectionHelpers;

/**
 * How a person names what is on the screen: a view by its id name or (part of) its text, else an empty text field by
 * its hint; of several, the one on the screen. {@code <name>#n} is the n-th of them (in the top window first, then in
 * the order the screen lists them); {@code <name>[n]} is the n-th row on the screen of the list (or group) so named,
 * as the screen lists a row that takes a tap and has no name of its own.
 */
final class Names {
    private static final Pattern NAME = Pattern.compile("(.+?)(?:#(\\d+))?(?:\\[(\\d+)\\])?");

    private Names() {
    }

    /** The view so named in the windows (top first), or null. */
    static View find(List<View> windows, String key) {
        Matcher m = NAME.matcher(key);
        if (!m.matches()) return null;
        List<View> found = new ArrayList<>();
        for (View w : windows) collect(w, m.group(1), false, found);
        if (found.isEmpty()) for (View w : windows) collect(w, m.group(1), true, found);
        int nth = m.group(2) != null ? Integer.parseInt(m.group(2)) : 0;
        View v = m.group(2) == null ? onScreen(found) : nth >= 1 && nth <= found.size() ? found.get(nth - 1) : null;
        if (v == null || m.group(3) == null) return v;
        List<View> rows = rows(v);
        int n = Integer.parseInt(m.group(3));
        return n >= 1 && n <= rows.size() ? rows.get(n - 1) : null;
    }

    private static void collect(View v, String key, boolean byHint, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (byHint ? hint(v) != null && hint(v).toString().contains(key) : Screens.named(v, key)) {
            found.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), key, byHint, found);
    }

    /** The first match all on the screen, else the one partly on it nearest the screen's middle, else the first. */
    private static View onScreen(List<View> found) {
        View best = found.isEmpty() ? null : found.get(0);
        double nearest = Double.MAX_VALUE;
        for (View v : found) {
            Rect visible = new Rect(), bounds = new Rect();
            if (!v.getGlobalVisibleRect(visible)) continue;
            // its bounds as its parents place them (moved, turned, scaled), not cut by them
            ReflectionHelpers.callInstanceMethod(v, "getBoundsOnScreen", ReflectionHelpers.ClassParameter.from(Rect.class, bounds),
                    ReflectionHelpers.ClassParameter.from(boolean.class, false));
            if (visible.width() * visible.height() >= 0.99 * bounds.width() * bounds.height()) return v;
            double off = Math.hypot(visible.exactCenterX() - v.getRootView().getWidth() / 2f, visible.exactCenterY() - v.getRootView().getHeight() / 2f);
            if (off < nearest) {
                nearest = off;
                best = v;
            }
        }
        return best;
    }

    /** The rows of a list or group that are on the screen, in its order. */
    private static List<View> rows(View list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; list instanceof ViewGroup && i < ((ViewGroup) list).getChildCount(); i++) {
            View row = ((ViewGroup) list).getChildAt(i);
            if (row.getVisibility() == View.VISIBLE && row.getGlobalVisibleRect(new Rect())) rows.add(row);
        }
        return rows;
    }

    /** The hint of an empty text field, else null. */
    private static CharSequence hint(View v) {
        return v instanceof TextView && ((TextView) v).getText().length() == 0 ? ((TextView) v).getHint() : null;
    }

    /** What the screen lists for the view: its hint when it is an empty text field; a row's name when it takes a tap and has none. */
    static String label(View v) {
        CharSequence hint = hint(v);
        if (hint != null && hint.toString().trim().length() > 0) return " hint \"" + hint + "\"";
        String list = v.getParent() instanceof View ? Screens.idName((View) v.getParent()) : null;
        int row = list != null && v.hasOnClickListeners() && Screens.idName(v) == null && !(v instanceof TextView) ? rows((View) v.getParent()).indexOf(v) + 1 : 0;
        return row > 0 ? " " + list + "[" + row + "]" : null;
    }
}
