/*
 * Shows the welcome page where the user sets where they live. A tap opens the region picker
 * activity for a result, and the picked location is passed to the shared MainWelcomeViewModel.
 * That view model's where-I-live LiveData then refills the data binding. The view model comes from
 * a factory that the welcome component injects when the view model is first accessed, and both the
 * binding flag and the picker title follow the user's gender as the view model reports it.
 */
package com.bratevan.net.presentation.main.welcome

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.databinding.FragmentMainWelcomeWhereILiveBinding
import com.bratevan.net.ui.activities.GeoRegionActivity_
import il.co.dateland.R
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class WhereILiveFragment : Fragment() {

	/**
	 * The view model is scoped to the grandparent fragment, so every page nested under it shares
	 * one MainWelcomeViewModel; in the welcome activity the nav host has no parent and the activity
	 * owns it.
	 */
	private val viewModel: MainWelcomeViewModel by viewModels(
			ownerProducer = { parentStoreOwner },
			factoryProducer = ::createViewModelFactory
	)

	private val parentStoreOwner: ViewModelStoreOwner
		get() = this.requireParentFragment().parentFragment ?: requireActivity()

	@Inject
	lateinit var viewModelFactory: MainWelcomeViewModelFactory

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        // The inject call fills viewModelFactory. If getMainWelcomeComponent returns null, nothing
        // is injected and reading the lateinit field throws, so the component must exist before
        // the view model is first used.
        BrateVanApplication.getComponentsManager().getMainWelcomeComponent()?.inject(this)
        return viewModelFactory
    }

    lateinit var binding: FragmentMainWelcomeWhereILiveBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_main_welcome_where_i_live,
            container,
            false
        )
        // The gender flag is bound once per view creation and is not observed, so a later change
        // shows only after the view is recreated.
        binding.setIsMale(viewModel.isMale())
        binding.setClickListener {
            openLocationPicker()
        }

        // Observing with viewLifecycleOwner ties the subscription to this view, so onDataChanged
        // never writes into a binding from a destroyed view, and a recreated view subscribes
        // afresh.
        observeViewModel()
        return binding.root
    }

    private fun openLocationPicker() {
        // The picked location comes back in onActivityResult under REQUEST_PICK_LOCATION, since
        // this request code is what startForResult is given.
        GeoRegionActivity_
            .intent(this)
            .title(
                getString(
                    if (viewModel.isMale()) {
                        R.string.main_welcome_titles_where_i_live_m
                    } else {
                        R.string.main_welcome_titles_where_i_live_f
                    }
                )
            )
            .returnLocation(true)
            .startForResult(REQUEST_PICK_LOCATION)
    }

    private fun observeViewModel() {
        viewModel.getWhereILiveData().observe(viewLifecycleOwner) { onDataChanged(it) }
    }

    private fun onDataChanged(data: WhereILiveUIData) {
        binding.data = data
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_PICK_LOCATION &&
            resultCode == Activity.RESULT_OK &&
            data != null
        ) {
            // A result without extras is ignored. A missing id reads as 0 and a missing text as an
            // empty string, and both are still passed on.
            data.extras?.let {
                viewModel.onLocationSelected(
                    it.getInt("extra_location_id"),
                    it.getString("extra_location_text", "")
                )
            }
        }
    }

    companion object {

		private const val REQUEST_PICK_LOCATION = 1
	}
}
