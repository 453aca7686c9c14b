package app.build;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String buildType = "release";
    public static final String flavor = "";
}
