package com.teltenia.mcs.hr

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.plateBehind
import com.teltenia.mcs.topInWindow
import com.teltenia.mcs.touch
import com.teltenia.mcs.shell.assertBeside
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.data_layer.model.transition.TransitionModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.employees.select_employees_user_department.SelectEmployeesUserDepartmentFragment
import com.teltenia.mcs.presentation_layer.screen.main.MainActivity
import standin.Server

/**
 * The HR area's way in: signed in through the stand-in, the PIN made, the main screen up; then a service tile's
 * deeplink key handed to the front screen's presenter, as the services tab does.
 */
class HrPath(val path: StartPath = StartPath()) {

    fun main(): MainActivity {
        path.signIn()
        val main = path.createPin("1234")
        path.waitUntil("the tabs") { path.texts().contains("Профиль") }
        return main
    }

    /** How well [button]'s hint, shown while it is blank, stands out from the plate behind it (4.5 reads well). */
    fun hintContrast(button: TextView): Double = ColorUtils.calculateContrast(
        button.currentHintTextColor, ColorUtils.compositeColors(plateBehind(button), Color.WHITE))

    /** All fragments shown, nested ones included, deepest last. */
    fun shown(fm: FragmentManager = (path.activity as FragmentActivity).supportFragmentManager): List<Fragment> =
        fm.fragments.filter { it.isAdded && it.view != null && it.isVisible }
            .flatMap { listOf(it) + shown(it.childFragmentManager) }

    fun <T : Fragment> await(type: Class<T>, seconds: Long = 30): T {
        path.waitUntil("${type.simpleName} shown", seconds) { shown().any { type.isInstance(it) } }
        return type.cast(shown().last { type.isInstance(it) })
    }

    /** The service tile's deeplink key, as its click hands it on. */
    fun openService(screen: DeepLinkScreen) {
        val presenter = shown().reversed().firstNotNullOf { presenterOf(it) }
        presenter.handleTransition(TransitionModel.DeepLink(screen))
    }

    fun presenterOf(fragment: Any): BaseFragmentPresenter<*>? {
        var c: Class<*>? = fragment.javaClass
        while (c != null) {
            for (f in c.declaredFields) if (BaseFragmentPresenter::class.java.isAssignableFrom(f.type)) {
                f.isAccessible = true
                (f.get(fragment) as? BaseFragmentPresenter<*>)?.let { return it }
            }
            c = c.superclass
        }
        return null
    }

    /** A field of [owner] by name, private ones too. */
    fun field(owner: Any, name: String): Any? {
        var c: Class<*>? = owner.javaClass
        while (c != null) {
            c.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(owner) }
            c = c.superclass
        }
        error("no field $name in ${owner.javaClass.simpleName}")
    }

    /** Waits for [text] on the whole window. */
    fun awaitText(text: String, seconds: Long = 30) =
        path.waitUntil("\"$text\"", seconds) { path.texts().any { it.contains(text) } }

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** Each value of [root] (its id) has its title (a string) as the nearest worded text above it. */
    fun assertTitled(root: View, vararg values: Pair<Int, Int>) {
        val words = views(root).filter { it is TextView && it.isShown && it.text.isNotBlank() }
        values.forEach { (id, title) ->
            val top = topInWindow(root.findViewById(id))
            val above = words.filter { topInWindow(it) < top }.maxByOrNull { topInWindow(it) } as TextView?
            assertEquals("above ${root.resources.getResourceEntryName(id)}", path.app.getString(title), above?.text.toString())
        }
    }

    /** Waits for [text] shown in [fragment], then clicks it (or its clickable parent), as StartPath.tap on one screen. */
    fun tapIn(fragment: Fragment, text: String) {
        var view: View? = null
        path.waitUntil("\"$text\" in ${fragment.javaClass.simpleName}") {
            view = views(fragment.requireView()).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
            view != null
        }
        while (view != null && !view!!.isClickable) view = view!!.parent as? View
        view!!.performClick()
    }

    fun clickIn(fragment: Fragment, id: Int) {
        val v = fragment.requireView().findViewById<View>(id)
        checkNotNull(v) { "no view ${fragment.resources.getResourceEntryName(id)} in ${fragment.javaClass.simpleName}" }
        v.performClick()
    }

    /**
     * The shared employee picker the form opened: [name] searched as a user types it, then the radio button of the
     * employee found, beside the name, touched.
     */
    fun pickEmployee(name: String) {
        val picker = await(SelectEmployeesUserDepartmentFragment::class.java)
        picker.presenter.onSearchStringChanged(name)
        var row: View? = null
        var radio: View? = null
        path.waitUntil("$name in the picker") {
            row = views(picker.requireView()).firstOrNull { it is TextView && it.isShown && it.text.startsWith(name) }
            var item = row
            while (item != null && item.parent !is RecyclerView) item = item.parent as? View
            radio = item?.let { views(it).firstOrNull { v -> v is RadioButton } }
            radio != null
        }
        assertBeside(radio!!, row as TextView)
        touch(radio!!)
    }

    /** One planned vacation of mine, already agreed, that I may reschedule (B_POSTPONE), some weeks ahead. */
    fun storePlannedVacation(server: Server) {
        val from = System.currentTimeMillis() / 86400000L * 86400000L + 60 * 86400000L
        server.store().put("app.company.example", "/api/v2/mobile/employees/vacations/list", JsonParser.parseString(
            """[{"id": "vp1", "code": "vp1", "number": "О-2", "userCode": "4512",
               "user": {"userCode": "4512", "rights": ["B_POSTPONE"]},
               "kind": {"code": "scheduled", "name": "По графику"}, "status": {"id": "2", "code": "accepted", "name": "Согласовано", "type": "vacation"},
               "dateCreate": 1796104800000, "dateFrom": $from, "dateTo": ${from + 13 * 86400000L}, "days": 14, "isMaterialHelp": false, "isDelayPay": false, "isDeleted": false}]"""
        ))
    }

    /** One vacation request awaiting approval, kept by the stand-in; [user] its employee with the rights I have on it. */
    fun storeVacationRequest(server: Server, user: String = "null") = server.store().put("app.company.example", "/api/v2/mobile/employees/vacations/list", JsonParser.parseString(
        """[{"id": "vr1", "code": "vr1", "number": "О-1", "user": $user,
           "kind": {"code": "main", "name": "Основной"}, "status": {"id": "1", "code": "processing", "name": "На согласовании", "type": "vacation"},
           "dateCreate": 1796104800000, "dateFrom": 1782864000000, "dateTo": 1784073600000, "days": 14, "isMaterialHelp": false, "isDelayPay": false, "isDeleted": false}]"""
    ))
}
