/*
 * Shows the search filter screen. It injects dependencies, gets SearchFilterViewModel through the
 * injected factory, binds it to the activity layout and observes LiveData from it. The title
 * stream sets up the toolbar. Each of five group streams is pushed into its own ExpandableLayout
 * through setGroup, which rebuilds that section on every emission.
 */
package com.bratevan.net.presentation.searchfilter

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bratevan.net.R
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.business.searchfilter.SearchFilterInteractor
import com.bratevan.net.databinding.ActivitySearchFilterBinding
import com.bratevan.net.models.ui.searchfilter.SearchFilterGroupItemUi
import com.bratevan.net.presentation.common.SchedulersProvider
import com.bratevan.net.presentation.common.ViewModelBaseActivity
import com.bratevan.net.ui.activities.FilterSearchMemberActivity

import javax.inject.Inject

class SearchFilterActivity : ViewModelBaseActivity<SearchFilterViewModel>() {

    private val LOG_TAG = FilterSearchMemberActivity::class.java.simpleName

    val EXT_PARAMS_MODE = "mode"

    val MODE_DISTANCE = 1
    var MODE_LOCATION: Int = 0
        private set

    private var retryDialog: Dialog? = null
    private var progressDialog: ProgressDialog? = null

    private var geoId: Int = 0
    private var shortRegionName: String? = null
    private var mode: Int = 0
    var GEO_REGION_REQUEST_CODE: Int = 0
        private set

    lateinit var searchFilterInteractor: SearchFilterInteractor
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var searchFilterViewModelFactory: SearchFilterViewModelFactory
    lateinit var searchFilterViewModel: SearchFilterViewModel

    private lateinit var binding: ActivitySearchFilterBinding

    override fun getViewModel(): SearchFilterViewModel {
        return searchFilterViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The factory is only set by inject, so this must run before the ViewModelProvider call;
        // if the component is null, inject is skipped and reading the lateinit factory throws.
        val searchFilterComponent = BrateVanApplication_.getComponentsManager().getSearchFilterComponent()
        searchFilterComponent?.inject(this)
        super.onCreate(savedInstanceState)


        // ViewModelProvider keeps the same view model for this activity across configuration
        // changes, using the factory only when it first creates it.
        searchFilterViewModel = ViewModelProvider(this, searchFilterViewModelFactory).get(SearchFilterViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_filter)
        // Assigning viewModel lets the layout's binding expressions read from it.
        binding.viewModel = searchFilterViewModel

        // Observers are tied to this activity's lifecycle: they get values only while it is
        // started and are removed when it is destroyed.
        searchFilterViewModel.title().observe(this, Observer<String> { suitableTitle ->
            setupToolbar(suitableTitle)
        })

        // Each emission calls setGroup, which clears and re-inflates that section's rows.
        searchFilterViewModel.personalDataGroup.observe(this, Observer<SearchFilterGroupItemUi> {
            findViewById<ExpandableLayout>(R.id.personalDataExpandable).setGroup(it)
        })
        searchFilterViewModel.appearanceGroup.observe(this, Observer<SearchFilterGroupItemUi> {
            findViewById<ExpandableLayout>(R.id.appearanceExpandable).setGroup(it)
        })
        searchFilterViewModel.habitsGroup.observe(this, Observer<SearchFilterGroupItemUi> {
            findViewById<ExpandableLayout>(R.id.habitsExpandable).setGroup(it)
        })
        searchFilterViewModel.countryAndReligionGroup.observe(this, Observer<SearchFilterGroupItemUi> {
            findViewById<ExpandableLayout>(R.id.countryAndReligionExpandable).setGroup(it)
        })
        searchFilterViewModel.additionallyDataGroup.observe(this, Observer<SearchFilterGroupItemUi> {
            findViewById<ExpandableLayout>(R.id.additionalDataExpandable).setGroup(it)
        })
    }

    /**
     * Installs the layout's toolbar as the action bar, shows the close icon as the up button when
     * an action bar exists, and sets the activity title to the given string.
     */
    fun setupToolbar(suitableTitle: String) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        if (supportActionBar != null) {
            supportActionBar!!.setHomeAsUpIndicator(R.mipmap.close_white)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        setTitle(suitableTitle)
    }

    private fun subscribeUi(adapter: SearchFilterExpandableListAdapter, binding: ActivitySearchFilterBinding) {}
}
