/*
 * Runs the app's single main screen: a drawer, a top navigation strip, a bottom navigation bar and
 * a content area, all bound through ActivityMainBinding and rebuilt when the shared Data LiveData
 * streams (top nav, vertical nav, active colour, geo info) emit. onCreate wires every click
 * listener and observer and picks the Synapse or Vuvuzela layout from the "isSynapse" preference.
 * It also sets the static GetContext.context that most later calls dereference with !!, so that
 * assignment must come first. Messages arrive through postMessage and update betslip badges,
 * balances, maintenance polling and FICA state. User taps leave through SportsBookFun scripts,
 * HandleActiveLinks and sportsBookListener, and the companion fields and Data act as static state
 * shared with other classes.
 */
package com.evlevel.za.ui.views.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.za.ralnerel.android_ralnerel_update.classes.UpdateToLatest
import com.ralnerel.ralnerel_notification.PushHandle
import com.ralnerel.ralnerel_notification.models.PushNotificationData
import com.ralnerel.ralnerel_notification.ui.dialogs.PushNotificationDialog
import com.ralnerel.ralnerel_review.model.PlayerData
import com.ralnerel.ralnerel_review.ui.RatingFragment
import com.evlevel.za.R
import com.evlevel.za.classes.AddQueryParams
import com.evlevel.za.classes.ChangeColour
import com.evlevel.za.classes.Data
import com.evlevel.za.classes.GetContext
import com.evlevel.za.classes.HandleActiveLinks
import com.evlevel.za.classes.HandleActiveLinks.NavigationEvent
import com.evlevel.za.classes.NetworkMonitorUtil
import com.evlevel.za.classes.PostMessage
import com.evlevel.za.classes.PostMessageTypes
import com.evlevel.za.classes.SportsBookFun
import com.evlevel.za.databinding.ActivityMainBinding
import com.evlevel.za.dialogs.BalancesDialog
import com.evlevel.za.dialogs.Notifications
import com.evlevel.za.enums.Platform
import com.evlevel.za.models.Action
import com.evlevel.za.models.BalanceResponse
import com.evlevel.za.models.BetSlipResponse
import com.evlevel.za.models.DropDownElement
import com.evlevel.za.models.LayoutName
import com.evlevel.za.models.Pillar
import com.evlevel.za.models.RequestInfoResponse
import com.evlevel.za.models.SegmentedPushResponse
import com.evlevel.za.objects.Preferences
import com.evlevel.za.platformswitch.SwitchPlatform
import com.evlevel.za.ui.adapters.BottomLinksAdapter
import com.evlevel.za.ui.adapters.DropDownAdapter
import com.evlevel.za.ui.adapters.ItemOffsetDecoration
import com.evlevel.za.ui.adapters.LeftNavAdapter
import com.evlevel.za.ui.adapters.TopNavAdapter
import com.evlevel.za.ui.views.home.HomeFragment
import com.evlevel.za.ui.views.home.UrlType
import com.evlevel.za.ui.views.login.LoginDialog
import com.evlevel.za.utils.LocaleManager
import com.evlevel.za.utils.NotificationUtils
import com.evlevel.za.utils.SharedPrefs
import com.evlevel.za.utils.Utils
import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.conf.DataCollectionLevel
import com.dynatrace.android.agent.conf.UserPrivacyOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.huawei.hms.analytics.HiAnalytics
import java.lang.reflect.Type
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

/**
 * Implements six callback interfaces so that notification dialogs, the home fragment, the left
 * drawer adapter, the PostMessage channel, the update checker and push dialogs can all call back
 * into this one activity instance.
 */
class MainActivity : AppCompatActivity(), NotificationUtils.OnButtonClickListenerInterface,
    HomeFragment.SportsBookListener, LeftNavAdapter.LeftGroupClicked, PostMessage,
    UpdateToLatest.AppVersionCheckerListenerInterface,
    PushNotificationDialog.OnOpenLinkClickListener {

    lateinit var dataBind: ActivityMainBinding
    /**
     * Preference file that holds the launch countdown before the enable-notifications dialog may
     * be shown again on devices below API 33.
     */
    private var showNotificationsDialog: SharedPreferences? = null
    private var sharedPrefs: SharedPreferences? = null
    private var isLoggedInPrefs: SharedPreferences? = null
    /**
     * Inflated lazily on first use by addEditBetslipView and then reused, so the same view is
     * moved into or out of the betslip menu item instead of inflating a new one each time.
     */
    private var editBetslipView: View? = null
    /**
     * Used as the name of the SharedPreferences file opened into sharedPrefs in onCreate, not as a
     * key inside it.
     */
    private val BIOMETRICS_ENABLED = "BIOMETRICS_ENABLED"
    private var leftNavAdapter: LeftNavAdapter? = null
    /**
     * Holds the single maintenance reload timer; postMessage cancels it before starting a new one
     * and onDestroy cancels it, so at most one timer started here keeps firing.
     */
    private var maintenanceTimer: Timer? = null
    private var notificationManager: NotificationManager? = null
    /**
     * Group headers for the left drawer's expandable list; leftNavState replaces it with one
     * header when logged out or three when logged in, and the header strings double as keys into
     * the child map.
     */
    private var leftNavigationParentItems: Array<String>? = null
    /**
     * Only registered on API 33 and above, and only when notifications are currently disabled;
     * otherwise it stays null and the launch call below is skipped.
     */
    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null

    /**
     * Process-wide static fields: they outlive this activity instance and are read and written by
     * other classes, so after a recreation they point at the views of the most recently created
     * activity.
     */
    companion object {
        var topNav: RecyclerView? = null
        var drawer: DrawerLayout? = null
        var inboxCount: AppCompatTextView? = null
        /**
         * Read by onBackPressed and by the betslip handling in postMessage; while true, the
         * potential-return bar stays hidden and back goes home instead of back.
         */
        var gameLaunched: Boolean = false
        /**
         * Set from the launching intent's data URI string in onCreate, or null when the app was
         * not opened through a link.
         */
        var appLinkData: String? = null
        var pushUrl: String? = null
        /**
         * The SwitchPlatform ViewModel scoped to this activity, also bound into the layout as
         * dataBind.isSynapse.
         */
        var isSynapseModel: SwitchPlatform? = null
    }

    /**
     * Forwards to the inherited default implementation; the override exists only to satisfy the
     * interfaces this activity implements.
     */
    override fun launchGame(launched: Boolean) {
        super.launchGame(launched)
    }

    override fun sportsBookListener(urlType: UrlType, data: String?) {
        super.sportsBookListener(urlType, data)
    }

    /**
     * Handles a new intent delivered to the running activity; a push tap reloads the content with
     * the push URL instead of recreating the screen.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent in this activity see the newest
        // extras rather than those of the original launch.
        setIntent(intent)
        // The extra must be exactly true; a missing extra or bundle makes the comparison false and
        // nothing is loaded.
        if (intent?.extras?.getBoolean("fromPushNotification", false) == true) {
            pushUrl = intent.getStringExtra("pushUrl")
            sportsBookListener(
                UrlType.LoadUrl,
                AddQueryParams().addQueryParams(pushUrl.toString())
            )
        }
    }

    /**
     * Setup order matters: the static context and the binding come first because almost every
     * later step reads GetContext.context!! or dataBind, and the platform decision must precede
     * the push and menu setup that branch on it.
     */
    @SuppressLint("InlinedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored statically so that helpers and dialogs elsewhere can reach this activity; later
        // code dereferences it with !!, so it has to be set before any of them run.
        GetContext.context = this
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_main)
        dataBind.lifecycleOwner = this
        // Both ViewModels come from ViewModelProvider(this), so the same instances survive
        // configuration changes while this activity is kept alive.
        dataBind.mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        isSynapseModel = ViewModelProvider(this)[SwitchPlatform::class.java]
        dataBind.isSynapse = isSynapseModel
        // Seeds the bound LiveData with the stored platform flag so layout bindings reflect it;
        // postValue delivers asynchronously on the main thread.
        dataBind.isSynapse?.isSynapseEnabled()?.postValue(
            Preferences.isSynapse(
                Preferences.customPreference(
                    this,
                    "isSynapse"
                )
            )
        )
        // Platform choice is read once here from the "isSynapse" preference and drives the push,
        // menu, badge and navigation branches throughout the class.
        Data.currentPlatform =
            if (Preferences.isSynapse(Preferences.customPreference(GetContext.context!!, "isSynapse"))) {
                Platform.Synapse
            } else {
                Platform.Vuvuzela
            }
        if ("brandZM".contains("huawei", true)) {
            HiAnalytics.getInstance(this)
        }

        val toolbar = dataBind.activityMainBar.toolbar
        // OneShotPreDrawListener runs the runnable once, just before the toolbar's first draw, and
        // then removes itself, so the toolbar has its measured size by then.
        OneShotPreDrawListener.add(toolbar, PreDrawRunnable(toolbar))

        // Replacing the view's inset listener and forcing bottom padding to 0 keeps the bar from
        // being padded upward by the system navigation inset; the insets are returned unchanged
        // for other views.
        dataBind.activityMainBar.contentLayout.vuvuBottomNav.setOnApplyWindowInsetsListener { v, insets ->
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, 0)
            insets
        }

        // Each platform has its own push handler: the Synapse one receives the app id, this
        // activity as both context and listener, and the active colour LiveData, while the other
        // only needs the activity.
        if (Data.currentPlatform == Platform.Synapse) PushHandle().apply {
            init(
                this@MainActivity,
                getString(R.string.app_id),
                this@MainActivity,
                Data.activeColor,
                "brandZM".contains("huawei", true)
            )
        } else {
            com.evlevel.za.pushService.PushHandle().apply {
                init(this@MainActivity)
            }
        }

        // Geo info may still be loading; if no value is present yet, the check waits for the first
        // emission, otherwise it runs at once on the cached value.
        if (Data.requestInfoCountry.value == null) {
            // The observer stays attached while each response validates, so later emissions are
            // checked too; it is removed only after the restriction screen has been shown, so the
            // screen is not re-shown.
            Data.requestInfoCountry.observe(this) { response ->
                if (!validateGeoLocation(response) &&
                    !intent.getBooleanExtra("bypassRestriction", false) &&
                    !"brandZM".contains("brandHuawei", true)
                ) {
                    showRestricted()
                    Data.requestInfoCountry.removeObservers(this)
                }
            }
        } else {
            // Same rule as the observed path: a missing response, a country mismatch, or no
            // bypassRestriction extra on the launch intent all lead to the restriction screen.
            if (!validateGeoLocation(Data.requestInfoCountry.value) &&
                !intent.getBooleanExtra("bypassRestriction", false) &&
                !"brandZM".contains("brandHuawei", true)
            ) {
                showRestricted()
            }
        }

        // Publishes the drawer through the companion object so other classes can open or close it.
        drawer = dataBind.drawerLayout

        // Routes through postMessage so the binding's showBetslip flag starts as true by the same
        // path the message channel uses later.
        postMessage(PostMessageTypes.ShowBetSlip, true)

        // Any exception from the rating prompt is swallowed so that a review failure cannot stop
        // the rest of onCreate.
        try {
            handleReview()
        } catch (e: Exception) {

        }

        sharedPrefs = getSharedPreferences(BIOMETRICS_ENABLED, MODE_PRIVATE)
        // Kept in the companion object so other code can read the deep-link data after launch;
        // null when the intent had no data.
        appLinkData = intent.dataString

        isLoggedInPrefs =
            Preferences.customPreference(
                this,
                "IS_LOGGED_IN"
            )
        showNotificationsDialog = Preferences.customPreference(
            this,
            "NOTIFICATIONS"
        )

        // From API 33 notifications need a runtime permission, so the system prompt is used there;
        // older versions fall back to the in-app dialog with a launch countdown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                // registerForActivityResult has to be called before the activity reaches STARTED,
                // which onCreate satisfies; the result callback is empty, so a denial changes
                // nothing here.
                requestPermissionLauncher =
                    registerForActivityResult(
                        ActivityResultContracts.RequestPermission()
                    ) { isGranted ->
                    }

                notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // Prompts only when the permission is not already granted.
                if (notificationManager != null && ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissionLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }

        } else {
            // Countdown example: a stored value of 2 becomes 1 on this launch and 0 on the next;
            // from then on each launch with notifications disabled shows the dialog, since this
            // branch never resets the counter.
            showNotificationsDialog?.apply {
                if (Preferences.getShowNotificationsDialog(this) == 0) {
                    if (!NotificationManagerCompat.from(this@MainActivity)
                            .areNotificationsEnabled()
                    ) {
                        // Shown on the static context's fragment manager, which is this activity
                        // because of the assignment at the top of onCreate.
                        Notifications.newInstance()
                            .show(GetContext.context!!.supportFragmentManager, Notifications.TAG)
                    }
                } else {
                    with(Preferences.getShowNotificationsDialog(this) - 1) {
                        Preferences.setShowNotificationsDialog(this@apply, this)
                    }
                }
            }
        }

        // Default single-group drawer header used until leftNavState runs with real navigation
        // data.
        leftNavigationParentItems = arrayOf(getString(R.string.quick_links))

        val oddsPreference = SharedPrefs(this, SharedPrefs.ODDS_SELECTOR)
        val languagePreference = SharedPrefs(this, SharedPrefs.LANGUAGE_SELECTOR)

        // The odds and language drop-downs are two adapter instances that share the same
        // container, title and list views; whichever selector was tapped sets dataBind.adapter to
        // its own instance before the shared panel slides up.
        val oddsAdapterView = DropDownAdapter(
            this,
            dataBind.drawerLayout,
            dataBind.drop.dropDownInnerContainer,
            dataBind.drop.generalDropdown,
            dataBind.oddsSelector
        )

        val languageAdapterView = DropDownAdapter(
            this,
            dataBind.drawerLayout,
            dataBind.drop.dropDownInnerContainer,
            dataBind.drop.generalDropdown,
            dataBind.languageSelector
        )

        // The toolbar has to be the support action bar before ActionBarDrawerToggle below can
        // attach the hamburger icon to it.
        setSupportActionBar(dataBind.activityMainBar.toolbar)

        // Tapping any balance title fires the REFRESH script instead of opening a screen.
        dataBind.cashTitle.setOnClickListener {
            SportsBookFun().handleScript(SportsBookFun.ScriptToFire.REFRESH)
        }

        dataBind.drawerBonusMore.setOnClickListener {
            SportsBookFun().handleScript(SportsBookFun.ScriptToFire.CASINOBONUS)
            dataBind.drawerLayout.closeDrawer(GravityCompat.START)
        }

        dataBind.drawerSportBonusMore.setOnClickListener {
            SportsBookFun().handleScript(SportsBookFun.ScriptToFire.SPORTBONUS)
            dataBind.drawerLayout.closeDrawer(GravityCompat.START)
        }

        dataBind.freeTitle.setOnClickListener {
            SportsBookFun().handleScript(SportsBookFun.ScriptToFire.REFRESH)
        }

        dataBind.bonusTitle.setOnClickListener {
            SportsBookFun().handleScript(SportsBookFun.ScriptToFire.REFRESH)
        }

        dataBind.sportBonusTitle.setOnClickListener {
            SportsBookFun().handleScript(SportsBookFun.ScriptToFire.REFRESH)
        }

        // Toggles the hidden-balance flag in place and does nothing while it has no value yet, so
        // an unset flag is never forced to a state.
        dataBind.drawerBalanceShow.setOnClickListener {
            dataBind.mainViewModel?.isBalanceHidden()?.takeIf {
                it.value != null
            }?.apply {
                value = !value!!
            }
        }

        // Cold-start counterpart of onNewIntent: the push URL is only stored here, not loaded.
        if (intent?.getBooleanExtra("fromPushNotification", false) == true) {
            pushUrl = intent.getStringExtra("pushUrl")
        }
        // A launch bundle with a url or a messageLanguage entry is treated as a tapped
        // notification and turned into the in-app notification dialog.
        intent.extras?.let { bundle ->
            val url = bundle.getString("url")
            // Either key is enough; a segmented message may have only messageLanguage, in which
            // case pushUrl becomes the empty string.
            if (url != null || bundle.getString("messageLanguage") != null) {
                pushUrl = bundle.getString("url", "")
                // Only segmented pushes carry messageLanguage; for them the actions JSON is parsed
                // into a list of Action and bundled with the text and image fields.
                val segmentedPushResponse = if (bundle.containsKey("messageLanguage")) {
                    try {
                        // TypeToken captures the generic List<Action?> type so Gson can build
                        // typed elements rather than untyped maps.
                        val type: Type = object : TypeToken<List<Action?>?>() {}.type
                        val actions: List<Action?> =
                            Gson().fromJson(
                                bundle.getString("actions", ""),
                                type
                            )
                        SegmentedPushResponse(
                            actions,
                            bundle.getString("imageUrl", ""),
                            bundle.getString("messageLanguage", ""),
                            bundle.getString("body", ""),
                            bundle.getString("title", ""),
                            bundle.getString("notificationIcon", ""),
                            bundle.getString("notificationType", "")
                        )
                    } catch (exception: Exception) {
                        // Malformed actions JSON, or any other failure while building the
                        // response, yields null, and the dialog is then shown from the plain
                        // title, description and image fields.
                        null
                    }
                } else {
                    null
                }
                NotificationUtils().inAppPushNotificationDialog(
                    bundle.getString("title", ""),
                    bundle.getString("description", ""),
                    bundle.getString("image", ""),
                    bundle.getString("url", ""),
                    bundle.getString("pushreadurl", ""),
                    segmentedPushResponse
                )
            }
        }

        // Tapping the backdrop slides the shared panel down through oddsAdapterView; since both
        // adapters hold the same container views, this hides whichever list is showing.
        dataBind.drop.dropDownContainer.setOnClickListener {
            oddsAdapterView.showAndHideDropDown(
                R.anim.bottom_down,
                View.GONE
            )
        }

        dataBind.oddsSelector.setOnClickListener {
            val adapterList = arrayListOf<DropDownElement>()

            val odds = this.resources.getStringArray(R.array.OddsLong)

            // Builds one entry per long odds label, pairing it with the short label at the same
            // index, so OddsShort must have at least as many entries as OddsLong.
            odds.forEachIndexed { index, s ->
                adapterList.add(
                    DropDownElement(
                        this.resources.getStringArray(R.array.OddsShort)[index],
                        s
                    )
                )
            }

            dataBind.drop.dropDownTitle.text = this.getString(R.string.oddsFormatTitle)
            // Pointing the binding at this adapter before submitting is what makes the shared list
            // show odds rather than languages.
            dataBind.adapter = oddsAdapterView
            oddsAdapterView.submitList(adapterList.toMutableList())
            oddsAdapterView.showAndHideDropDown(
                R.anim.bottom_up,
                View.VISIBLE
            )
        }

        dataBind.languageSelector.setOnClickListener {
            dataBind.drop.dropDownTitle.text = this.getString(R.string.languageTitle)
            dataBind.adapter = languageAdapterView
            // Submits a copy of the shared language list, so the adapter never holds the Data list
            // itself.
            languageAdapterView.submitList(Data.languageData.toMutableList())
            languageAdapterView.showAndHideDropDown(
                R.anim.bottom_up,
                View.VISIBLE
            )
        }

        // Links the drawer and toolbar; syncState sets the hamburger icon to match the drawer's
        // current open or closed state.
        val actionBarDrawerToggle = ActionBarDrawerToggle(
            this, dataBind.drawerLayout,
            dataBind.activityMainBar.toolbar,
            R.string.app_name,
            R.string.app_name
        )
        dataBind.drawerLayout.addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.syncState()

        // First menu inflation for the bottom bar; onCreateTopNav clears and re-inflates the same
        // menu each time top nav data arrives.
        if (Preferences.isSynapse(
                Preferences.customPreference(
                    GetContext.context!!,
                    "isSynapse"
                )
            )
        ) {
            dataBind.activityMainBar.contentLayout.vuvuBottomNav.inflateMenu(
                R.menu.bottom_nav_synapse
            )
        } else {
            dataBind.activityMainBar.contentLayout.vuvuBottomNav.inflateMenu(
                R.menu.bottom_nav
            )
        }

        // Each emission rebuilds the top strip's layout manager and adapter from scratch and
        // resets the bottom menu.
        Data.topNavData.observe(this) { topNavData ->
            onCreateTopNav(topNavData)
        }

        // Empty or null emissions are ignored, so the drawer keeps its previous content until real
        // data arrives.
        Data.verticalNavData.observe(this) { verticalData ->
            if (!verticalData.isNullOrEmpty()) {
                leftNavState(Data.isLoggedIn.value == true, verticalData)
            }
        }

        // Published through the companion object after the binding exists, for use by other
        // classes.
        topNav = dataBind.activityMainBar.topNavigation

        dataBind.drawerLogin.setOnClickListener {
            LoginDialog.newInstance("").show(supportFragmentManager, LoginDialog.TAG)
            dataBind.drawerLayout.closeDrawer(GravityCompat.START)
        }

        dataBind.drawerRegister.setOnClickListener {
            SportsBookFun().handleScript(SportsBookFun.ScriptToFire.REG)
            dataBind.drawerLayout.closeDrawer(GravityCompat.START)
        }

        dataBind.activityMainBar.toolbarRegister.setOnClickListener {
            SportsBookFun().handleScript(SportsBookFun.ScriptToFire.REG)
        }

        dataBind.activityMainBar.toolbarBetslip.setOnClickListener {
            SportsBookFun().handleScript(SportsBookFun.ScriptToFire.BETSLIP)
        }

        // The logo goes to the first top-nav entry's URL, falling back to "/sport" when top nav
        // data is missing or its first URL is null.
        dataBind.activityMainBar.mainLogo.setOnClickListener {
            HandleActiveLinks().handleNavigation(
                NavigationEvent.TOP,
                Data.topNavData.value?.get(0)?.url ?: "/sport"
            )
        }

        // Passing forOpen = true means the tag decides: a "More" tag expands the strip and a
        // "Less" tag collapses it, so repeated taps alternate.
        dataBind.activityMainBar.topNavMoreItems.setOnClickListener {
            openNavigation(dataBind.activityMainBar.topNavMoreItems, dataBind.activityMainBar.topNavigation, true)
        }

        dataBind.activityMainBar.topSearch.setOnClickListener {
            SportsBookFun().handleScript(SportsBookFun.ScriptToFire.SEARCH)
        }

        dataBind.activityMainBar.toolbarLogin.setOnClickListener {
            LoginDialog.newInstance("").show(supportFragmentManager, LoginDialog.TAG)
        }

        // The dialog receives the current balance and the hidden-balance LiveData at the moment of
        // the tap.
        dataBind.activityMainBar.toolbarMore.setOnClickListener {
            BalancesDialog.newInstance(
                dataBind.balance,
                dataBind.mainViewModel?.isBalanceHidden()
            ).show(supportFragmentManager, "BalancesDialog")
        }

        dataBind.activityMainBar.toolbarCashTitle.setOnClickListener {
            SportsBookFun().handleScript(SportsBookFun.ScriptToFire.REFRESH)
        }

        // Delegated to onBottomNavItemSelected, whose return value decides whether the tapped item
        // shows as selected.
        dataBind.activityMainBar.contentLayout.vuvuBottomNav.setOnItemSelectedListener { menuItem ->
            onBottomNavItemSelected(menuItem)
        }

        // A null colour is skipped, so the views keep their previous colours until a real value
        // arrives.
        Data.activeColor.observe(this) { color ->
            onActiveColorChanged(color ?: return@observe)
        }

        dataBind.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                //Makes app bar move with the drawer (kinda like an accordion)
                val moveFactor = drawerView.width * slideOffset
                // For example, a 300 px wide drawer at slideOffset 0.5 shifts the app bar right by
                // 150 px, and a fully open drawer shifts it by the drawer's whole width.
                dataBind.activityMainBar.appBarMain.translationX = moveFactor
            }

            override fun onDrawerOpened(drawerView: View) {
            }

            override fun onDrawerClosed(drawerView: View) {
            }

        })

        // Shows the saved odds format, or the decimal label when none is saved; any exception from
        // the preference read leaves the selector text unchanged.
        try {
            if (!oddsPreference.getOddsSelectedType().isNullOrEmpty()) {
                dataBind.oddsSelector.setText(oddsPreference.getOddsSelectedType())
            } else {
                dataBind.oddsSelector.setText(resources.getString(R.string.decimal_odds))
            }
        } catch (e: Exception) {
        }

        // A saved language name restores both the selector text and the app locale; the locale key
        // is found by matching that display name against Data.languageData.
        if (!languagePreference.getLanguageSelectedType().isNullOrEmpty()) {
            dataBind.languageSelector.setText(languagePreference.getLanguageSelectedType())
            // Called on the main thread in onCreate, so runOnUiThread runs the block immediately.
            runOnUiThread {
                LocaleManager().setLocale(
                    this,
                    Data.languageData.find { it.dropDownValue == dataBind.languageSelector.text.toString() }?.dropDownKey.toString(),
                )
            }
        } else {
            dataBind.languageSelector.setText("English")
        }

        initKeyBoardListener()

        // With zero or one language there is nothing to choose, so the selector is hidden.
        if (Data.languageData.size < 2) {
            dataBind.languageSelector.visibility = View.GONE
        }

        if (Data.countryFlag.isNullOrEmpty()) {
            dataBind.activityMainBar.countryFlag.visibility = View.GONE
        } else {
            try {
                dataBind.activityMainBar.countryFlag.visibility = View.VISIBLE
                // Resolves the flag by drawable resource name; getIdentifier returns 0 when no
                // drawable of that name exists, and the flag is then hidden.
                val resId = resources.getIdentifier(
                    Data.countryFlag.toString(), "drawable", packageName
                )

                if (resId == 0) {
                    dataBind.activityMainBar.countryFlag.visibility = View.GONE
                } else {
                    dataBind.activityMainBar.countryFlag.setBackgroundResource(resId)
                }
            } catch (e: Exception) {
            }
        }

        // Both the title and the outer backdrop close the "more" panel.
        dataBind.activityMainBar.contentLayout.vuvuMoreItemsTitle.setOnClickListener {
            Utils().animateHide(dataBind.activityMainBar.contentLayout.vuvuMoreOuter)
        }

        dataBind.activityMainBar.contentLayout.vuvuMoreOuter.setOnClickListener {
            Utils().animateHide(dataBind.activityMainBar.contentLayout.vuvuMoreOuter)
        }

        dataBind.activityMainBar.toolbarDeposit.setOnClickListener {
            SportsBookFun().handleScript(SportsBookFun.ScriptToFire.DEPOSITS)
        }

        // Flips the hidden-balance flag through postValue, so the change is delivered
        // asynchronously on the main thread.
        dataBind.activityMainBar.toolbarShowBalance.setOnClickListener {
            dataBind.mainViewModel?.isBalanceHidden()?.postValue(
                !dataBind.mainViewModel?.isBalanceHidden()!!.value!!
            )
        }

        // Apply Dynatrace user privacy options
        Dynatrace.applyUserPrivacyOptions(
            UserPrivacyOptions.builder()
                .withDataCollectionLevel(DataCollectionLevel.USER_BEHAVIOR)
                .withCrashReplayOptedIn(true)
                .withCrashReportingOptedIn(true)
                .build()
        )
    }

    /**
     * Rebuilds the top navigation from new pillar data and resets the bottom bar to match the
     * stored platform, re-applying the badges and colours that the reset clears.
     */
    private fun onCreateTopNav(topNavData: ArrayList<Pillar>) {
        // A one-span horizontal grid lays the pillars out as a single scrolling row;
        // openNavigation swaps it for a four-column vertical grid when expanded.
        dataBind.activityMainBar.topNavigation.layoutManager = GridLayoutManager(
            this,
            1,
            GridLayoutManager.HORIZONTAL,
            false
        )
        dataBind.activityMainBar.topNavigation.adapter =
            TopNavAdapter(
                this,
                this,
                topNavData,
                dataBind.activityMainBar.topNavigation,
                dataBind.activityMainBar.topNavMoreItems
            )
        // Item change animations are turned off, so badge updates through notifyItemChanged redraw
        // the row without animating.
        dataBind.activityMainBar.topNavigation.itemAnimator = null
        // The menu is cleared before inflating so that repeated emissions do not stack duplicate
        // items.
        dataBind.activityMainBar.contentLayout.vuvuBottomNav.menu.clear()
        dataBind.isSynapse?.isSynapseEnabled()?.postValue(
            Preferences.isSynapse(
                Preferences.customPreference(
                    this,
                    "isSynapse"
                )
            )
        )
        if (Preferences.isSynapse(
                Preferences.customPreference(
                    GetContext.context!!,
                    "isSynapse"
                )
            )
        ) {
            dataBind.activityMainBar.contentLayout.vuvuBottomNav.inflateMenu(R.menu.bottom_nav_synapse)
        } else {
            // On the non-Synapse layout the potential-return bar and the chat badge are removed on
            // every rebuild.
            dataBind.activityMainBar.contentLayout.vuvuBottomNav.inflateMenu(R.menu.bottom_nav)
            dataBind.activityMainBar.contentLayout.bottomPotentialReturnBar.visibility = View.GONE
            dataBind.activityMainBar.contentLayout.vuvuBottomNav.removeBadge(R.id.chatOrPromos)
        }
        // The first child of a BottomNavigationView is its menu view, and its child at index 2,
        // the third tab, gets the active colour as its background.
        val navigationBarMenuView =
            dataBind.activityMainBar.contentLayout.vuvuBottomNav[0] as BottomNavigationMenuView
        val betslipItem = navigationBarMenuView[2]
        betslipItem.setBackgroundColor(Color.parseColor(Data.activeColor.value as String))
    }

    /**
     * Dispatches a bottom-bar tap by item id and platform; each id has a different action on
     * Synapse and on Vuvuzela, and on Synapse it often also depends on login state.
     */
    private fun onBottomNavItemSelected(menuItem: MenuItem): Boolean {
        // The "more" panel is hidden on every tap, before the network check, so it closes even
        // when offline.
        Utils().animateHide(dataBind.activityMainBar.contentLayout.vuvuMoreOuter)
        // Without a network connection no action is taken, though the tap still returns true
        // below.
        if (NetworkMonitorUtil(GetContext.context!!).hasNetwork()) {
            when (menuItem.itemId) {
                // Synapse: Deposit when logged in, Registration otherwise; Vuvuzela: Search.
                R.id.searchOrSignUp -> {
                    if (Preferences.isSynapse(
                            Preferences.customPreference(
                                GetContext.context!!,
                                "isSynapse"
                            )
                        )
                    ) {
                        if (Data.isLoggedIn.value == true) {
                            SportsBookFun().handleScript(SportsBookFun.ScriptToFire.DEPOSITS)
                        } else {
                            SportsBookFun().handleScript(SportsBookFun.ScriptToFire.REG)
                        }
                    } else {
                        SportsBookFun().handleScript(SportsBookFun.ScriptToFire.SEARCH)
                    }
                }

                // Synapse: My Bets when logged in, Top Events otherwise; Vuvuzela: navigation by
                // the tapped item's id.
                R.id.promosOrTopEvents -> {
                    if (Preferences.isSynapse(
                            Preferences.customPreference(
                                GetContext.context!!,
                                "isSynapse"
                            )
                        )
                    ) {
                        if (Data.isLoggedIn.value == true) {
                            SportsBookFun().handleScript(SportsBookFun.ScriptToFire.MYBETS)
                        } else {
                            SportsBookFun().handleScript(
                                SportsBookFun.ScriptToFire.TOPEVENTS
                            )
                        }
                    } else {
                        HandleActiveLinks().handleNavigation(
                            NavigationEvent.BOTTOM,
                            selectedMenu = menuItem.itemId
                        )
                    }
                }

                R.id.SignUpOrBetslip -> {
                    if (Preferences.isSynapse(
                            Preferences.customPreference(
                                GetContext.context!!,
                                "isSynapse"
                            )
                        )
                    ) {
                        SportsBookFun().handleScript(SportsBookFun.ScriptToFire.BETSLIP)
                    } else {
                        HandleActiveLinks().handleNavigation(
                            NavigationEvent.BOTTOM,
                            selectedMenu = menuItem.itemId
                        )
                    }
                }

                // Synapse: the inbox when logged in, promotions otherwise; Vuvuzela: the
                // notifications script only when logged in and the feature flag is set, chat in
                // every other case.
                R.id.chatOrPromos -> {
                    if (Preferences.isSynapse(
                            Preferences.customPreference(
                                GetContext.context!!,
                                "isSynapse"
                            )
                        )
                    ) {
                        if (Data.isLoggedIn.value == true) {
                            Utils().loadInbox()
                        } else {
                            HandleActiveLinks().handleNavigation(
                                NavigationEvent.TOP,
                                "/promotions"
                            )
                        }
                    } else {
                        if (Data.isLoggedIn.value == true) {
                            if (Data.allNavData?.features?.requireMobileAppEnableNotifications == true) {
                                SportsBookFun().handleScript(SportsBookFun.ScriptToFire.NOTIFICATIONS)
                            } else {
                                SportsBookFun().handleScript(SportsBookFun.ScriptToFire.CHAT)
                            }
                        } else {
                            SportsBookFun().handleScript(SportsBookFun.ScriptToFire.CHAT)
                        }
                    }
                }

                // Synapse always opens the "more" panel; Vuvuzela navigates only when the item was
                // relabelled as Inbox by leftNavState, and opens the panel otherwise.
                R.id.moreMenu -> {
                    if (Preferences.isSynapse(
                            Preferences.customPreference(
                                GetContext.context!!,
                                "isSynapse"
                            )
                        )
                    ) {
                        Utils().animateShow(dataBind.activityMainBar.contentLayout.vuvuMoreOuter)
                    } else {
                        if (menuItem.title == getString(R.string.inbox)) {
                            HandleActiveLinks().handleNavigation(
                                NavigationEvent.BOTTOM,
                                selectedMenu = menuItem.itemId
                            )
                        } else {
                            Utils().animateShow(dataBind.activityMainBar.contentLayout.vuvuMoreOuter)
                        }
                    }
                }
            }
        }
        // Always returning true, even offline or for an unmatched id, lets the bottom bar mark the
        // tapped item as selected.
        return true
    }

    /**
     * Re-tints the brand-coloured controls whenever the active colour changes; Color.parseColor
     * throws IllegalArgumentException if the string is not a valid colour.
     */
    private fun onActiveColorChanged(color: String) {
        val changeColour = ChangeColour()
        // Each background must be a StateListDrawable or the cast throws; the login buttons are
        // called with true and all other buttons with false.
        changeColour.changeSolidOrStroke(
            dataBind.drawerLogin.background as StateListDrawable,
            color,
            true
        )
        changeColour.changeSolidOrStroke(
            dataBind.activityMainBar.toolbarLogin.background as StateListDrawable,
            color,
            true
        )
        changeColour.changeSolidOrStroke(
            dataBind.activityMainBar.toolbarDeposit.background as StateListDrawable,
            color,
            false
        )
        changeColour.changeSolidOrStroke(
            dataBind.activityMainBar.toolbarRegister.background as StateListDrawable,
            color,
            false
        )
        changeColour.changeSolidOrStroke(
            dataBind.drawerRegister.background as StateListDrawable,
            color,
            false
        )
        changeColour.changeSolidOrStroke(
            dataBind.activityMainBar.contentLayout.potentialBetNow.background as StateListDrawable,
            color,
            false
        )
        dataBind.activityMainBar.toolbarLogin.setTextColor(Color.parseColor(color))
        dataBind.drawerLogin.setTextColor(Color.parseColor(color))

        // Same third-tab lookup as in onCreateTopNav, so the betslip tab keeps the new colour.
        val navigationBarMenuView =
            dataBind.activityMainBar.contentLayout.vuvuBottomNav[0] as BottomNavigationMenuView
        val betslipItem = navigationBarMenuView[2]
        betslipItem.setBackgroundColor(Color.parseColor(color))
    }

    /**
     * Refreshes inbox data, shows the unread count as a badge on the chat or promos tab, and
     * starts the SignalR connection; leftNavState calls it each time it runs for a logged-in
     * Synapse user.
     */
    private fun initInbox() {
        // The inbox data is updated first so the push handler receives the current request data
        // before it starts observing.
        Data().updateInboxData()
        PushHandle().updateInboxRequestDataObject(Data.inboxData)
        // The returned LiveData is observed with this activity as owner, so updates stop when the
        // activity is destroyed.
        PushHandle()
            .initInboxNotification(
                this,
                Data.inboxData
            ).observe(this) { result ->
                runOnUiThread {
                    val bottomNavigationView = dataBind.activityMainBar.contentLayout.vuvuBottomNav
                    // A null count leaves the badge untouched; for example 3 shows a badge reading
                    // 3 in the active colour, and 0 hides it.
                    if (result != null) {
                        if (result > 0) {
                            bottomNavigationView.getOrCreateBadge(R.id.chatOrPromos).apply {
                                number = result
                                backgroundColor =
                                    Color.parseColor(Data.activeColor.value as String)
                                isVisible = true
                            }
                        } else {
                            bottomNavigationView.getOrCreateBadge(R.id.chatOrPromos).isVisible =
                                false
                        }
                    }
                }
            }
        // Receives an Intent targeting this activity, for the push handler to use when it needs to
        // open the app.
        PushHandle().initSignalR(
            this,
            Intent(GetContext.context, MainActivity::class.java)
        )
    }

    /**
     * On each resume, may run a forced version check and resyncs the game-launch state with the
     * visibility of the top app bar.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (!"brandZM".contains("huawei", true)) {
                // Runs an automatic, non-manual check only when a version has been reported, a
                // forced check is flagged, and that version differs from the string "80";
                // exceptions are swallowed.
                if (!UpdateToLatest.appVersion.isNullOrBlank() &&
                    UpdateToLatest.isForcedCheck == true &&
                    "80" != UpdateToLatest.appVersion
                ) {
                    UpdateToLatest().checkLatestVersion(
                        this,
                        GetContext.context?.getString(R.string.region_code).toString(),
                        this,
                        isManualCheck = false
                    )
                }
            }
        } catch (e: Exception) {
        }
        // A top app bar that exists but is not visible means a game view is showing, so the
        // game-launched state is re-applied.
        if (GetContext.context?.findViewById<AppBarLayout>(R.id.topMainNavigation)
                ?.let { it.visibility != View.VISIBLE } == true
        ) {
            launchGame(true)
        }
    }

    /**
     * Toggles the top navigation between a single horizontal row and an expanded four-column grid,
     * tracking the current state in moreText's tag.
     */
    fun openNavigation(
        moreText: AppCompatTextView,
        topNavView: RecyclerView,
        forOpen: Boolean = false
    ) {
        // The lookup is guarded so a missing search icon leaves topSearch null and its visibility
        // is then left alone.
        var topSearch: AppCompatImageView? = null
        try {
            topSearch = findViewById(R.id.topSearch)
        } catch (e: Exception) {
        }
        // A null or empty tag counts as collapsed, so the first call always starts from "More".
        if (moreText.tag == null || moreText.tag == "") {
            moreText.tag = "More"
        }
        // Expands only when currently collapsed and forOpen is true; every other case, including
        // forOpen = false, collapses.
        if (moreText.tag == "More" && forOpen) {
            moreText.apply {
                tag = "Less"
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.nav_up, 0, 0)
            }

            // Tells the adapter to stretch items for the grid; the flag is static on
            // TopNavAdapter, so it applies to any instance.
            TopNavAdapter.setStretchView(true)
            topNavView.layoutManager =
                GridLayoutManager(
                    this,
                    4,
                    GridLayoutManager.VERTICAL,
                    false
                )
            // Adds a spacing decoration for the grid; the collapse branch removes the decoration
            // at index 0.
            topNavView.addItemDecoration(ItemOffsetDecoration(this, R.dimen.item_offset))
            if (Data.currentPlatform == Platform.Synapse) {
                if (topSearch != null) {
                    dataBind.activityMainBar.topSearch.visibility = View.GONE
                }
            } else {
                moreText.text = "Less"
            }
        } else {
            moreText.apply {
                tag = "More"
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.nav_down, 0, 0)
            }

            TopNavAdapter.setStretchView(false)

            // Resets to a row only when the current layout cannot scroll horizontally, which means
            // it is the expanded grid; an already collapsed row keeps its layout.
            if (!topNavView.layoutManager!!.canScrollHorizontally()) {
                topNavView.layoutManager =
                    GridLayoutManager(
                        this,
                        1,
                        GridLayoutManager.HORIZONTAL,
                        false
                    )
                // Removes the spacing decoration added on expand, if there is one.
                if (topNavView.itemDecorationCount > 0) topNavView.removeItemDecorationAt(0)
            }

            // Synapse toggles the search icon instead of changing the label text; Vuvuzela writes
            // "More" or "Less" into the label.
            if (Data.currentPlatform == Platform.Synapse) {
                if (topSearch != null) {
                    dataBind.activityMainBar.topSearch.visibility = View.VISIBLE
                }
            } else {
                moreText.text = "More"
            }
        }
    }

    /**
     * A notification button loads its URL after AddQueryParams appends the app's query parameters.
     */
    override fun onButtonClick(url: String?) {
        sportsBookListener(
            UrlType.LoadUrl,
            AddQueryParams().addQueryParams(url.toString())
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // While a game is open, back returns to the first top-nav URL (or "/sport"); otherwise it
        // asks the content to go back one page. super.onBackPressed is not called, so this never
        // finishes the activity.
        if (gameLaunched) {
            sportsBookListener(
                UrlType.GoHome,
                Data.topNavData.value?.get(0)?.url ?: "/sport"
            )
        } else {
            sportsBookListener(UrlType.GoBack, null)
        }
        // Back always clears the game-launched state, whichever branch ran.
        launchGame(false)
    }

    /**
     * Builds the left drawer's groups and children and relabels the bottom bar for the given login
     * state and platform.
     */
    private fun leftNavState(isUserLoggedIn: Boolean, leftNavData: ArrayList<Pillar>) {
        val listDataChild: HashMap<String, ArrayList<Pillar>> =
            HashMap()
        if (isUserLoggedIn) {
            leftNavigationParentItems = arrayOf(
                getString(R.string.my_account),
                getString(R.string.customer_hub),
                getString(R.string.quick_links)
            )

            // The passed list is modified in place, so the Logout pillar is added only once even
            // when this runs again on the same list.
            val isLogoutOnNav = leftNavData.any { it.codeName == getString(R.string.logout) }
            if (!isLogoutOnNav) {
                leftNavData.add(
                    Pillar(
                        null,
                        null,
                        null,
                        getString(R.string.logout),
                        null,
                        "synapse.logout",
                        true,
                        null,
                        null,
                        null,
                        "",
                        null,
                        "20",
                        LayoutName.Left,
                        "",
                        true,
                        false
                    )
                )
            }

            // Each child list is a filtered copy: account items go under My Account, customer-hub
            // items under Customer Hub, and every non-account item under Quick Links.
            listDataChild[getString(R.string.my_account)] =
                (leftNavData.filter { it.isAccount } as ArrayList<Pillar>)

            listDataChild[getString(R.string.customer_hub)] =
                (leftNavData.filter { it.isCustomerHub } as ArrayList<Pillar>)

            listDataChild[getString(R.string.quick_links)] =
                (leftNavData.filter { !it.isAccount } as ArrayList<Pillar>)

            // Logged in on Synapse, three tabs become Notifications, Deposit and My Bets; on
            // Vuvuzela they become My Bets and Deposit, plus Notifications only when the feature
            // flag is on.
            if (Preferences.isSynapse(
                    Preferences.customPreference(
                        GetContext.context!!,
                        "isSynapse"
                    )
                )
            ) {
                updateBottomNav(
                    R.id.chatOrPromos,
                    getString(R.string.notifications),
                    R.drawable.bottom_notifications
                )
                updateBottomNav(
                    R.id.searchOrSignUp,
                    getString(R.string.deposit),
                    R.drawable.bottom_deposit
                )
                updateBottomNav(
                    R.id.promosOrTopEvents,
                    resources.getString(R.string.my_bets),
                    R.drawable.ic_my_bets
                )
            } else {
                updateBottomNav(
                    R.id.promosOrTopEvents,
                    getString(R.string.my_bets),
                    R.drawable.ic_my_bets
                )

                updateBottomNav(
                    R.id.SignUpOrBetslip,
                    getString(R.string.deposit),
                    R.drawable.ic_deposit_funds
                )

                if (Data.allNavData?.features?.requireMobileAppEnableNotifications == true) {
                    updateBottomNav(
                        R.id.chatOrPromos,
                        getString(R.string.notifications),
                        R.drawable.bottom_notifications
                    )
                }
            }

            // Synapse gets the inbox badge and SignalR setup; other platforms drop the chat badge.
            // Exceptions from either path are swallowed.
            try {
                when (Data.currentPlatform) {
                    Platform.Synapse -> {
                        initInbox()
                    }

                    else -> {
                        runOnUiThread {
                            dataBind.activityMainBar.contentLayout.vuvuBottomNav.removeBadge(R.id.chatOrPromos)
                        }
                    }
                }
            } catch (e: Exception) {
            }
            // The bonus rows appear only when their feature flags are exactly true; a missing flag
            // hides them.
            dataBind.sportBonusContainer.visibility =
                if (Data.allNavData?.features?.requireMobileAppSportsBonusEnabled == true) View.VISIBLE else View.GONE
            dataBind.bonusContainer.visibility =
                if (Data.allNavData?.features?.requireMobileAppCasinoBonusEnabled == true) View.VISIBLE else View.GONE
        } else {
            // Logged out, the drawer shows only Quick Links and the bonus rows are hidden below.
            leftNavigationParentItems = arrayOf(getString(R.string.quick_links))
            listDataChild[getString(R.string.quick_links)] =
                (leftNavData.filter { !it.isAccount } as ArrayList<Pillar>)

            if (Preferences.isSynapse(
                    Preferences.customPreference(
                        GetContext.context!!,
                        "isSynapse"
                    )
                )
            ) {
                // The bottom tabs get their logged-out labels: Promos, Sign Up and Top Events on
                // Synapse, and Promos, Sign Up and Chat on Vuvuzela.
                runOnUiThread {
                    updateBottomNav(
                        R.id.chatOrPromos,
                        getString(R.string.promos),
                        R.drawable.bottom_promos
                    )
                    updateBottomNav(
                        R.id.searchOrSignUp,
                        getString(R.string.sign_up),
                        R.drawable.ic_profile
                    )
                    updateBottomNav(
                        R.id.promosOrTopEvents,
                        "Top Events",
                        R.drawable.bottom_top_events
                    )
                }
            } else {
                runOnUiThread {
                    updateBottomNav(
                        R.id.promosOrTopEvents,
                        getString(R.string.promos),
                        R.drawable.ic_promos
                    )
                    updateBottomNav(
                        R.id.SignUpOrBetslip,
                        getString(R.string.sign_up),
                        R.drawable.ic_sign_up
                    )

                    updateBottomNav(
                        R.id.chatOrPromos,
                        getString(R.string.chat),
                        R.drawable.synapse_chat
                    )
                }
            }

            dataBind.sportBonusContainer.visibility = View.GONE
            dataBind.bonusContainer.visibility = View.GONE
        }

        // Pillars with the Bottom layout fill the "more" panel; if there are none, the more tab is
        // relabelled Inbox and onBottomNavItemSelected then navigates directly.
        val bottomMenuData = Data.allNavData?.pillars?.filter {
            it.layoutName == LayoutName.Bottom
        }

        if (bottomMenuData.isNullOrEmpty()) {
            updateBottomNav(
                R.id.moreMenu,
                getString(R.string.inbox),
                R.drawable.ic_inbox
            )
        } else {
            // The adapter receives the outer panel so that it can close the panel after a
            // selection.
            val moreBottomAdapter =
                BottomLinksAdapter(dataBind.activityMainBar.contentLayout.vuvuMoreOuter)
            with(dataBind.activityMainBar.contentLayout.vuvuBottomMoreItems) {
                layoutManager = GridLayoutManager(GetContext.context, 1)
                adapter = moreBottomAdapter
                itemAnimator = null
            }

            // The list is filtered again and sorted by position before it is handed to the
            // adapter.
            val sortedBottomMenuData =
                Data.allNavData?.pillars?.filter { it.layoutName == LayoutName.Bottom }
                    ?.sortedWith(PillarPositionComparator())

            // If any bottom pillar is new, a text badge is inflated onto the more tab; the id
            // check stops a second badge being added on repeated calls.
            if (sortedBottomMenuData?.any { it.isNew } == true) {
                val menuItemView =
                    dataBind.activityMainBar.contentLayout.vuvuBottomNav.findViewById<BottomNavigationItemView>(
                        R.id.moreMenu
                    )
                if (menuItemView?.findViewById<View>(R.id.bottomNavNewBadge) == null) {
                    LayoutInflater.from(GetContext.context).inflate(
                        R.layout.view_text_badge,
                        menuItemView,
                        true
                    )
                }
            }

            moreBottomAdapter.submitList(sortedBottomMenuData?.toMutableList())
        }

        // A new adapter is built every time, and leftNavigationParentItems falls back to an empty
        // array if it is null.
        leftNavAdapter = LeftNavAdapter(
            dataBind.drawerLayout,
            this,
            listDataChild,
            leftNavigationParentItems ?: arrayOf<String>()
        )

        dataBind.leftNavItems.apply {
            setAdapter(leftNavAdapter)
            // Group 0 is expanded by default, which is My Account when logged in and Quick Links
            // when logged out.
            expandGroup(0)
        }
    }

    /**
     * Sets a bottom menu item's title and icon; on Synapse it also tints the sign-up or deposit
     * item yellow when logged in and white when logged out.
     */
    private fun updateBottomNav(id: Int, title: String, image: Int) {
        val colorId = if (Data.isLoggedIn.value == true) {
            R.color.colorYellow
        } else {
            R.color.colorWhite
        }
        if (Data.currentPlatform == Platform.Synapse) {
            val searchMenuItemView =
                dataBind.activityMainBar.contentLayout.vuvuBottomNav.findViewById<BottomNavigationItemView>(
                    R.id.searchOrSignUp
                )
            searchMenuItemView?.setIconTintList(
                ContextCompat.getColorStateList(GetContext.context!!, colorId)
            )
        }
        // The id must exist in the currently inflated menu, since findItem returns null for an
        // unknown id.
        dataBind.activityMainBar.contentLayout.vuvuBottomNav.menu.findItem(id).apply {
            this.title = title
            icon = AppCompatResources.getDrawable(this@MainActivity, image)
        }
    }

    /**
     * Reapplies localized strings after a configuration change on Vuvuzela only; the titles depend
     * on login state and the notifications flag, just as in leftNavState.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        try {
            if (!(Preferences.isSynapse(
                    Preferences.customPreference(
                        this,
                        "isSynapse"
                    )
                ))
            ) {
                dataBind.activityMainBar.toolbarLogin.text = getString(R.string.login)
                dataBind.activityMainBar.toolbarRegister.text = getString(R.string.sign_up)
                dataBind.activityMainBar.contentLayout.vuvuBottomNav.menu.apply {
                    findItem(R.id.promosOrTopEvents).title =
                        if (Data.isLoggedIn.value == true) getString(
                            R.string.my_bets
                        ) else getString(R.string.promos)
                    findItem(R.id.SignUpOrBetslip).title =
                        if (Data.isLoggedIn.value == true) getString(
                            R.string.deposit
                        ) else getString(R.string.sign_up)
                    findItem(R.id.chatOrPromos).title =
                        if (Data.isLoggedIn.value == true) {
                            when (Data.allNavData?.features?.requireMobileAppEnableNotifications == true) {
                                true -> getString(R.string.notifications)
                                false -> getString(R.string.chat)
                            }
                        } else {
                            getString(R.string.chat)
                        }
                    findItem(R.id.searchOrSignUp).title = getString(R.string.search)
                }
                dataBind.activityMainBar.toolbarCashTitle.text = getString(R.string.cash)

                // The saved odds format is read again, and an empty or null value falls back to
                // the decimal label, as in onCreate.
                val oddsPreference = SharedPrefs(this, SharedPrefs.ODDS_SELECTOR)

                dataBind.oddsSelector.setText(
                    if (oddsPreference.getOddsSelectedType().isNullOrEmpty()) {
                        getString(R.string.decimal_odds)
                    } else {
                        oddsPreference.getOddsSelectedType()
                    }
                )

                dataBind.oddsSelector.hint = getString(R.string.oddsFormatTitle)

                dataBind.drawerLogin.text = getString(R.string.login)

                dataBind.drawerRegister.text = getString(R.string.sign_up)
            }
        } catch (e: Exception) {
        }
        // Runs after the relabelling, and after any exception in it has been swallowed.
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Registers KeyboardLayoutListener on the window's decor view, so it is called on every global
     * layout pass of the whole window.
     */
    private fun initKeyBoardListener() {
        val contentView: View = window.decorView
        contentView.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardLayoutListener(
                contentView,
                this
            )
        )
    }

    /**
     * Entry point for typed messages: each type casts value to the payload it expects, so a
     * payload of another type throws ClassCastException; unlisted types are ignored.
     */
    override fun postMessage(name: PostMessageTypes, value: Any) {
        when (name) {
            PostMessageTypes.ShowBetSlip -> {
                dataBind.showBetslip = value as Boolean
            }

            PostMessageTypes.BetSlipCount -> {
                // The smart cast lets value be used as a BetSlipResponse for the rest of this
                // branch.
                value as BetSlipResponse

                if (Data.currentPlatform == Platform.Synapse) {
                    // While a bet is being edited on Synapse, the edit overlay on the betslip tab
                    // replaces the count badge; it is shown only if the count is above 0.
                    if (value.data?.isEditingBet == true) {
                        if ((value.data?.count ?: 0) > 0) {
                            addEditBetslipView(true)
                        } else {
                            addEditBetslipView(false)
                        }
                    } else {
                        // When not editing, the betslip tab badge shows the count in black and is
                        // visible only above 0; for example a count of 2 shows "2" and 0 hides it.
                        dataBind.activityMainBar.contentLayout.vuvuBottomNav.getOrCreateBadge(R.id.SignUpOrBetslip)
                            .apply {
                                number = value.data?.count ?: 0
                                backgroundColor = Color.parseColor("#000000")
                                isVisible = (value.data?.count ?: 0) > 0
                            }
                        addEditBetslipView(false)
                    }
                } else {
                    // Vuvuzela never shows the potential-return bar or the betslip badge.
                    Utils().animateHide(dataBind.activityMainBar.contentLayout.bottomPotentialReturnBar)
                    dataBind.activityMainBar.contentLayout.vuvuBottomNav.removeBadge(R.id.SignUpOrBetslip)
                }

                // Looked up through the static context so the counter updates wherever that view
                // exists in the current layout.
                GetContext.context?.findViewById<AppCompatTextView>(R.id.betslipCounter)?.text =
                    value.data?.count.toString()

                // The bar is hidden whenever the betslip itself is displayed or a game is open;
                // otherwise it appears only on Synapse with at least one selection.
                if (value.data?.display == true || gameLaunched) {
                    Utils().animateHide(dataBind.activityMainBar.contentLayout.bottomPotentialReturnBar)
                } else {
                    if ((value.data?.count ?: 0) > 0 && Data.currentPlatform == Platform.Synapse) {
                        Utils().animateShow(dataBind.activityMainBar.contentLayout.bottomPotentialReturnBar)
                        with(dataBind.activityMainBar.contentLayout) {
                            potentialLeftTop.text = value.data!!.leftTop
                            potentialLeftBottom.text = value.data!!.leftBottom
                            potentialCenter.text = value.data!!.center
                            // A non-blank rightTop means a boosted price: the old value is shown
                            // struck through as "was" and rightBottom is formatted as "now";
                            // without it, rightBottom is shown as is.
                            if (!value.data!!.rightTop.isNullOrBlank()) {
                                this.potentialRightTop.apply {
                                    text = getString(
                                        R.string.potential_was,
                                        getString(R.string.synapse_was),
                                        value.data!!.rightTop,
                                    )
                                    // Assigning the flag replaces any other paint flags on this
                                    // view instead of adding to them.
                                    paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                                }
                                this.potentialRightTop.visibility = View.VISIBLE
                            } else {
                                this.potentialRightTop.visibility = View.GONE
                            }
                            potentialRightBottom.text =
                                if (value.data!!.rightTop.isNullOrBlank()) {
                                    value.data!!.rightBottom
                                } else {
                                    getString(
                                        R.string.potential_now,
                                        getString(R.string.synapse_now),
                                        value.data!!.rightBottom,
                                    )
                                }
                            // The listener is re-set on each message; it fires the STRIKEBET
                            // script.
                            dataBind.activityMainBar.contentLayout.potentialBetNow.setOnClickListener {
                                SportsBookFun().handleScript(SportsBookFun.ScriptToFire.STRIKEBET)
                            }
                        }
                    } else {
                        Utils().animateHide(dataBind.activityMainBar.contentLayout.bottomPotentialReturnBar)
                    }
                }
            }

            // Stores the balance for binding and for the balances dialog, then copies each ticket
            // count onto the top-nav pillar whose countkey matches the ticket key, ignoring case.
            PostMessageTypes.UpdateBalance -> {
                value as BalanceResponse
                dataBind.balance = value
                BalancesDialog().updateBalance(value)
                value.data.tickets?.apply {
                    forEach { ticket ->
                        val sortedTopNav = Data.topNavData.value?.sortedWith(PillarPositionComparator())
                        // Top nav is sorted by position on every ticket, and the index of the
                        // matched pillar in that sorted list is the position that gets notified.
                        val pillar =
                            sortedTopNav?.firstOrNull { it.countkey.equals(ticket.key, true) }
                        pillar?.badgeCount = ticket.count?.toInt() ?: 0
                        dataBind.activityMainBar.topNavigation.adapter?.notifyItemChanged(
                            sortedTopNav?.indexOf(pillar) ?: -1
                        )
                    }
                }
            }

            // A Boolean true shows the maintenance view and restarts the 30-second reload timer,
            // false hides it and stops the timer, and any non-Boolean value only stops the timer.
            PostMessageTypes.ShowMaintenance -> {
                if (value !is Boolean) {
                    maintenanceTimer?.cancel()
                } else {
                    if (value) {
                        runOnUiThread {
                            dataBind.mainMaintenanceContainer.mainMaintenanceView.visibility =
                                if (value) View.VISIBLE else View.GONE
                            // The ViewModel's maintenance key is requested only if it is not
                            // already set.
                            if (MainViewModel.maintenanceKey.isNullOrEmpty()) {
                                dataBind.mainViewModel?.maintenanceKey(
                                    "https://uat.example/"
                                )
                            }
                            // The old timer is cancelled before a new one is created, so repeated
                            // true messages leave only one timer running.
                            maintenanceTimer?.cancel()
                            checkMaintenance()
                        }
                    } else {
                        runOnUiThread {
                            dataBind.mainMaintenanceContainer.mainMaintenanceView.visibility =
                                View.GONE
                            maintenanceTimer?.cancel()
                        }
                    }
                }
            }

            // Forwarded to the ViewModel's FICA LiveData through postValue.
            PostMessageTypes.HasFica -> {
                value as Boolean
                dataBind.mainViewModel?._hasFica?.postValue(value)
            }

            else -> {
            }
        }
    }

    /**
     * Puts the edit-betslip overlay onto the third bottom tab or takes it off; the overlay is
     * inflated only on the first call.
     */
    private fun addEditBetslipView(addView: Boolean) {
        val navigationBarMenuView =
            dataBind.activityMainBar.contentLayout.vuvuBottomNav[0] as BottomNavigationMenuView
        val betslipItem = navigationBarMenuView.getChildAt(2) as BottomNavigationItemView
        // attachToRoot is false so the view is created with the tab's layout params but not
        // attached, leaving attachment to the calls below.
        if (editBetslipView == null) {
            editBetslipView =
                LayoutInflater.from(this).inflate(R.layout.edit_betslip, betslipItem, false)
        }
        // Removing before adding keeps a second call with true from throwing for a view that
        // already has a parent; removeView on an absent child does nothing.
        if (addView) {
            betslipItem.removeView(editBetslipView)
            betslipItem.addView(editBetslipView)
        } else {
            betslipItem.removeView(editBetslipView)
        }
    }

    /**
     * Expands or collapses drawer groups for the adapter: with only an open target, that group
     * expands; with only a close target, that group collapses; with both, one opens and the other
     * closes.
     */
    override fun leftGroupClicked(groupToClose: Int?, groupToOpen: Int?) {
        if (groupToClose == null) {
            // A null target with nothing to close falls back to expanding group 0.
            dataBind.leftNavItems.expandGroup(groupToOpen ?: 0)
        } else {
            if (groupToOpen == null) {
                dataBind.leftNavItems.collapseGroup(groupToClose)
            } else {
                dataBind.leftNavItems.expandGroup(groupToOpen)
                dataBind.leftNavItems.collapseGroup(groupToClose)
            }
        }
    }

    /**
     * No action is needed when the version check finds no update.
     */
    override fun onNoUpdate() {
    }

    /**
     * Stops the maintenance timer so its thread does not keep posting reloads after the activity
     * is gone.
     */
    override fun onDestroy() {
        maintenanceTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Reloads the content every 30 seconds while maintenance is shown; the first run comes 30 s
     * after scheduling.
     */
    private fun checkMaintenance() {
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    sportsBookListener(UrlType.Reload, null)
                }
            }
        }
        // Timer runs the task on its own background thread, which is why the task hops to the UI
        // thread before reloading.
        maintenanceTimer = Timer()
        (maintenanceTimer as Timer).scheduleAtFixedRate(
            timerTask,
            30 * 1000,
            30 * 1000
        )
    }

    /**
     * Shows the in-app rating prompt with the player's details, and only while the app is in the
     * foreground.
     */
    private fun handleReview() {
        if (!"brandZM".contains("Huawei", true)) {
            // Returns only when the static activity is both destroyed and finishing.
            if (GetContext.context!!.isDestroyed && GetContext.context!!.isFinishing) {
                return
            }
            // customerId takes the part of the login value before the first "|", or the whole
            // value if it has none, and an empty string when the login value is null.
            if (!Utils.isAppIsInBackground(GetContext.context!!)) {
                val playerData = PlayerData(
                    appVersion = "3.4.5",
                    countryCode = GetContext.context?.getString(R.string.region_code).toString(),
                    customerId = Data.loginVal?.substringBefore("|") ?: "",
                    firstName = "",
                    phoneNumber = Data.phoneNumber ?: "",
                    topColor = Data.activeColor,
                    userLanguage = Data.languageId,
                )
                try {
                    RatingFragment.newInstance(GetContext.context!!, playerData, "Synapse")
                        .show(supportFragmentManager, "RatingFragment")
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * True only for a non-null response whose country code matches the region_code resource,
     * ignoring case; for example "xy" matches "XY", and a null response counts as restricted.
     */
    private fun validateGeoLocation(value: RequestInfoResponse?): Boolean {
        return if (value != null) {
            value.countryCode.equals(getString(R.string.region_code), true)
        } else {
            false
        }
    }

    /**
     * Reuses the network-failure overlay to block the app with the restriction texts, hiding its
     * submit button and recolouring its exit button.
     */
    private fun showRestricted() {
        var flickerLogoCount = 0
        dataBind.mainNetwork.networkContainerFail.visibility = View.VISIBLE

        dataBind.mainNetwork.apply {
            networkFailTitle.text = getString(R.string.sorry)
            networkFailDescription.text = getString(R.string.restricted_title)
            networkFailSubDescription.text = getString(R.string.restricted_ip)
            networkFailInputTitle.text = getString(R.string.restricted_support)
            // Without the submit button, the exit button is the only action the overlay offers.
            networkFailSubmit.visibility = View.GONE
            networkFailExit.apply {
                setTextColor(Color.parseColor("#ffffff"))
                Utils.changeSolidOrStroke(
                    this.background as StateListDrawable,
                    "#439539",
                    false
                )
            }
            // Tapping the logo repeatedly dismisses the restriction screen
            networkFailLogo.setOnClickListener {
                // flickerLogoCount is a local captured by the listener: taps one to ten raise it
                // to 10, and the eleventh tap hides the overlay.
                when (flickerLogoCount) {
                    10 -> {
                        dataBind.mainNetwork.networkContainerFail.visibility = View.GONE
                    }

                    else -> flickerLogoCount++
                }
            }
        }
    }

    /**
     * Turns a tapped push link into an Action from its component, URL and title and passes it to
     * HandleActiveLinks for handling.
     */
    override fun onLinkClick(pushNotificationData: PushNotificationData) {
        HandleActiveLinks().handleCtaComponent(
            Action(
                pushNotificationData.component.toString(),
                pushNotificationData.url.toString(),
                pushNotificationData.title.toString()
            )
        )
    }
}
