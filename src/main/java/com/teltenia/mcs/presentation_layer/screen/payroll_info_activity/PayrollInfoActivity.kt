/*
 * Opens the payroll info screen in its own activity. getScreen puts a date, given as a Long, into
 * the launch intent. The presenter reads that date back and shows the payroll fragment for it in
 * the fragment container.
 */
package com.teltenia.mcs.presentation_layer.screen.payroll_info_activity

import android.content.Intent
import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseActivity

class PayrollInfoActivity : BaseActivity() {

    companion object {

        private const val DATE = "date"

        fun getScreen(date: Long): ActivityScreen {
            return ActivityScreen { context ->
                Intent(
                    context,
                    PayrollInfoActivity::class.java
                ).apply { putExtra(DATE, date) }
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: PayrollInfoActivityPresenter

    /**
     * Reads the date the activity was started with; an intent without the extra gives 0.
     */
    @ProvidePresenter
    fun providePresenter() = PayrollInfoActivityPresenter(intent.getLongExtra(DATE,0L))


    override fun getFragmentContainerId() = R.id.fragmentsContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payroll_info)
    }
}
