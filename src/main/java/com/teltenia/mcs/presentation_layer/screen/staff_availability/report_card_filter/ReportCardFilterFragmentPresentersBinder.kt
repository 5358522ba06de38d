/*
 * Links the fragment's presenter property to Moxy. getPresenterFields describes one field, tagged
 * "presenter" and with no presenter id. Its providePresenter asks the fragment to build the
 * instance, and its bind stores that instance in the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.report_card_filter

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

public class `ReportCardFilterFragment$$PresentersBinder` :
    PresenterBinder<ReportCardFilterFragment>() {
    public override fun getPresenterFields():
            MutableList<PresenterField<ReportCardFilterFragment>> {
        // The list holds one entry because the fragment has one @InjectPresenter field.
        return with(mutableListOf<PresenterField<ReportCardFilterFragment>>()) {
            add(presenterBinder())
            return this
        }
    }

    public inner class presenterBinder :
        PresenterField<ReportCardFilterFragment>(
        "presenter",
        null,
        ReportCardFilterPresenter::class.java) {
        public override fun bind(target: ReportCardFilterFragment, presenter: MvpPresenter<*>): Unit
        {
            // The cast throws ClassCastException if the presenter is of any other type.
            target.presenter = presenter as ReportCardFilterPresenter
        }

        public override fun providePresenter(delegated: ReportCardFilterFragment):
                MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
