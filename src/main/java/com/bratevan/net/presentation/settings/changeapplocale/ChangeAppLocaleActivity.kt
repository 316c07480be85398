/*
 * Shows the language picker screen. onCreate finds the views, sets up the toolbar and creates the
 * checkbox adapter. The presenter, built by createPresenter after injection, pushes the available
 * locales through onGetAvailableLocales, which fills the adapter and attaches it to the list.
 * Tapping a row marks it selected and asks the presenter to save that locale, and onSetAppLocale
 * then closes the screen. The adapter field must be set in onCreate before onGetAvailableLocales
 * runs, or the lateinit read throws.
 */
package com.bratevan.net.presentation.settings.changeapplocale

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.adapters.SettingsCheckboxListAdapter
import com.bratevan.net.adapters.SettingsCheckboxListAdapter_
import com.bratevan.net.business.settings.changeapplocale.ChangeAppLocaleInteractor

import belrevia.core.utils.SchedulersProvider
import belrevia.core.utils.presentation.adapters.ViewHolderWrapperBase
import belrevia.core.utils.presentation.common.moxybase.MvpAppCompatActivity
import com.bratevan.net.utils.recyclerview.StartEndFullDividerItemDecoration
import com.bratevan.net.mvp.models.setting.BlockSetting
import com.bratevan.net.mvp.models.setting.Setting

import il.co.dateland.R

import javax.inject.Inject

class ChangeAppLocaleActivity : MvpAppCompatActivity(), ChangeAppLocaleView {
    lateinit var settingsCheckboxListAdapter: SettingsCheckboxListAdapter
    @Inject lateinit var changeAppLocaleInteractor: ChangeAppLocaleInteractor
    @Inject lateinit var schedulersProvider: SchedulersProvider
    @InjectPresenter
    lateinit var changeAppPresenter: ChangeAppLocalePresenter
    lateinit var toolbar: Toolbar
    lateinit var titleTextView: AppCompatTextView
    lateinit var recyclerView: RecyclerView

    @ProvidePresenter
    fun createPresenter(): ChangeAppLocalePresenter {
        // Injection fills changeAppLocaleInteractor and schedulersProvider. If the component is
        // null, the safe call skips injection, and reading those lateinit fields on the next line
        // throws UninitializedPropertyAccessException.
        BrateVanApplication.getComponentsManager().getChangeAppLocaleComponent()?.inject(this)
        return ChangeAppLocalePresenter(changeAppLocaleInteractor, schedulersProvider)
    }

    override fun onSetAppLocale() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_app_locale)
        toolbar = findViewById(R.id.toolbar)
        titleTextView = findViewById(R.id.title_text_view)
        recyclerView = findViewById(R.id.recycler_view)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(this)

        // Toolbar setup is nested here, so onCreate reaches it only through setupRecyclerView.
        setupToolbar()

        settingsCheckboxListAdapter = SettingsCheckboxListAdapter_.getInstance_(this)
        recyclerView.layoutManager = layoutManager
        // The adapter is not attached here; the list stays empty until onGetAvailableLocales sets
        // it.
        recyclerView.addItemDecoration(StartEndFullDividerItemDecoration(this))
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        setTitle(R.string.setting_button_select_language)
    }

    override fun onGetAvailableLocales(setting: Setting) {
        settingsCheckboxListAdapter.setItems(setting.blockSettings)
        settingsCheckboxListAdapter.setClickListener(object : ViewHolderWrapperBase.ClickListener {
            override fun onItemLongClick(position: Int, v: View): Boolean {
                return false
            }

            override fun onItemClick(position: Int, v: View) {
                // The cast assumes every item of setting.blockSettings is a BlockSetting, and its
                // name is the string saved as the locale.
                val item = settingsCheckboxListAdapter.getItem(position) as BlockSetting
                // Selecting first updates the checkbox on screen; saveLocale then leads to
                // onSetAppLocale, which finishes the activity.
                settingsCheckboxListAdapter.selectItem(position)
                changeAppPresenter.saveLocale(item.name)
            }
        })
        recyclerView.adapter = settingsCheckboxListAdapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's up arrow behaves like the back button instead of opening a parent screen.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
