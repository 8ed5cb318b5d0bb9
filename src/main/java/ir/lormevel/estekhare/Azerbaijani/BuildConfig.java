package ir.lormevel.estekhare.Azerbaijani;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
