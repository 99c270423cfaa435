// Stand-in for the support library's fragment pager adapter (obfuscated name kept).
package android.support.v4.app;

public abstract class an {

    public an(FragmentManager fragmentManager) {
    }

    /** The fragment of a page. */
    public abstract Fragment a(int position);

    /** The number of pages. */
    public abstract int b();

    /** The title of a page. */
    public CharSequence c(int position) {
        return null;
    }
}
