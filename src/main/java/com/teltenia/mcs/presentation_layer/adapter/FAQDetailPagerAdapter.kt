/*
 * Backs a ViewPager2 with one FaqDetailContentFragment per FAQModel. Each page gets a numbered
 * question title and its answer.
 */
package com.teltenia.mcs.presentation_layer.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.teltenia.mcs.data_layer.model.FAQModel
import com.teltenia.mcs.presentation_layer.screen.faq.faq_detail_content.FaqDetailContentFragment

class FAQDetailPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val dataArray: List<FAQModel>
)
    : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        // The title joins the number and the question, e.g. number 3 and question "How to log in?"
        // become "3. How to log in?".
        return FaqDetailContentFragment.newInstance(
            "${dataArray[position].number}. ${dataArray[position].question}",
            dataArray[position].answer
        )
    }

    override fun getItemCount(): Int {
        return dataArray.size
    }
}
