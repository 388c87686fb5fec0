/*
 * Checks whether a newer build of the app is available and, if so, offers it and installs it. With
 * isHuawei set, the check goes to the HMS app-update client, which answers through the
 * CheckUpdateCallBack overrides. Otherwise LatestVersion fetches the version details, and an
 * integer comparison with the installed version code decides whether createDownloadPrompt shows a
 * dialog. Accepting the prompt opens a progress dialog and starts a background download that
 * writes the APK under the app's files directory, then hands the file to the package installer
 * through a FileProvider URI. The steps share state through instance fields set by
 * checkLatestVersion, so it must run first, and a cancelled prompt, a failed download or no newer
 * version is reported through the listener's onNoUpdate.
 */
package co.za.ralnerel.android_ralnerel_update.classes

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.core.content.pm.PackageInfoCompat

import co.za.ralnerel.android_ralnerel_update.R
import co.za.ralnerel.android_ralnerel_update.apiclasses.LatestVersion

import com.google.firebase.analytics.FirebaseAnalytics
import com.huawei.hms.jos.JosApps
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack

import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.sql.Timestamp

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class UpdateToLatest: CheckUpdateCallBack {
    /**
     * Request code for ActivityCompat.requestPermissions. The permission result goes to the
     * Activity's onRequestPermissionsResult, not to this class.
     */
    private val PERMISSIONS_REQUEST_STORAGE = 666

    /**
     * Set by checkLatestVersion. The permission checks, dialogs, download path and install intent
     * all use it with !!, so checkLatestVersion must have run first.
     */
    private var mActivity: Activity? = null
    private var downloadUpdate: AppCompatButton? = null
    private var downloadCancel: AppCompatButton? = null

    /**
     * Filled from the LatestVersion response. apkVersion must be integer text, because it is
     * compared with toInt().
     */
    private var apkUrl: URL? = null
    private var apkName: String? = null
    private var apkVersion: String? = null
    private var downloadFolder: File? = null
    private var downloadProgress: ProgressBar? = null
    private var downloadProgressLine: ProgressBar? = null
    private var outputFile: File? = null
    /**
     * Set by the download and later joined with apkName in promptUserInstall, so it must keep its
     * trailing slash.
     */
    private var storagePath: String = ""
    private var downloadPercent: AppCompatTextView? = null
    private var downloadRatio: AppCompatTextView? = null

    private var appVersionListenerInterface: AppVersionCheckerListenerInterface? = null

    private var packageInfo: PackageInfo? = null
    private var currentAppVersion: Long? = null

    /**
     * Holds the appId on the non-Huawei path only, for the "currentRegion" analytics value. On the
     * Huawei path it stays as it was.
     */
    private var updateRegion: String = ""

    companion object {
        /**
         * Companion fields, so they are shared by every instance and readable without one. Each
         * non-Huawei check overwrites them.
         */
        var appVersion : String? = null
        var isForcedCheck : Boolean? = false
        /**
         * Assigned only in runProgress. If hideDownloadDialog runs before that, it throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var downloadDialog: Dialog
    }

    /**
     * Nullable; every check uses == true, so null counts as not forced.
     */
    private var isForced: Boolean? = false

    //For normal / custom builds and HMS builds /debug and release
    //isHuawei = true --> Huawei builds
    //isHuawei = false --> Normal / Custom App Update
    fun checkLatestVersion(activity: Activity, appId: String, appVersionCheckerListenerInterface: AppVersionCheckerListenerInterface? = null,
                           analytics : FirebaseAnalytics? = null, isHuawei: Boolean = false, isManualCheck: Boolean = false) {
        mActivity = activity
        appVersionListenerInterface = appVersionCheckerListenerInterface

        // The Huawei result arrives later through onUpdateInfo or one of the store-error
        // callbacks, not in this method.
        if(isHuawei) {
            val client = JosApps.getAppUpdateClient(activity)
            client.checkAppUpdate(activity, this)
        } else {
            updateRegion = appId

            val latestVersion = LatestVersion(activity)
            latestVersion.checkLatestVersion(appId) {
                apkUrl = URL(it?.appUrl)
                apkName = it?.appIdentifier
                apkVersion = it?.appVersion

                // Copied to the companion so other code can read the offered version and the
                // forced flag.
                appVersion = apkVersion
                isForced = it?.forceUpdate

                isForcedCheck = isForced

                // Installed version code, read fresh on every check rather than cached.
                packageInfo = activity.packageManager?.getPackageInfo(activity.packageName, 0)
                currentAppVersion = PackageInfoCompat.getLongVersionCode(packageInfo!!)
                // Both sides are compared as Int. For example, installed 41 and server "42" shows
                // the prompt, while server "41" or "40" falls through to onNoUpdate.
                if(currentAppVersion!!.toInt() < apkVersion!!.toInt()) {
                    createDownloadPrompt(activity, analytics)
                } else if((isForced == true) && (currentAppVersion!!.toInt() < apkVersion!!.toInt())) {
                    createDownloadPrompt(activity, analytics)
                } else {
                    // The server version is equal or older, so the caller is told there is nothing
                    // to install.
                    appVersionListenerInterface?.onNoUpdate()
                }
            }
        }
    }

    /**
     * Replaces the stored listener and reports no update, so a caller can treat a failed check
     * like an up-to-date app.
     */
    fun onError(appVersionCheckerListenerInterface: AppVersionCheckerListenerInterface? = null) {
        appVersionListenerInterface = appVersionCheckerListenerInterface
        appVersionListenerInterface?.onNoUpdate()
    }

    private fun createDownloadPrompt(activity: Activity, analytics : FirebaseAnalytics? = null) {
        val dialogView = activity.layoutInflater.inflate(R.layout.download_latest_version, null)

        val builder = AlertDialog.Builder(activity).setView(dialogView)
        // Back presses and outside touches can't close the prompt; only its buttons can.
        builder.setCancelable(false)

        downloadUpdate = dialogView.findViewById(R.id.downloadLatest)
        downloadCancel = dialogView.findViewById(R.id.downloadCancel)

        val alertDialog = builder.create()

        // A finishing activity can't show the dialog, so the caller is told no update. The
        // analytics event below is still logged.
        if(!activity.isFinishing) {
            alertDialog.show()
        } else {
            appVersionListenerInterface?.onNoUpdate()
        }

        // This bundle is built once. The cancel listener reuses it, overwriting the same keys with
        // current values and a fresh timestamp.
        val appBundle = Bundle()
        appBundle.putString("currentRegion", updateRegion)
        appBundle.putString("currentVersion", currentAppVersion.toString())
        appBundle.putString("newVersion", apkVersion.toString())
        appBundle.putString("forcedVersion", isForced.toString())
        val timestamp = Timestamp(System.currentTimeMillis())
        appBundle.putString("eventTimeStamp", timestamp.toString())

        analytics?.logEvent("appUpdatePrompt", appBundle)

        downloadUpdate!!.setOnClickListener {
            // Storage permissions are checked only up to API 32 (S_V2). On newer versions the
            // download starts at once, since the file goes to the app's own files directory.
            if(android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.S_V2) {
                val permissions = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)

                if (!Utils.hasPermissions(mActivity!!,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {

                    // When a rationale is due, only a toast appears. The prompt stays open, and
                    // the user must tap download again once permission is granted.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Toast.makeText(mActivity!!, mActivity!!.getString(R.string.app_updater_permission_label), Toast.LENGTH_SHORT).show()
                    } else {
                        ActivityCompat.requestPermissions(mActivity!!, permissions, PERMISSIONS_REQUEST_STORAGE)
                    }
                } else {
                    // Dismiss the prompt, open the progress dialog, then start the download.
                    // runProgress must come first so the progress views exist before updates
                    // arrive.
                    alertDialog.dismiss()
                    runProgress()
                    // The Deferred is started but not awaited. The download runs in GlobalScope,
                    // so it outlives the activity's lifecycle.
                    downloadLatestVersionAsync(analytics).onAwait
                }
            } else {
                alertDialog.dismiss()
                runProgress()
                downloadLatestVersionAsync(analytics).onAwait
            }
        }

        // Customize the dialog window
        val window = alertDialog.window
        if (window != null) {
            // Set the width to match the parent layout
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.parseColor("#CC000000")), 20))

        // A forced update hides cancel. Together with setCancelable(false), downloading is then
        // the only way out of the prompt.
        downloadCancel?.visibility = if (isForced == true) View.GONE else View.VISIBLE

        downloadCancel!!.setOnClickListener {
            alertDialog.dismiss()
            appBundle.putString("currentRegion", updateRegion)
            appBundle.putString("currentVersion", currentAppVersion.toString())
            appBundle.putString("newVersion", apkVersion.toString())
            appBundle.putString("forcedVersion", isForced.toString())
            val timestamp = Timestamp(System.currentTimeMillis())
            appBundle.putString("eventTimeStamp", timestamp.toString())
            analytics?.logEvent("appUpdateCancelled", appBundle)
            appVersionListenerInterface?.onNoUpdate()
        }
    }

    /**
     * Builds the progress dialog, stores it in the companion so hideDownloadDialog can close it,
     * and keeps its views for updateProgress.
     */
    private fun runProgress() {
        val dialog = Dialog(mActivity!!)

        // Removing default top title bar
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.downloading_app)
        downloadDialog = dialog

        downloadPercent = downloadDialog.findViewById(R.id.textViewPrimary)
        downloadRatio = downloadDialog.findViewById(R.id.progressRatio)
        downloadProgress = downloadDialog.findViewById(R.id.progressBarSecondary)
        downloadProgressLine = downloadDialog.findViewById(R.id.progressBar2)

        downloadDialog.setCancelable(false)
        downloadDialog.show()

        // Customize the dialog window
        val window = downloadDialog.window
        if (window != null) {
            // Set the width to match the parent layout
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.parseColor("#CC000000")), 20))
    }

    /**
     * Dismisses only while showing, so both the install path and the failure handler can call it
     * safely.
     */
    private fun hideDownloadDialog(){
        if (downloadDialog.isShowing) {
            downloadDialog.dismiss()
        }
    }

    /**
     * Runs on the main thread through launch(Dispatchers.Main). value is a 0–100 percentage, and
     * the sizes are preformatted megabyte strings.
     */
    private fun updateProgress(updateFileSize: String, totalFileSize: String, value: Int) {
        downloadProgress?.progress = value
        downloadProgressLine?.progress = value

        downloadRatio?.text = mActivity?.getString(R.string.downloading_ratio, updateFileSize, totalFileSize)
        downloadPercent?.text = mActivity?.getString(R.string.download_percent, value)
    }

    private fun downloadLatestVersionAsync(analytics : FirebaseAnalytics? = null): Deferred<Unit> {
        // Runs on the IO dispatcher. Exceptions thrown here end up in the Deferred, where the
        // invokeOnCompletion handler below sees them.
        return GlobalScope.async(Dispatchers.IO) {
            val connection = apkUrl!!.openConnection() as HttpURLConnection

            connection.requestMethod = "GET"
            connection.connect()

            // For example, version "42" gives <filesDir>/Ralnerel_42/, so each version gets its
            // own folder.
            storagePath = "${mActivity?.filesDir}/Ralnerel_$apkVersion/"

            downloadFolder = File(storagePath)
            if (!downloadFolder!!.isDirectory) {
                downloadFolder!!.mkdirs()
            }

            outputFile = File(downloadFolder, apkName!!)

            // Resolves apkName inside the folder. A name such as "../x.apk" resolves outside it
            // and is rejected. The throw fails the Deferred, which closes the progress dialog and
            // calls onNoUpdate.
            if (!outputFile!!.canonicalPath.startsWith(downloadFolder!!.canonicalPath + File.separator)) {
                connection.disconnect()
                throw IllegalArgumentException("Invalid file name: $apkName")
            }

            // Removes a file left by an earlier attempt, so the new download isn't mixed with old
            // bytes.
            if (outputFile!!.exists()) {
                outputFile!!.delete()
            }

            val fos = FileOutputStream(outputFile!!)

            val inputStream = connection.inputStream
            // HttpURLConnection returns -1 when the server sends no length, which the check below
            // uses to skip progress updates.
            val fileLength = connection.contentLength
            val buffer = ByteArray(1024)
            var total = 0L
            var bytesRead = inputStream.read(buffer)
            while (bytesRead != -1) {
                total += bytesRead.toLong()

                // Sizes in megabytes for the progress dialog
                val updateFileSize = total / 1024 / 1024f
                // fileLength is divided by 1024 as an Int first, then by 1024f. For example,
                // 10,485,760 bytes gives 10240, then 10.0 MB. total is handled the same way as a
                // Long.
                val updateTotalSize = fileLength / 1024 / 1024f

                // A server that sends no length gets no progress shown.
                if (fileLength > 0) launch(Dispatchers.Main) {
                    // For example, 5,242,880 of 10,485,760 bytes gives 524,288,000 / 10,485,760 =
                    // 50 percent. total is a Long, so the ×100 can't overflow an Int. One
                    // main-thread update is posted per 1024-byte read.
                    updateProgress("%.2f".format(updateFileSize), "%.2f".format(updateTotalSize),
                        (total * 100 / fileLength).toInt())
                }

                fos.write(buffer, 0, bytesRead)
                bytesRead = inputStream.read(buffer)
            }

            val appBundle = Bundle()
            appBundle.putString("currentRegion", updateRegion)
            appBundle.putString("currentVersion", currentAppVersion.toString())
            appBundle.putString("newVersion", apkVersion.toString())
            appBundle.putString("forcedVersion", isForced.toString())
            val timestamp = Timestamp(System.currentTimeMillis())
            appBundle.putString("eventTimeStamp", timestamp.toString())

            analytics?.logEvent("appUpdateDownloaded", appBundle)

            fos.close()
            inputStream.close()

            // storagePath ends with a slash, so this is the same file as outputFile.
            promptUserInstall("$storagePath$apkName", analytics)
        }.also { download ->
            // A failed download closes the progress dialog and goes on as when there is no update.
            download.invokeOnCompletion { error ->
                if (error != null) GlobalScope.launch(Dispatchers.Main) {
                    hideDownloadDialog()
                    appVersionListenerInterface?.onNoUpdate()
                }
            }
        }
    }

    /**
     * Hides the progress dialog and asks the system installer to open the downloaded APK.
     */
    private fun promptUserInstall(file: String, analytics: FirebaseAnalytics? = null) {
        try {
            hideDownloadDialog()

            val intent = Intent(Intent.ACTION_VIEW)

            // The authority packageName + ".provider" must match a FileProvider declared by the
            // app with paths covering filesDir. Otherwise getUriForFile throws, and the catch
            // below only prints the error.
            val apkUri = FileProvider.getUriForFile(mActivity!!, mActivity!!.packageName + ".provider", File(file))

            // NEW_TASK lets the intent start from a non-activity context. The read grant lets the
            // installer open the content URI.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra("AppDownload", "AppDownload")

            val appBundle = Bundle()
            appBundle.putString("currentRegion", updateRegion)
            appBundle.putString("currentVersion", currentAppVersion.toString())
            appBundle.putString("newVersion", apkVersion.toString())
            appBundle.putString("forcedVersion", isForced.toString())
            val timestamp = Timestamp(System.currentTimeMillis())
            appBundle.putString("eventTimeStamp", timestamp.toString())

            analytics?.logEvent("appUpdateUpdated", appBundle)

            // If anything above throws, the exception is printed and the listener is not called.
            mActivity?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * HMS update callback. Only status 7, with an ApkUpgradeInfo extra and the app in the
     * foreground, shows the HMS update dialog and returns without calling the listener. Every
     * other case reports no update.
     */
    override fun onUpdateInfo(updateInfoIntent: Intent?) {
        if (updateInfoIntent != null) {
            // Get the update status with the key value: status of the intent.
            val status = updateInfoIntent.getIntExtra("status", -1)
            val serializable = updateInfoIntent.getSerializableExtra("updatesdk_update_info")
            val buttonStatus = updateInfoIntent.getIntExtra("buttonstatus", -1)

            // If new-version information exists, an upgrade dialog box is displayed for you to choose whether to upgrade your app.
            if (status == 7 && serializable is ApkUpgradeInfo) {
                // Verify whether an app is running in the foreground.
                if (!Utils.isAppIsInBackground(mActivity!!)) {
                    showUpdateDialogUpdatePop(serializable)
                    return
                }
            }
            if (buttonStatus == 100) {
                appVersionListenerInterface?.onNoUpdate()
            } else {
                appVersionListenerInterface?.onNoUpdate()
            }
        } else {
            appVersionListenerInterface?.onNoUpdate()
        }
    }

    /**
     * The market and store callbacks all end the check the same way, as no update.
     */
    override fun onMarketInstallInfo(intent: Intent?) {
        appVersionListenerInterface?.onNoUpdate()
    }

    override fun onMarketStoreError(code: Int) {
        appVersionListenerInterface?.onNoUpdate()
    }

    override fun onUpdateStoreError(code: Int) {
        appVersionListenerInterface?.onNoUpdate()
    }

    /**
     * The pop dialog box for your confirmation to update the app is displayed.
     *
     * @param apkUpgradeInfo the version of the updated app.
     */
    private fun showUpdateDialogUpdatePop(apkUpgradeInfo: ApkUpgradeInfo) {
        // Display the pop-up dialog box for updating the version.
        val client = JosApps.getAppUpdateClient(mActivity!!)
        // Uses the activity from the last checkLatestVersion call. The user's choice in this
        // dialog is not passed on to the listener.
        client.showUpdateDialog(mActivity!!, apkUpgradeInfo, true)
    }

    /**
     * The only callback. It is used for no newer version, cancel, a failed download and HMS
     * errors, but nothing signals that the installer was launched.
     */
    interface AppVersionCheckerListenerInterface {
        fun onNoUpdate()
    }
}
