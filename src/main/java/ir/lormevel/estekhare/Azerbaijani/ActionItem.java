/*
 * Holds one QuickAction entry's id, title and icon, which QuickAction reads to draw the entry and
 * report its clicks.
 */
package ir.lormevel.estekhare.Azerbaijani;

import android.graphics.drawable.Drawable;

/** One entry of a QuickAction menu. */
public class ActionItem {
    final int actionId;
    final String title;
    final Drawable icon;

    public ActionItem(int actionId, String title, Drawable icon) {
        this.actionId = actionId;
        this.title = title;
        this.icon = icon;
    }
}
