/*
 * Hosts the main screen: a Moxy presenter drives it through MainView callbacks, while the activity
 * owns the bottom navigation menu, a keyboard-visibility fan-out, a clickable foreground overlay
 * and an overlay fragment for push details. The presenter is built from the launching intent's
 * extras and data string, so getIntent and getScreen define what it can read. onCreate wires the
 * listeners and then calls presenter.setTheme and presenter.doIfBirthday. onDestroy clears the
 * launched flag and the keyboard registration. Menu item ids are indexes into the presenter's
 * section list, and the access, indicator and count callbacks rely on that.
 */
package com.teltenia.mcs.presentation_layer.screen.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.teltenia.libs.uikit.BottomNavigationView
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.AccessSettings
import com.teltenia.mcs.data_layer.model.AppSection
import com.teltenia.mcs.data_layer.model.ReleaseNotes
import com.teltenia.mcs.data_layer.model.web_sockets.PushMessageData
import com.teltenia.mcs.extension.getCompatDrawable
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.BaseActivity
import com.teltenia.mcs.presentation_layer.base.KeyboardChangeListener
import com.teltenia.mcs.presentation_layer.custom_view.snackbar.BaseSnackbar
import com.teltenia.mcs.presentation_layer.dialog.SingleChoiceDialog
import com.teltenia.mcs.presentation_layer.routing.IntentScreen
import com.teltenia.mcs.presentation_layer.screen.notifications.push_detail.PushDetailFragment
import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

class MainActivity : BaseActivity(), MainView {

    /**
     * Assigned by MainActivity$$PresentersBinder through PresenterField.bind; being lateinit, any
     * read before binding throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: MainPresenter

    override fun getFragmentContainerId(): Int = R.id.mainLayout

    /**
     * Handle returned by the registration in onCreate; it stays null until then, and onDestroy
     * unregisters through it.
     */
    private var keyboardListenerUnregister: Unregistrar? = null
    /**
     * Notified in insertion order with the open flag on every keyboard change. Duplicates are
     * allowed, and remove drops only the first equal entry.
     */
    private val keyboardListeners: MutableList<KeyboardChangeListener> = mutableListOf()
    /**
     * Holds the latest detail fragment, either built by showNotificationScreen or recovered by
     * tag; the close listener removes whichever instance this holds at click time.
     */
    private var pushDetailFragment: PushDetailFragment? = null

    @ProvidePresenter
    fun providePresenter(): MainPresenter {
        // Every value here is nullable. A missing NEED_TO_CHECK_UPDATE extra yields true, the
        // getBooleanExtra default, and dataString is the intent's data URI as text or null.
        return MainPresenter(
            intent?.getParcelableExtra(PUSH_MESSAGE_DATA),
            intent?.dataString,
            intent?.getBooleanExtra(NEED_TO_CHECK_UPDATE, true),
        )
    }

    /**
     * Жизненный цикл класса
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any view work and cleared in onDestroy, so App sees this activity as launched
        // for its whole created lifetime.
        App.setMainActivityLaunched(true)
        setContentView(R.layout.activity_main)
        // Forwards the item id, which equals the section index assigned in updateAppSections;
        // returning true lets the view mark the item selected.
        findViewById<BottomNavigationView>(R.id.bottomNavigation).setOnItemSelectedListener { item: MenuItem ->
            presenter.onMenuItemClicked(item.itemId)
            true
        }
        // A single registration fans out to every KeyboardChangeListener in keyboardListeners, so
        // fragments subscribe through addKeyboardListener instead of registering themselves.
        keyboardListenerUnregister = KeyboardVisibilityEvent.registerEventListener(this) { isOpen ->
            keyboardListeners.forEach { listener -> listener.onKeyboardChanged(isOpen) }
        }
        // Clicks go to whichever ForegroundViewListener was set last; with none set, the click is
        // ignored.
        findViewById<CoordinatorLayout>(R.id.screenForegroundView).setOnClickListener {
            foregroundViewListener?.onClicked()
        }
        // Applied at creation and again in onConfigurationChanged.
        presenter.setTheme()

        // The block runs only if the presenter invokes it. Its work is launched in lifecycleScope,
        // so it is cancelled if the activity is destroyed during the delay.
        presenter.doIfBirthday {

                    
                    lifecycleScope.launch {
                        // Suspends without blocking the main thread, so the screen stays usable
                        // for 5000 ms before sharikiContainer appears.
                        delay(5000)
                        findViewById<FrameLayout>(R.id.sharikiContainer).visibility = View.VISIBLE

                        // Screen size in pixels from the default display; the width bounds the
                        // random start x and the height becomes the start y.
                        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        val display = windowManager.defaultDisplay
                        val size = Point()
                        display.getSize(size)
                        val screenHeight = size.y
                        val screenWidth = size.x
                        // Starting at y equal to the screen height places each sharik view just
                        // below the bottom edge. On a 1080x2340 screen, each starts at y = 2340
                        // with x between 0 and 1079.
                        val startY = screenHeight.toFloat()

                        // konfiti starts at y = -2000 and moveKonfiti drives it to y = 4000, so it
                        // crosses the screen downward while the sharik views rise.
                        findViewById<ImageView>(R.id.konfiti).x =1f
                        findViewById<ImageView>(R.id.konfiti).y =-2000f
                        // Random.nextInt(screenWidth) returns 0 up to screenWidth - 1, so each
                        // view's left edge lands somewhere across the width.
                        findViewById<ImageView>(R.id.sharik1).x = Random.nextInt(screenWidth).toFloat()
                        findViewById<ImageView>(R.id.sharik1).y = startY
                        findViewById<ImageView>(R.id.sharik2).x = Random.nextInt(screenWidth).toFloat()
                        findViewById<ImageView>(R.id.sharik2).y = startY
                        findViewById<ImageView>(R.id.sharik3).x = Random.nextInt(screenWidth).toFloat()
                        findViewById<ImageView>(R.id.sharik3).y = startY
                        findViewById<ImageView>(R.id.sharik4).x = Random.nextInt(screenWidth).toFloat()
                        findViewById<ImageView>(R.id.sharik4).y = startY
                        findViewById<ImageView>(R.id.sharik5).x = Random.nextInt(screenWidth).toFloat()
                        findViewById<ImageView>(R.id.sharik5).y = startY
                        findViewById<ImageView>(R.id.sharik6).x = Random.nextInt(screenWidth).toFloat()
                        findViewById<ImageView>(R.id.sharik6).y = startY
                        findViewById<ImageView>(R.id.sharik7).x = Random.nextInt(screenWidth).toFloat()
                        findViewById<ImageView>(R.id.sharik7).y = startY
                        findViewById<ImageView>(R.id.sharik8).x = Random.nextInt(screenWidth).toFloat()
                        findViewById<ImageView>(R.id.sharik8).y = startY
                        findViewById<ImageView>(R.id.sharik9).x = Random.nextInt(screenWidth).toFloat()
                        findViewById<ImageView>(R.id.sharik9).y = startY
                        findViewById<ImageView>(R.id.sharik10).x = Random.nextInt(screenWidth).toFloat()
                        findViewById<ImageView>(R.id.sharik10).y = startY
                        findViewById<ImageView>(R.id.sharik11).x = Random.nextInt(screenWidth).toFloat()
                        findViewById<ImageView>(R.id.sharik11).y = startY
                        findViewById<ImageView>(R.id.sharik12).x = Random.nextInt(screenWidth).toFloat()
                        findViewById<ImageView>(R.id.sharik12).y = startY
                        findViewById<ImageView>(R.id.sharik13).x = Random.nextInt(screenWidth).toFloat()
                        findViewById<ImageView>(R.id.sharik13).y = startY
                        findViewById<ImageView>(R.id.sharik14).x = Random.nextInt(screenWidth).toFloat()
                        findViewById<ImageView>(R.id.sharik14).y = startY
                        findViewById<ImageView>(R.id.sharik15).x = Random.nextInt(screenWidth).toFloat()
                        findViewById<ImageView>(R.id.sharik15).y = startY



                        
                        // Durations cycle from 5000 to 9000 ms in 1000 ms steps over three groups
                        // of five views. mergeWith chains them, so the combined Completable
                        // completes only after the slowest (9000 ms) end action has run.
                        val komplete1 = moveShariki(findViewById<ImageView>(R.id.sharik1), findViewById(R.id.sharikiContainer), 5000)
                        val komplete2 = komplete1.mergeWith(moveShariki(findViewById<ImageView>(R.id.sharik2), findViewById(R.id.sharikiContainer), 6000))
                        val komplete3 = komplete2.mergeWith(moveShariki(findViewById<ImageView>(R.id.sharik3), findViewById(R.id.sharikiContainer), 7000))
                        val komplete4 = komplete3.mergeWith(moveShariki(findViewById<ImageView>(R.id.sharik4), findViewById(R.id.sharikiContainer), 8000))
                        val komplete5 = komplete4.mergeWith(moveShariki(findViewById<ImageView>(R.id.sharik5), findViewById(R.id.sharikiContainer), 9000))
                        val komplete6 = komplete5.mergeWith(moveShariki(findViewById<ImageView>(R.id.sharik6), findViewById(R.id.sharikiContainer), 5000))
                        val komplete7 = komplete6.mergeWith(moveShariki(findViewById<ImageView>(R.id.sharik7), findViewById(R.id.sharikiContainer), 6000))
                        val komplete8 = komplete7.mergeWith(moveShariki(findViewById<ImageView>(R.id.sharik8), findViewById(R.id.sharikiContainer), 7000))
                        val komplete9 = komplete8.mergeWith(moveShariki(findViewById<ImageView>(R.id.sharik9), findViewById(R.id.sharikiContainer), 8000))
                        val komplete10 = komplete9.mergeWith(moveShariki(findViewById<ImageView>(R.id.sharik10), findViewById(R.id.sharikiContainer), 9000))
                        val komplete11 = komplete10.mergeWith(moveShariki(findViewById<ImageView>(R.id.sharik11), findViewById(R.id.sharikiContainer), 5000))
                        val komplete12 = komplete11.mergeWith(moveShariki(findViewById<ImageView>(R.id.sharik12), findViewById(R.id.sharikiContainer), 6000))
                        val komplete13 = komplete12.mergeWith(moveShariki(findViewById<ImageView>(R.id.sharik13), findViewById(R.id.sharikiContainer), 7000))
                        val komplete14 = komplete13.mergeWith(moveShariki(findViewById<ImageView>(R.id.sharik14), findViewById(R.id.sharikiContainer), 8000))
                        val komplete15 = komplete14.mergeWith(moveShariki(findViewById<ImageView>(R.id.sharik15), findViewById(R.id.sharikiContainer), 9000))
                        // Nothing animates yet: each animation begins in doOnSubscribe, so all 16
                        // start together when anim is subscribed.
                        val anim = komplete15.mergeWith(moveKonfiti(findViewById<ImageView>(R.id.konfiti), findViewById(R.id.sharikiContainer), 9000))
                        // Once every animation's end action has completed its subject, the overlay
                        // is hidden again.
                        anim.subscribe {
                            findViewById<FrameLayout>(R.id.sharikiContainer).visibility = View.GONE
                        }


                    }
                }

        // Запрос разрешения при запуске активити
        requestPushNotificationPermission()
        }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Older versions skip
     * the prompt, and it is also skipped when the permission is already granted.
     */
    private fun requestPushNotificationPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // The answer arrives through the activity's permission-result callback with
                // request code 1.
                requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
            }
        }
    }


    /**
     * Returns a Completable whose animation starts on subscribe and completes when the animator's
     * end action fires the CompletableSubject. End x is Math.random() times the container width
     * read at subscribe time, so a width of 1000 gives 0 up to just under 1000, and an unlaid-out
     * container gives x = 0. End y of -4000 is far above the screen. speed is the duration in
     * milliseconds, with ease-in-out.
     */
    fun moveShariki(shariki:View, container: View, speed:Long):Completable{
        val anim:CompletableSubject = CompletableSubject.create()

        return anim.doOnSubscribe{
            val endX = Math.random() * (container.width).toDouble()
            val endY = -4000f
            ViewCompat.animate(shariki)
                .x(endX.toFloat())
                .y(endY)
                .setDuration(speed)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .withEndAction {
                    // The end action completes the subject. If
                    // the animation is cancelled, the end action does not run and the Completable
                    // stays pending.
                    anim.onComplete()
                }
        }
        }


    /**
     * Works the same way as moveShariki, but moves the view down to y = 4000.
     */
    fun moveKonfiti(konfiti:View, container: View, speed:Long):Completable{
        val anim:CompletableSubject = CompletableSubject.create()

        return anim.doOnSubscribe{
            val endX = Math.random() * (container.width).toDouble()
            // A positive target moves the view downward, the opposite direction from moveShariki's
            // -4000.
            val endY = 4000f
            ViewCompat.animate(konfiti)
                .x(endX.toFloat())
                .y(endY)
                .setDuration(speed)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .withEndAction {
                    // Completing here lets the merged Completable in onCreate finish once every
                    // sharik animation has also ended.
                    anim.onComplete()
                }
        }
    }


    /**
     * Обработчик выбора пункта меню в нижней панели навигации
     */
    override fun updateSelectedMenuItem(itemId: Int) {
        // findItem returns null for ids without an item, such as hidden sections skipped in
        // updateAppSections. The null-safe call then leaves the menu unchanged.
        findViewById<BottomNavigationView>(R.id.bottomNavigation).menu.findItem(itemId)?.isChecked = true
    }

    /**
     * Both index parameters are used as menu item ids. This matches because updateAppSections
     * gives each item its section's list index as id.
     */
    override fun updateSectionsAccess(settings: AccessSettings, feedItemIndex: Int, pushItemIndex: Int) {
        findViewById<BottomNavigationView>(R.id.bottomNavigation).menu.findItem(feedItemIndex)?.isEnabled = settings.isFeedSectionEnabled()
        // Compared with == true, so a null value leaves the notifications item disabled.
        findViewById<BottomNavigationView>(R.id.bottomNavigation).menu.findItem(pushItemIndex)?.isEnabled = settings.isVisibleNotifications == true
    }

    /**
     * Обновление навигационного меню приложения
     */
    override fun updateAppSections(appSections: List<AppSection>) {
        // The menu is rebuilt from scratch on every call. Earlier items, checked state and enabled
        // flags are lost until updateSelectedMenuItem and updateSectionsAccess run again.
        findViewById<BottomNavigationView>(R.id.bottomNavigation).menu.clear()
        // Each item id is the position in the full list, not among visible sections. For [A
        // hidden, B, C], B gets id 1, C gets id 2, and id 0 has no item.
        appSections.forEachIndexed { index, section ->
            if (section.isVisible) {
                findViewById<BottomNavigationView>(R.id.bottomNavigation).menu.add(
                    0, // groupId
                    index, // itemId
                    0, // order
                    if (section.title.contains(getString(R.string.feed))) {
                        getString(R.string.feed)
                    } else {
                        section.title
                    },
                ).setIcon(
                    getCompatDrawable(
                        section.icon ?: R.drawable.bg_position_tab_selector,
                    ),
                )
            }
        }
    }

    /**
     * Уведомляет пользователя о возможности обновления версии
     * @param releaseNotes Информация о доступном обновлении
     */
    override fun showReleaseNotes(releaseNotes: ReleaseNotes) {
        // A null buildNumber counts as 0, which no positive installed code is below, so nothing is
        // shown. Installed 120 against release 125 shows the dialog; release 120 does not.
        val curBuildCode: Long = this.packageManager.getPackageInfo(this.packageName, 0).longVersionCode
        if (curBuildCode < (releaseNotes.buildNumber ?: 0)) {
            val dialog = SingleChoiceDialog(
                context = this,
                titleRes = R.string.release_notes_description,
                values = listOf(
                    getString(R.string.release_notes_now),
                    getString(R.string.release_notes_later),
                ),
            ) { index ->
                if (index == 0) {
                    // Index 0 is the first value, the "now" entry, and it opens the update page
                    // through IntentScreen.browserIntent. Any other index does nothing here.
                    val intent = IntentScreen.browserIntent(
                        Uri.parse("https://updates.example"),
                        getString(R.string.download_new_version),
                    )
                    startActivity(intent)
                }
            }
            dialog.show()
        }
    }

    /**
     * Обработчик отображения пиктограмм оповещения на элементах навигационного меню
     */

    override fun setNavBarIndicators(indicatedItemsIds: Set<Int>) {
        // Indicators are only ever added here; an id leaves the set only through
        // removeNavBarNotificationCount.
        addNavBarIndicators(indicatedItemsIds)
    }

    override fun setNavBarNotificationCount(items: Map<Int, Int>) {
        addNavBarIndicators(items.keys)
        // Replaces the whole count map, so counts for ids missing from items are cleared while
        // their indicators remain.
        findViewById<BottomNavigationView>(R.id.bottomNavigation).itemsNotificationCounts = items
    }

    override fun removeNavBarNotificationCount(itemId: Int) {
        removeNavBarIndicators(itemId)
        // Clears the counts of every item, while the indicator is removed only from itemId.
        findViewById<BottomNavigationView>(R.id.bottomNavigation).itemsNotificationCounts = emptyMap()
    }

    private fun addNavBarIndicators(itemIds: Set<Int>) {
        // Works on a copy of the view's current set, so ids already indicated are kept and
        // duplicates collapse; the merged set is then assigned back.
        val indicatedIds = findViewById<BottomNavigationView>(R.id.bottomNavigation).indicatedItemsIds.toMutableSet()
        indicatedIds.addAll(itemIds)
        findViewById<BottomNavigationView>(R.id.bottomNavigation).indicatedItemsIds = indicatedIds.toSet()
    }

    private fun removeNavBarIndicators(itemId: Int) {
        val indicatedIds = findViewById<BottomNavigationView>(R.id.bottomNavigation).indicatedItemsIds.toMutableSet()
        // Removing an id that is not present leaves the set unchanged.
        indicatedIds.remove(itemId)
        findViewById<BottomNavigationView>(R.id.bottomNavigation).indicatedItemsIds = indicatedIds.toSet()
    }

    fun setBottomMenuVisibility(isVisible: Boolean) {
        findViewById<BottomNavigationView>(R.id.bottomNavigation).setVisibleOrGone(isVisible)
    }

    fun addKeyboardListener(listener: KeyboardChangeListener) {
        keyboardListeners.add(listener)
    }

    fun removeKeyboardListener(listener: KeyboardChangeListener) {
        keyboardListeners.remove(listener)
    }

    override fun showNotificationScreen(pushMessageData: PushMessageData?) {
        // A new fragment is built on every call; a null pushMessageData passes null for both
        // pushId and type. The close listener uses commitAllowingStateLoss, so removal does not
        // throw after the state has been saved.
        pushDetailFragment = PushDetailFragment.getFragment(
            pushId = pushMessageData?.pushId,
            type = pushMessageData?.type,
            listener = object : PushDetailFragment.FragmentListener {
                override fun onCloseButtonClicked() {
                    pushDetailFragment?.let {
                        supportFragmentManager
                            .beginTransaction()
                            .remove(it)
                            .commitAllowingStateLoss()
                    }
                }
            },
        )

        if (pushDetailFragment != null) {
            // Posted behind the router's commands (Cicerone runs them from the main looper), so the
            // main root replaces the container first and the detail lies over it.
            Handler(Looper.getMainLooper()).post { supportFragmentManager.beginTransaction().apply {
                // Reusing the fragment already under PUSH_DETAIL_FRAGMENT avoids stacking a second
                // detail. The freshly built instance is then dropped and the field points at the
                // shown one, so the close button removes that instance.
                val existingFragment = supportFragmentManager.findFragmentByTag(PUSH_DETAIL_FRAGMENT)
                if (existingFragment == null) {
                    add(com.teltenia.mcs.ui_kit_deprecated.R.id.mainLayout, pushDetailFragment as Fragment, PUSH_DETAIL_FRAGMENT)
                } else {
                    (existingFragment as? PushDetailFragment)?.let { pushDetailFragment = it }
                    // A fragment found by tag but no longer added is attached again, this time
                    // without a tag.
                    if (!existingFragment.isAdded) {
                        add(com.teltenia.mcs.ui_kit_deprecated.R.id.mainLayout, existingFragment)
                    }
                }
            }.commitAllowingStateLoss() }
        } else {
            Log.e("MainActivity", "PushDetailFragment is null. Cannot add to FragmentManager.")
        }
    }

    /**
     * Жизненный цикл класса
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Called only for configuration changes the activity handles without recreation, so the
        // theme is reapplied for those in place.
        presenter.setTheme()
    }

    override fun onDestroy() {
        super.onDestroy()
        App.setMainActivityLaunched(false)
        // Stops the keyboard callbacks; keyboardListeners itself is not cleared.
        keyboardListenerUnregister?.unregister()
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        findViewById<FrameLayout>(R.id.progressBarLayout).setVisibleOrGone(isVisible)
    }

    /**
     * Экран-страж
     */

    fun setScreenForegroundVisibility(isVisible: Boolean) {
        // The null-safe call makes this a no-op if the layout has no such view.
        findViewById<CoordinatorLayout>(R.id.screenForegroundView)?.setVisibleOrGone(isVisible)
    }

    /**
     * Only one listener is held; a later call replaces the previous one.
     */
    fun setForegroundViewListener(foregroundViewListener: ForegroundViewListener) {
        this.foregroundViewListener = foregroundViewListener
    }

    interface ForegroundViewListener {
        fun onClicked()
    }

    /**
     * Initialized at construction despite appearing after its setter, so onCreate's click handler
     * sees null until setForegroundViewListener runs.
     */
    private var foregroundViewListener: ForegroundViewListener? = null

    /**
     * Returns null when screenForegroundView is absent; otherwise the snackbar is made from that
     * overlay view.
     */
    fun getAccentSnackbar(): BaseSnackbar? = findViewById<CoordinatorLayout>(R.id.screenForegroundView)?.let {
        BaseSnackbar.make(it)
    }

    companion object {

        /**
         * Keys shared by getIntent and providePresenter; renaming one side without the other
         * silently loses the value.
         */
        private const val PUSH_MESSAGE_DATA = "pushMessageData"
        /**
         * Tag used to find a detail fragment that is already shown, so it is reused rather than
         * added twice.
         */
        private const val PUSH_DETAIL_FRAGMENT = "PushDetailFragment"
        private const val NEED_TO_CHECK_UPDATE = "needToCheckUpdate"

        /**
         * The intent is built only when Cicerone calls createIntent, using the captured arguments.
         */
        fun getScreen(pushMessageData: PushMessageData? = null, needToCheckUpdate: Boolean = true): ActivityScreen {
            return object : ActivityScreen {
                override fun createIntent(context: Context): Intent {
                    return getIntent(context, pushMessageData, needToCheckUpdate)
                }
            }
        }

        fun getIntent(context: Context, pushMessageData: PushMessageData? = null, needToCheckUpdate: Boolean = true): Intent {
            // pushMessageData travels as a Parcelable extra, read back by getParcelableExtra in
            // providePresenter; a null value still adds the key.
            return Intent(context, MainActivity::class.java)
                .putExtra(PUSH_MESSAGE_DATA, pushMessageData)
                .putExtra(NEED_TO_CHECK_UPDATE, needToCheckUpdate)
        }
    }
}
