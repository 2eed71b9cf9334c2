package analytics;

/** Navigation events posted on the app's bus. */
public final class NavigationEvent {
    public static final class TabSelected {
        public final String url;

        public TabSelected(String url) {
            this.url = url;
        }
    }
}
