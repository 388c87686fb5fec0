package co.za.ralnerel.android_ralnerel_update.apiclasses

/**
 * The latest version of a region's app: where to download the APK (appUrl), the APK's file name
 * (appIdentifier), its version code as a number in a string (appVersion), and whether installing it
 * is required (forceUpdate).
 */
data class LatestVersionResponse(
    val appUrl: String? = null,
    val appIdentifier: String? = null,
    val appVersion: String? = null,
    val forceUpdate: Boolean = false,
)
