/*
 * Lets the user edit member-search criteria and submit them through FilterSearchMemberPresenter.
 * The presenter pushes stored criteria into the views through changeSearchCriteriaData, and
 * applyFilter reads the views back into applySearchCriteria. Location is either a distance from
 * the user (nearby mode) or a region picked in GeoRegionActivity. Partner roles come from
 * PropertyListActivity, and both pickers return through onActivityResult. geoId, regionNameTag and
 * the selected roles are held in fields because the views do not hold them, and the photo-filter
 * and variant-mode flags set by newInstance survive recreation through the saved-state bundle.
 */
package com.bratevan.net.ui.activities

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.mvp.presenters.FilterSearchMemberPresenter
import com.bratevan.net.mvp.views.FilterSearchMemberView
import com.bratevan.net.presentation.main.MainActivityFragmentBase
import com.bratevan.net.ui.views.ItemFilterView
import com.bratevan.net.ui.views.RangeSeekBar
import com.bratevan.net.ui.views.SwitcherView
import com.bratevan.net.utils.helpers.UnitsHelper
import belrevia.core.utils.domain.models.my_profile.Location
import belrevia.core.utils.helpers.DialogHelper
import belrevia.core.utils.permissions.requestLocationPermission as askLocationPermission
import belrevia.core.utils.permissions.isLocationPermissionGranted as hasLocationPermission
import belrevia.core.utils.presentation.common.CustomToolbarView
import belrevia.feature.search_criteria.api.SearchCriteriaData
import belrevia.feature.search_criteria.api.SearchCriteriaDataSource
import il.co.dateland.R
import org.parceler.Parcels

class FilterSearchMemberFragment : MainActivityFragmentBase(), FilterSearchMemberView {
	/**
	 * Age range: the min and max thumbs map to ageFrom and ageTo.
	 */
	private lateinit var rangeSeekBar: RangeSeekBar
	/**
	 * Single-thumb bar whose max value is the search distance; its labels are formatted in the
	 * user's distance units by setupSeekBarFormatter.
	 */
	private lateinit var seekBar: RangeSeekBar
	private lateinit var distanceLayout: LinearLayout
	private lateinit var locationSelectLayout: ItemFilterView
	private lateinit var photoFilterLayout: ItemFilterView
	private lateinit var educationSelectLayout: ItemFilterView
	private lateinit var noChildrenSelectLayout: ItemFilterView
	private lateinit var gayPartnersRoleLayout: ItemFilterView
	private lateinit var switcherView: SwitcherView
	private lateinit var confirmFilterButton: AppCompatButton

	lateinit var filterSearchMemberPresenter: FilterSearchMemberPresenter

	/**
	 * When true, setupListeners hides the with-photo row.
	 */
	private var withoutPhotoFilter: Boolean = false
	/**
	 * When true, setupListeners shows the nearby/region switcher and wires it.
	 */
	private var variantMode: Boolean = false
	private lateinit var progressDialog: ProgressDialog
	private lateinit var retryDialog: Dialog

	/**
	 * Region id sent with the criteria and handed to GeoRegionActivity; it is 0 until criteria or
	 * a picked location set it, and 0 when a picked location has no id.
	 */
	private var geoId: Int = 0
	private lateinit var toolbar: CustomToolbarView

	private lateinit var scrollView: android.widget.ScrollView
	private lateinit var contentLayout: ConstraintLayout

	/**
	 * Resolved from the application component when the fragment object is constructed, so the
	 * component must be ready by then.
	 */
	private val searchCriteriaDataSource: SearchCriteriaDataSource =
		BrateVanApplication.getInstance().getComponentsHolder().getComponent()
			.searchCriteriaFeatureApi()
			.dataSource

	/**
	 * Short region name, sent alongside the long name shown in locationSelectLayout.
	 */
	private var regionNameTag: String = ""

	// Gay partners role selection
	private var selectedRoles: Array<String> = arrayOf()
	/**
	 * Role titles joined with ", "; applyFilter splits on the same separator to rebuild the list.
	 */
	private var selectedRolesTitle: String = ""

	/**
	 * Called by the presenters binder to build the presenter.
	 */
	fun createPresenter() =
		FilterSearchMemberPresenter(
			searchCriteriaDataSource
		)

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.activity_filter_search_member, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		toolbar = view.findViewById(R.id.toolbar)
		scrollView = view.findViewById(R.id.scroll_view)
		contentLayout = view.findViewById(R.id.content_layout)
		rangeSeekBar = view.findViewById(R.id.range_seek_bar)
		seekBar = view.findViewById(R.id.seek_bar)
		distanceLayout = view.findViewById(R.id.distance_layout)
		locationSelectLayout = view.findViewById(R.id.location_select_layout)
		photoFilterLayout = view.findViewById(R.id.with_photo_layout)
		educationSelectLayout = view.findViewById(R.id.education_select_layout)
		noChildrenSelectLayout = view.findViewById(R.id.no_children_select_layout)
		gayPartnersRoleLayout = view.findViewById(R.id.gay_partners_role_layout)
		switcherView = view.findViewById(R.id.switcher_view)
		confirmFilterButton = view.findViewById(R.id.confirm_filter_button)

		// Every view field, toolbar included, is assigned before the base call, because
		// toolbarView returns the lateinit toolbar and would throw if read before assignment.
		super.onViewCreated(view, savedInstanceState)

		setupListeners()
		setupSeekBarFormatter()
		initDialogs()
		setupFilterToolbar()
		// Runs last because the presenter answers through changeSearchCriteriaData, which writes
		// into the views and relies on the formatter and listeners set above.
		filterSearchMemberPresenter.showCurrentCriteria()
	}

	/**
	 * newInstance does not put the flags into arguments, so this bundle is what restores them
	 * after recreation; onCreate reads them back.
	 */
	override fun onSaveInstanceState(outState: Bundle) {
		outState.putBoolean(KEY_WITHOUT_PHOTO_FILTER, withoutPhotoFilter)
		outState.putBoolean(KEY_VARIANT_MODE, variantMode)

		super.onSaveInstanceState(outState)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Request code 0 comes from startChangeRegions and 1 from the role picker; any non-zero
		// code is handled as a role result.
		if (requestCode == 0) {
			onGeoRegionActivityResult(resultCode, data)
		} else {
			onPropertyListActivityResult(resultCode, data)
		}
	}

	private fun onGeoRegionActivityResult(
		resultCode: Int,
		data: Intent?
	) {
		if (resultCode == Activity.RESULT_OK && data != null) {
			data.extras?.let { extras ->
				Parcels.unwrap<Location>(extras.getParcelable<Parcelable>("extra_location_params"))?.let {
					// The location arrives wrapped with Parceler under extra_location_params;
					// missing extras or a null unwrap result leave the current location unchanged.
					applyLocation(it)
				}
			}
		}
	}

	private fun onPropertyListActivityResult(
		resultCode: Int,
		data: Intent?
	) {
		if (resultCode == Activity.RESULT_OK && data != null) {
			// A missing values extra keeps the earlier roles; only a present array, even an empty
			// one, replaces them.
			val selectedValues = data.getStringArrayExtra("result_values")
			val selectedTitle = data.getStringExtra("result_title")

			// Handle selected roles
			selectedValues?.let {
				// An empty result clears the earlier roles.
				selectedRoles = it
			}
			
			// Handle selected title
			selectedTitle?.let {
				// A missing title keeps the current text; an empty title shows the not-chosen
				// label.
				selectedRolesTitle = it
				gayPartnersRoleLayout.setValue(if (it.isNotEmpty()) it else getString(R.string.not_chosen))
			}
		}
	}

	private fun setGayPartnersRoleListener() {
		gayPartnersRoleLayout.setOnClickListener {
			openGayPartnersRolePicker(it)
		}
	}

	private fun openGayPartnersRolePicker(view: View?) {
		// The current roles are passed as the selected ids of a multiple-choice picker, and
		// request code 1 routes its result to onPropertyListActivityResult.
		PropertyListActivity_
			.intent(this)
			.withPropertyId("gay_look_target")
			.withSelectedIds(ArrayList(selectedRoles.asList()))
			.withSelectType("multiple")
			.startForResult(1)
	}

	private fun requestLocationPermission() {
		// Does nothing when detached. The first callback picks the mode from the grant result; the
		// second re-reads the context at call time and falls back to region mode if the fragment
		// is detached or permission is still missing.
		context?.let { context ->
			askLocationPermission(context, { isGranted ->
				if (isGranted) showNearbyMode() else showRegionMode()
			}, {
				val currentContext = this.context
				if (currentContext != null && hasLocationPermission(currentContext)) {
					showNearbyMode()
				} else {
					showRegionMode()
				}
			})
		}
	}

	override fun hideProgress() {
		progressDialog.dismiss()
	}

	override fun showProgress() {
		progressDialog.show()
	}

	override fun startChangeRegions() {
		// Passes the current geoId with request code 0, so the result lands in
		// onGeoRegionActivityResult.
		GeoRegionActivity_
			.intent(this)
			.geoId(geoId)
			.startForResult(0)
	}

	override val toolbarView: CustomToolbarView
		get() = toolbar

	override fun finish() {
		getRouter()?.exit()
	}

	override fun changeSearchCriteriaData(searchCriteriaData: SearchCriteriaData) {
		val searchLocationType = searchCriteriaData.searchLocationType
		// Any other location type leaves the current mode and switcher state untouched.
		when (searchLocationType) {
			SearchCriteriaData.SearchLocationType.Nearby -> {
				showNearbyMode()
			}
			SearchCriteriaData.SearchLocationType.Region -> {
				showRegionMode()
			}
			else -> {}
		}

		locationSelectLayout.setValue(searchCriteriaData.lookGeoLocation)
		seekBar.setSelectedMaxValue(searchCriteriaData.distance)

		// Set gay partners roles from criteria
		val gLookTargetIds = searchCriteriaData.gLookTargetIds
		// Roles are shown only when the criteria carry at least one id; e.g. ids ["a","b"] with
		// titles ["X","Y"] give selectedRolesTitle "X, Y".
		if (!gLookTargetIds.isNullOrEmpty()) {
			selectedRoles = gLookTargetIds.toTypedArray()
			selectedRolesTitle = searchCriteriaData.gLookTargetTitles?.joinToString(", ") ?: ""
			
			// Show gay partners role field
			gayPartnersRoleLayout.setVisibility(View.VISIBLE)
			val displayText = if (selectedRolesTitle.isNotEmpty()) selectedRolesTitle else getString(R.string.not_chosen)
			gayPartnersRoleLayout.setValue(displayText)
			
			// No bottom divider, the roles field follows
			noChildrenSelectLayout.setTypeDividerBottom(ItemFilterView.TypeDivider.None)
		} else {
			// Hide gay partners role field
			gayPartnersRoleLayout.setVisibility(View.GONE)
			
			// Full bottom divider as the last item
			noChildrenSelectLayout.setTypeDividerBottom(ItemFilterView.TypeDivider.Full)
		}

		// A null withPhoto is shown as unchecked.
		photoFilterLayout.getSwitchCompat().isChecked = (
				searchCriteriaData.withPhoto ?: false
				)
		educationSelectLayout.getSwitchCompat().isChecked = searchCriteriaData.withEducation
		noChildrenSelectLayout.getSwitchCompat().isChecked = searchCriteriaData.withoutChildren
		rangeSeekBar.setSelectedMinValue(searchCriteriaData.ageFrom)
		rangeSeekBar.setSelectedMaxValue(searchCriteriaData.ageTo)

		// Stored so that a later startChangeRegions or applyFilter uses the region from these
		// criteria.
		geoId = searchCriteriaData.geoId

		regionNameTag = searchCriteriaData.lookGeoLocationShort
	}

	override fun showError(message: String) {
		// initDialogs builds the retry dialog with an empty title, so the message is set on each
		// show.
		retryDialog.setTitle(message)
		retryDialog.show()
	}

	override fun hideError() {
		retryDialog.dismiss()
	}

	override fun logout() {
		BrateVanApplication.logout()
	}

	fun initDialogs() {
		// Needs an attached context. Both dialogs must exist before showProgress, showError or
		// their hide counterparts run, because the fields are lateinit.
		progressDialog = DialogHelper.createProgressDialog(requireContext(), R.string.processing)
		retryDialog = DialogHelper.createConfirmDialog(
			requireContext(),
			"",
			R.string.common_cancel,
			R.string.retry,
			false,
			object : DialogHelper.CallbackAlertDialog {
				override fun onPositiveClick(dialog: DialogInterface) {
					// Retry re-reads the views, so edits made since the failure are sent too.
					applyFilter()
				}

				override fun onNegativeClick(dialog: DialogInterface) {
					filterSearchMemberPresenter.onRetryCancelled()
				}
			})
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		if (savedInstanceState != null) {
			// Replaces the values newInstance set only when restoring; both default to false.
			withoutPhotoFilter = savedInstanceState.getBoolean(KEY_WITHOUT_PHOTO_FILTER, false)
			variantMode = savedInstanceState.getBoolean(KEY_VARIANT_MODE, false)
		}
	}

	fun setupListeners() {
		if (withoutPhotoFilter) {
			photoFilterLayout.visibility = View.GONE
		}

		locationSelectLayout.setOnClickListener(::onLocationSelectClick)
		confirmFilterButton.setOnClickListener(::onConfirmFilterClick)
		// Outside variant mode the switcher stays hidden and unwired, yet applyFilter still reads
		// isSwitched for distanceMode.
		if (variantMode) {
			switcherView.visibility = View.VISIBLE
			// The start side selects region mode at once; the end side asks for location
			// permission first and selects nearby only when permission is available.
			switcherView.setOnSwitchListener(object : SwitcherView.OnSwitchListener {
				override fun onSwitchStart() {
					showRegionMode()
				}

				override fun onSwitchEnd() {
					requestLocationPermission()
				}
			})
		}

		// Setup gay partners role selection
		setGayPartnersRoleListener()
	}

	fun setupSeekBarFormatter() {
		seekBar.setFormatter { i -> formatSeekBarValue(i) }
	}

	private fun formatSeekBarValue(i: Int): String {
		val resources = this.resources
		// A null distance unit is passed to UnitsHelper as an empty string.
		val command = userCommand
		return UnitsHelper.getDistance(
			resources,
			command.getDistanceUnits() ?: "",
			i)
	}

	private fun onLocationSelectClick(v: View?) {
		filterSearchMemberPresenter.showFilters()
	}

	private fun onConfirmFilterClick(v: View?) {
		applyFilter()
	}

	private fun applyFilter() {
		val filterPresenter = filterSearchMemberPresenter
		// Switch states become integers, and both seek bars are read at submit time. Titles are
		// rebuilt by splitting on ", ", so "X, Y" gives ["X","Y"], and an empty title gives an
		// empty list rather than [""]. distanceMode inverts the switcher: nearby mode unswitches
		// it, so nearby sends true and region sends false.
		filterPresenter.applySearchCriteria(
			lookWithPhoto = if (photoFilterLayout.getSwitchCompat().isChecked) 1 else 0,
			lookEducation = if (educationSelectLayout.getSwitchCompat().isChecked) 2 else 0,
			lookNoChildren = if (noChildrenSelectLayout.getSwitchCompat().isChecked) 1 else 0,
			lookFromAge = rangeSeekBar.getSelectedMinValue(),
			lookToAge = rangeSeekBar.getSelectedMaxValue(),
			lookDistance = seekBar.getSelectedMaxValue(),
			geoId = geoId,
			lookGeoLocation = locationSelectLayout.getValue(),
			lookGeoLocationShort = regionNameTag,
			gayPartnersRoleIds = selectedRoles.toList(),
			gayPartnersRoleValue = if (selectedRolesTitle.isNotEmpty()) selectedRolesTitle.split(", ") else emptyList(),
			distanceMode = !switcherView.isSwitched()
		)
	}

	private fun showNearbyMode() {
		// Switcher state and visibility must stay paired with showRegionMode, since applyFilter
		// derives distanceMode from the switcher alone.
		switcherView.setSwitched(false)
		distanceLayout.visibility = View.VISIBLE
		locationSelectLayout.visibility = View.GONE
		// The photo row's top divider is Full in nearby mode and Short in region mode.
		photoFilterLayout.setTypeDividerTop(ItemFilterView.TypeDivider.Full)
	}

	private fun showRegionMode() {
		switcherView.setSwitched(true)
		distanceLayout.visibility = View.GONE
		locationSelectLayout.visibility = View.VISIBLE
		photoFilterLayout.setTypeDividerTop(ItemFilterView.TypeDivider.Short)
	}

	private fun applyLocation(location: Location) {
		// A missing geoId becomes 0, and null names become empty strings.
		geoId = location.geoId?.toInt() ?: 0
		locationSelectLayout.value = location.regionName.orEmpty()
		regionNameTag = location.regionNameTag.orEmpty()
	}

	private fun setupFilterToolbar() {
		// The format string is chosen by the user's own gender and filled with the phrase for the
		// gender being sought.
		val titleId = if (userCommand.isMale()) {
			R.string.filter_i_find_m
		} else {
			R.string.filter_i_find_f
		}
		val title = getString(
			titleId,
			getString(
				if (userCommand.isSeekingWoman()) {
					R.string.looking_for_a_woman
				} else {
					R.string.looking_for_a_man
				}
			)
		)
		configureToolbar(title, R.mipmap.close_white, null, null)

		// Closing from the toolbar exits through the router, the same as finish.
		toolbar.setNavigationOnClickListener(::onToolbarBackClick)
	}

	private fun onToolbarBackClick(v: View?) {
		getRouter()?.exit()
	}

	companion object {
		/**
		 * Saved-state keys for the two flags.
		 */
		const val KEY_WITHOUT_PHOTO_FILTER = "withoutPhotoFilter"
		const val KEY_VARIANT_MODE = "variantMode"

		fun newInstance(withoutPhotoFilter: Boolean, variantMode: Boolean): FilterSearchMemberFragment {
			// Sets the flags on the instance directly rather than through arguments.
			return FilterSearchMemberFragment().apply {
				this.withoutPhotoFilter = withoutPhotoFilter
				this.variantMode = variantMode
			}
		}
	}
}
