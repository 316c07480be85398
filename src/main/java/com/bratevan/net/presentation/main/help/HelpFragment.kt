/*
 * Builds the help screen. When the view is created it picks the repository, sets the two section
 * titles and wires the website and new-inquiry buttons. On every resume it sets the activity title
 * and reloads the inquiry history on an io thread, then draws it into a LinearLayout on the main
 * thread. Both collaborators can be set through their public vars; otherwise they are built from
 * the application's component on first use and kept. Subscriptions are cleared with the view, so
 * no result is drawn into a destroyed layout.
 */
package com.bratevan.net.presentation.main.help

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.data.common.urls.UrlsDataSourceImpl
import com.bratevan.net.data.main.help.HelpFeatureRepositoryImpl
import com.bratevan.net.data.main.help.newinquiry.InquiryApiService
import com.bratevan.net.data.main.help.newinquiry.InquiryDataSource
import com.bratevan.net.models.entities.main.help.inquiry.Inquiry
import com.bratevan.net.repositories.main.help.HelpFeatureRepository
import com.github.terrakok.cicerone.androidx.FragmentScreen
import il.co.dateland.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The help screen of the app's host (its drawer's help item): the questions and answers on the
 * website, a new inquiry to support, and the member's inquiries with support's answers, read
 * from the server each time the screen shows.
 */
class HelpFragment : Fragment() {

    /**
     * Read from the application singleton on each access.
     */
    private val appComponent get() = BrateVanApplication.getInstance().getComponentsHolder().getComponent()

    /** Given before the fragment is added, or taken from the app's graph. */
    var repository: HelpFeatureRepository? = null
    /**
     * Same rule as repository: a value set beforehand is used; otherwise one is built on the first
     * load and kept.
     */
    var inquiryDataSource: InquiryDataSource? = null

    /**
     * Holds the history loads. onDestroyView calls clear rather than dispose, so the same
     * container still accepts subscriptions made for a new view.
     */
    private val disposables = CompositeDisposable()

    /**
     * Assigned in onViewCreated; showHistory uses it only after checking that the view still
     * exists.
     */
    private lateinit var historyContainer: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_help, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stored back in the field, so later calls reuse the repository built here.
        val repository = repository ?: HelpFeatureRepositoryImpl(
            appComponent.provideMyProfileFeatureApi().myProfileDataSource,
            UrlsDataSourceImpl(appComponent.getContextHolder())
        ).also { repository = it }
        val texts = repository.getStringResources()
        view.findViewById<TextView>(R.id.go_to_website_title_text_view).setText(texts.qaTitleTextKey.resId)
        view.findViewById<TextView>(R.id.send_message_title_text_view).setText(texts.inquiryTitleTextKey.resId)
        view.findViewById<View>(R.id.go_to_website_button).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(repository.getHelpUrl())))
        }
        view.findViewById<View>(R.id.send_message_button).setOnClickListener {
            // The screen key and the class name the fragment factory instantiates are the same
            // string.
            appComponent.getRouter().navigateTo(FragmentScreen(NEW_INQUIRY) { factory ->
                factory.instantiate(requireContext().classLoader, NEW_INQUIRY)
            })
        }
        historyContainer = view.findViewById(R.id.inquiry_history_container)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setTitle(R.string.support_main_title)
        // Reloading on every resume brings in new answers after returning from the new-inquiry
        // form.
        loadHistory()
    }

    private fun loadHistory() {
        val dataSource = inquiryDataSource ?: InquiryDataSource(
            appComponent.getCoreNetworkApi().getRetrofit().create(InquiryApiService::class.java)
        ).also { inquiryDataSource = it }
        // Each resume adds one more subscription; they are all cleared together with the view.
        disposables.add(dataSource.getInquiryHistory()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            // A failed load leaves the list as it was.
            .subscribe { wrapper -> wrapper.data?.let { showHistory(it.inquiries) } })
    }

    private fun showHistory(inquiries: List<Inquiry>) {
        // A load can finish after the view is gone; this check keeps historyContainer and
        // requireContext from being used on a dead layout.
        if (view == null) return
        // Rows are rebuilt from scratch, so a reload does not duplicate them.
        historyContainer.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        for (inquiry in inquiries) {
            val item = inflater.inflate(R.layout.view_item_inquiry_history, historyContainer, false)
            item.findViewById<TextView>(R.id.inquiry_subject_text).text = inquiry.subject
            item.findViewById<TextView>(R.id.inquiry_message_text).text = inquiry.message
            val answer = item.findViewById<TextView>(R.id.inquiry_answer_text)
            // An empty answer shows the waiting-for-answer text instead of a blank line.
            answer.text = inquiry.answer.ifEmpty { getString(R.string.help_inquiry_waiting_for_answer) }
            historyContainer.addView(item)
        }
        // The history title is hidden for an empty list, so a member with no inquiries sees only
        // the two sections above it.
        view?.findViewById<View>(R.id.inquiry_history_title)?.visibility =
            if (inquiries.isEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * The new inquiry's form (presentation.main.help.inquiry.NewInquiryFragment), made by the
         * fragment factory from its name: the launcher names this screen, and builds without the
         * form's phone verification screens.
         */
        const val NEW_INQUIRY = "com.bratevan.net.presentation.main.help.inquiry.NewInquiryFragment"
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
