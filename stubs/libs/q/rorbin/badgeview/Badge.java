// Stand-in for BadgeView (q.rorbin:badgeview, not served) Badge: the chainable settings of a number
// badge drawn over a target view (see QBadgeView).
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    Badge setBadgeNumber(int badgeNumber);

    Badge setBadgeBackgroundColor(int color);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setBadgeGravity(int gravity);

    Badge bindTarget(View targetView);
}
