// Stand-in for the support library's FragmentManager: the pager adapter only takes one; the
// fragments it gives are shown through the activity's android.app.FragmentManager.
package android.support.v4.app;

public class FragmentManager {
}
