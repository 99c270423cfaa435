// Stand-in for the support library's DrawerLayout (obfuscated members kept): the child laid out
// with layout_gravity "start" is the drawer, shown over the content while open and gone while closed.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {
        /** The drawer has closed. */
        void a(View drawerView);

        /** The drawer has opened. */
        void b(View drawerView);
    }

    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        f().setVisibility(GONE);
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    /** The drawer child. */
    public View f() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (gravity != -1 && (gravity & Gravity.START) == Gravity.START) {
                return child;
            }
        }
        return null;
    }

    /** Opens the drawer. */
    public void h(View drawerView) {
        drawerView.setVisibility(VISIBLE);
        drawerView.bringToFront();
        if (listener != null) {
            listener.b(drawerView);
        }
    }

    /** Closes the drawer. */
    public void i(View drawerView) {
        drawerView.setVisibility(GONE);
        if (listener != null) {
            listener.a(drawerView);
        }
    }

    /** Whether the drawer is open. */
    public boolean j(View drawerView) {
        return drawerView.getVisibility() == VISIBLE;
    }
}
