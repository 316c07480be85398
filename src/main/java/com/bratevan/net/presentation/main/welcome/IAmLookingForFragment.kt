/*
 * Collects the onboarding "looking for" answers: age range, location, look target, gay sex role
 * and gay look target. Each click opens a picker activity for result with its own request code.
 * onActivityResult then routes the returned selection into the view model shared with the hosting
 * welcome fragment. A chosen value appears on screen only through the lookingForUIData observer,
 * never by writing to the binding directly.
 */
package com.bratevan.net.presentation.main.welcome

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.databinding.FragmentMainWelcomeIAmLookingForBinding
import com.bratevan.net.ui.activities.GeoRegionActivity_
import com.bratevan.net.ui.activities.PropertyListActivity_
import il.co.dateland.R
import javax.inject.Inject

class IAmLookingForFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: MainWelcomeViewModelFactory

    // Shares the view model owned by the welcome fragment that hosts this step's nav host
    private val viewModel by viewModels<MainWelcomeViewModel>({
        // The direct parent is the NavHostFragment, so the grandparent owns the shared view model;
        // in the welcome activity the nav host has no parent and the activity owns it.
        requireParentFragment().parentFragment ?: requireActivity()
    }) {
        // The component is injected inside the factory producer, so viewModelFactory is filled in
        // the first time viewModel is read, which happens while the view is being created.
        BrateVanApplication.getComponentsManager().getMainWelcomeComponent()?.inject(this)
        viewModelFactory
    }

    lateinit var binding: FragmentMainWelcomeIAmLookingForBinding

    /**
     * Request codes match the pickers started below: 0 location, 1 look target, 2 gay sex role, 3
     * gay look target. A result other than RESULT_OK, such as a cancelled picker, leaves the view
     * model untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val bundle = data?.extras
        when (requestCode) {
            0 -> if (resultCode == RESULT_OK) {
                bundle?.let {
                    // A missing id key reads as 0 and a missing text as an empty string, and the
                    // location is still set with those values.
                    val id = it.getInt("extra_location_id")
                    val text = it.getString("extra_location_text", "")!!
                    viewModel.setLocation(id, text)
                }
            }
            1 -> if (resultCode == RESULT_OK
                && bundle != null
            ) {
                bundle.let {
                    // The values array must be present in a successful result; a missing key makes
                    // this throw.
                    val scrValues = it.getStringArray("result_values")!!
                    val text = it.getString("result_title", "")!!
                    // An empty selection is ignored, so the earlier look target stays in place
                    // instead of being cleared.
                    if (scrValues.isNotEmpty()) {
                        viewModel.setLookTarget(scrValues.toList(), text)
                    }
                }
            }
            2 -> if (resultCode == RESULT_OK
                && bundle != null
            ) {
                bundle.let {
                    // Same handling as request 1, but the values feed the sex role.
                    val scrValues = it.getStringArray("result_values")!!
                    val text = it.getString("result_title", "")!!
                    if (scrValues.isNotEmpty()) {
                        viewModel.setGaySexRole(scrValues.toList(), text)
                    }
                }
            }
            3 ->{
                if (resultCode == RESULT_OK
                    && bundle != null
                ) {
                    bundle.let {
                        val scrValues = it.getStringArray("result_values")!!
                        val text = it.getString("result_title", "")!!
                        if (scrValues.isNotEmpty()) {
                            viewModel.setGayLookTarget(scrValues.toList(), text)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = DataBindingUtil.inflate<FragmentMainWelcomeIAmLookingForBinding>(
            inflater,
            R.layout.fragment_main_welcome_i_am_looking_for,
            container,
            false
        ).apply {
            // The first callback argument is ignored; only the from and to bounds reach the view
            // model.
            setAgeRangeListener { _, from, to ->
                viewModel.setAgeRange(from, to)
            }
            setLocationClickListener {
                openGeoRegionPicker()
            }
            setLookTargetClickListener {
                openLookTargetList()
            }
            setGaySexRoleClickListener {
                openGaySexRoleList()
            }
            setGayLookTargetClickListener {
                openGayLookTargetList()
            }
            // isMale is read once, at creation, and this fragment does not set it again.
            setIsMale(viewModel.isMale())
        }

        binding = view
        // Runs after binding is assigned, because the observer writes into it.
        observeData()

        return binding.root
    }

    private fun openGayLookTargetList() {
        // Multiple-selection mode; the chosen values come back as a string array plus a title
        // under request code 3.
        PropertyListActivity_
            .intent(this)
            .withPropertyId("gay_look_target")
            .withSelectType("multiple")
            .startForResult(3)
    }

    /**
     * Single choice: the list picks one role (the picker has no close-on-select option).
     */
    private fun openGaySexRoleList() {
        PropertyListActivity_
            .intent(this)
            .withPropertyId("gay_sex_role")
            .withSelectType("single")
            .startForResult(2)
    }

    private fun openGeoRegionPicker() {
        GeoRegionActivity_
            .intent(this)
            .startForResult(0)
    }

    private fun openLookTargetList() {
        PropertyListActivity_
            .intent(this)
            .withPropertyId("look_target")
            .withSelectType("multiple")
            .startForResult(1)
    }

    private fun observeData() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed and a recreated
        // view registers a fresh observer.
        viewModel.lookingForUIData().observe(viewLifecycleOwner) {
            binding.setUiData(it)
        }
    }

    companion object
}
