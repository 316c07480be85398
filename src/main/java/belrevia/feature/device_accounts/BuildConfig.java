package belrevia.feature.device_accounts;

public final class BuildConfig {
}
