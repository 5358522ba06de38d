/*
 * Cicerone navigator that turns router commands into fragment transactions in containerId or into
 * activity starts. Before each batch, applyCommands flushes pending transactions and rebuilds
 * localStackCopy from the FragmentManager back-stack names. Each handler then changes the manager
 * and mirrors the change in localStackCopy. Later Back, Replace and BackTo commands in the same
 * batch therefore decide against the copy, not against transactions that have not run yet. When
 * Back finds the copy empty, it finishes the activity.
 */
package com.teltenia.mcs.presentation_layer.routing

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R

import java.util.LinkedList

/**
 * Навигатор, призванный распределять Command дочерним Fragment&Action
 */
open class AppNavigator constructor(
        private val activity: FragmentActivity,
        private val fragmentManager: FragmentManager,
        private val containerId: Int,
        private var localStackCopy: LinkedList<String> = LinkedList()
) : Navigator {

    /**
     * Uses the activity's support fragment manager and starts with an empty local stack.
     */
    constructor(activity: FragmentActivity, containerId: Int) : this(
            activity,
            activity.supportFragmentManager,
            containerId
    )

    /**
     * Выгружает Command.
     * Обработчик входящих команд.
     * Навигатор слушает очередь выполнения Command
     */
    override fun applyCommands(commands: Array<out Command>) {
        // Runs earlier commits first, so the back stack read next includes them.
        fragmentManager.executePendingTransactions()

        //copy stack before apply commands
        copyStackToLocal()

        // Commands run in order; any command type that applyCommand does not match is ignored.
        for (command in commands) applyCommand(command)
    }

    /**
     * Добавляет фрагмент поверх текущего,
     * скрывая последний фрагмент, и кладёт его в стек
     */
    private fun fragmentForwardWithHide(command: ForwardWithHide): Boolean? {
        // A null screen does nothing, and a screen that is not a FragmentScreen fails the cast.
        val screen = command.screen as FragmentScreen?
        return screen?.let {
            // Adds the new fragment above the existing ones instead of replacing them, and hides
            // the last fragment the manager lists before this commit. last() throws if the manager
            // holds no fragments. Popping the entry named screenKey reverses the add and hide,
            // which shows the hidden fragment again.
            createFragment(it)?.let { fr ->
                fragmentManager
                        .beginTransaction()
                        .apply {
                            //Set up fragments animation
                            setupFragmentTransaction(
                                    command,
                                    this
                            )
                        }
                        .add(containerId, fr)
                        .show(fr)
                        .hide(fragmentManager.fragments.last())
                        .addToBackStack(screen.screenKey)
                        .commit()

                // Records the push, so Back or BackTo later in the same batch see it.
                localStackCopy.add(screen.screenKey)
            }
        }
    }

    /**
     * Копирует back stack fragmentManager в локальную копию
     */
    private fun copyStackToLocal() {
        // Replaces the copy instead of clearing it; keys stay in back-stack order, oldest first.
        localStackCopy = LinkedList()
        for (i in 0 until fragmentManager.backStackEntryCount)
            localStackCopy.add(fragmentManager.getBackStackEntryAt(i).name)
    }

    /**
     * Метод определения Command
     */
    private fun applyCommand(command: Command) {
        when (command) {
            is Forward -> forward(command)
            is Replace -> replace(command)
            is BackTo -> backTo(command)
            is Back -> fragmentBack()
            is ForwardWithHide -> fragmentForwardWithHide(command)
        }
    }

    /**
     * Определяет, открыть ACTIVITY или FRAGMENT
     */
    private fun forward(command: Forward) {
        val screen = command.screen
        when (screen) {
            is ActivityScreen -> activityForward(screen)
            is FragmentScreen -> fragmentForward(screen)
            else -> {
                // Only activity screens and fragment screens are handled.
                throw IllegalArgumentException("Unknown screen type: ${screen::class.java.name}")
            }
        }
    }

    private fun replace(command: Replace) {
        val screen = command.screen
        when (screen) {
            is ActivityScreen -> activityReplace(screen)
            is FragmentScreen -> fragmentReplace(screen)
            else -> {
                throw IllegalArgumentException("Unknown screen type: ${screen::class.java.name}")
            }
        }
    }

    /**
     * Запускает Activity экрана
     */
    private fun activityForward(screen: ActivityScreen) {
        // The options are always null, so the activity starts without extra options.
        checkAndStartActivity(
                screen.createIntent(activity),
                createStartActivityOptions()
        )
    }

    /**
     * Меняем фрагмент на другой
     */
    private fun fragmentForward(screen: FragmentScreen) {
        val fragment = createFragment(screen)
        // Replaces the container content and adds an entry named screenKey, so Back returns to the
        // previous fragment.
        fragmentManager
                .beginTransaction()
                .apply {
                    //Set up fragments animation
                    setupFragmentTransaction(Forward(screen), this)
                }
                .replace(containerId, fragment)
                .addToBackStack(screen.screenKey)
                .commit()

        localStackCopy.add(screen.screenKey)
    }

    private fun fragmentBack() {
        // An empty copy means no fragment entry is left to pop, so Back closes the activity
        // instead.
        if (localStackCopy.size > 0) {
            // popBackStack is asynchronous; removing the key right away keeps the copy in step for
            // the rest of the batch.
            fragmentManager.popBackStack()
            localStackCopy.removeLast()
        } else {
            activityBack()
        }
    }

    private fun activityBack() {
        activity.finish()
    }

    private fun activityReplace(screen: ActivityScreen) {
        checkAndStartActivity(
                screen.createIntent(activity),
                createStartActivityOptions()
        )
        // Finishing this activity puts the new one in its place. It finishes even when no activity
        // resolved the intent.
        activity.finish()
    }

    private fun fragmentReplace(screen: FragmentScreen) {
        val fragment = createFragment(screen)

        // With entries present, Replace pops the top entry and pushes the new screen, so the depth
        // stays the same: [A, B] becomes [A, C].
        if (localStackCopy.size > 0) {
            fragmentManager.popBackStack()
            localStackCopy.removeLast()
            fragmentManager
                    .beginTransaction()
                    .apply {
                        //Set up fragments animation
                        setupFragmentTransaction(
                                Replace(screen),
                                this
                        )
                    }
                    .replace(containerId, fragment)
                    .addToBackStack(screen.screenKey)
                    .commit()

            localStackCopy.add(screen.screenKey)
        } else {
            // With nothing stacked, the content is swapped without a back-stack entry, so a later
            // Back finishes the activity.
            fragmentManager
                    .beginTransaction()
                    .apply {
                        //Set up fragments animation
                        setupFragmentTransaction(
                                Replace(screen),
                                this
                        )
                    }
                    .replace(containerId, fragment)
                    .commit()
        }
    }

    private fun backTo(command: BackTo) {
        val screen = command.screen
        if (screen != null) {
            val key = screen.screenKey
            // indexOf takes the first matching key. For copy [A, B, C] and key A, index is 0 and
            // size is 3, so the loop removes two keys and leaves [A]. popBackStack(key, 0) then
            // pops down to A's entry and keeps it.
            val index = localStackCopy.indexOf(key)
            if (index != -1) {
                val size = localStackCopy.size - index
                for (i in 1 until size) {
                    localStackCopy.removeLast()
                }
                fragmentManager.popBackStack(key, 0)
            } else {
                // An unknown key falls back to returning to the root.
                backToUnexisting()
            }
        } else {
            // A null screen means going back to the root.
            backToRoot()
        }
    }

    private fun backToRoot() {
        // Passing a null name with INCLUSIVE pops every back-stack entry, and the copy is emptied
        // to match.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        localStackCopy.clear()
    }

    /**
     * Установка анимации при смене фрагментов
     *
     * @param command - переданный action
     * @param fragmentTransaction - fragment
     */
    private fun setupFragmentTransaction(
            command: Command,
            fragmentTransaction: FragmentTransaction
    ) {
        // Only forward moves set animations, given in order as enter, exit, pop-enter and
        // pop-exit. Replace and Back use the defaults.
        if (command is Forward || command is ForwardWithHide) {
            fragmentTransaction.setCustomAnimations(
                    R.anim.screen_slide_in_left,
                    R.anim.screen_slide_out_left,
                    R.anim.screen_slide_out_right,
                    R.anim.screen_slide_in_right
            )
        }
    }

    private fun createStartActivityOptions(): Bundle? = null

    /**
     * Does nothing, so an intent that no activity can handle is dropped silently.
     */
    private fun unexistingActivity() {}

    /**
     * Проверка и запуск Intent в Activity,
     * если activity не найдена, вызывается unexistingActivity
     */
    private fun checkAndStartActivity(activityIntent: Intent, options: Bundle?) {
        // Check if we can start activity
        if (activityIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(activityIntent, options)
        } else {
            unexistingActivity()
        }
    }

    /**
     * Creates the fragment through the manager's FragmentFactory, the same factory the manager
     * uses when it recreates fragments.
     */
    private fun createFragment(screen: FragmentScreen): Fragment {
        val fragmentFactory = fragmentManager.fragmentFactory
        return screen.createFragment(fragmentFactory)
    }

    /**
     * Same result as going back to the root.
     */
    private fun backToUnexisting() {
        backToRoot()
    }
}
