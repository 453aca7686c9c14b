/*
 * Exposes a title view identifier as a nested compile-time constant. Private constructors keep
 * both classes from being instantiated.
 */
package app.ui.ids;

public final class ViewIds {
    private ViewIds() {
    }

    public static final class TitleIds {
        private TitleIds() {
        }

        public static final int titleId = 2131297063;
    }
}
