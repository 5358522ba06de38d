/*
 * Binds a user to a menu-button view built in code. The full name goes on top, and the email goes
 * underneath only for HazardUser instances. create configures the view's divider and padding
 * before the holder wraps it.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.BitrixUser
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardUser
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.RedesignMenuButtonView
import kotlin.math.roundToInt

/**
 * Вью холдер для отображения ответственного пользователя
 */
class HazardResponsibleUserViewHolder(
    private val button: RedesignMenuButtonView
) : RecyclerView.ViewHolder(button.rootView) {


    fun onBind(hazardUser: BitrixUser) {
        button.textTop = hazardUser.fullName.checkFieldForNull("-")
        val isHazardUser = hazardUser is HazardUser
        // Visibility is set on every bind. A recycled holder that earlier showed a HazardUser
        // email hides that line for a plain BitrixUser, even though textBottom keeps its old text.
        button.isVisibleTextBottom = isHazardUser
        if (isHazardUser) {
            button.textBottom = (hazardUser as HazardUser).email.checkFieldForNull("-")
        }
    }

    companion object {
        fun create(parent: ViewGroup): HazardResponsibleUserViewHolder {
            val cardView = RedesignMenuButtonView(parent.context).apply {
                isVisibleDivider = false
                // Vertical padding uses paddingXS and horizontal padding uses paddingMD, each
                // rounded from a float dimension to whole pixels.
                resources.getDimension(R.dimen.paddingXS).roundToInt().let {
                    val horizontalPadding = resources.getDimension(R.dimen.paddingMD).roundToInt()
                    setPadding(
                        horizontalPadding,
                        it,
                        horizontalPadding,
                        it
                    )
                }
            }
            return HazardResponsibleUserViewHolder(cardView)
        }
    }
}
