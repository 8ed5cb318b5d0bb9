/*
 * Builds a popup menu from a LinearLayout of TextViews. Each addActionItem call appends the entry
 * to both the list and the layout, so a list position and the view's order always match. A tap on
 * an entry dismisses the popup, then calls the listener with the entry's position and id. The
 * listener field is read at tap time, so a listener set after items are added still receives their
 * clicks. show drops the popup below the anchor view.
 */
package ir.lormevel.estekhare.Azerbaijani;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A popup menu of ActionItems, shown below the view it is opened from. */
public class QuickAction {
    public interface OnActionItemClickListener {
        void onItemClick(QuickAction source, int pos, int actionId);
    }

    private final Context context;
    private final LinearLayout track;
    private final PopupWindow popup;
    private final List<ActionItem> actionItems = new ArrayList<ActionItem>();
    private OnActionItemClickListener listener;

    /** orientation is LinearLayout.HORIZONTAL (0) or LinearLayout.VERTICAL (1). */
    public QuickAction(Context context, int orientation) {
        this.context = context;
        track = new LinearLayout(context);
        track.setOrientation(orientation);
        // The last argument makes the popup focusable, so it takes touches and key events while it
        // is open.
        popup = new PopupWindow(track, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        // Gives the entries' white text a dark gray backing.
        popup.setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));
    }

    public void addActionItem(final ActionItem action) {
        // Read before the add, so the first item gets 0 and the second gets 1. The click handler
        // keeps this value, and getActionItem(pos) returns the same item.
        final int pos = actionItems.size();
        actionItems.add(action);

        TextView item = new TextView(context);
        item.setText(action.title);
        item.setTextColor(Color.WHITE);
        item.setCompoundDrawablesWithIntrinsicBounds(action.icon, null, null, null);
        item.setCompoundDrawablePadding(12);
        item.setPadding(24, 16, 24, 16);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes on every tap, even when no listener is set.
                popup.dismiss();
                if (listener != null) {
                    listener.onItemClick(QuickAction.this, pos, action.actionId);
                }
            }
        });
        track.addView(item);
    }

    /**
     * pos is the order in which items were added; an index outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public ActionItem getActionItem(int pos) {
        return actionItems.get(pos);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        popup.showAsDropDown(anchor);
    }
}
