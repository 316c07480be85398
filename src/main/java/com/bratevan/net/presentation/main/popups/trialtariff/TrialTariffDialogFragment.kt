/*
 * Shows the trial-tariff popup as a Fragment. onCreateView inflates the binding, gives the
 * onboarding view a fresh IabOnBoardingAdapter, and wires the continue button. Pressing continue
 * starts PopupsService with a delivery action for popup id 0. The view model is built lazily, and
 * its factory is injected only at that moment.
 */
package com.bratevan.net.presentation.main.popups.trialtariff

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.databinding.FragmentTrialTariffBinding
import com.bratevan.net.presentation.common.views.iabonboard.IabOnBoardingAdapter
import com.bratevan.net.services.PopupsService

import javax.inject.Inject

class TrialTariffDialogFragment : Fragment() {

	@Inject
	lateinit var trialTariffPopupViewModelFactory: TrialTariffPopupViewModelFactory

	lateinit var binding: FragmentTrialTariffBinding

	/**
	 * This lambda runs only on the first read of viewModel. It injects this fragment first, so the
	 * lateinit factory is set before it is returned.
	 */
	private val viewModel: TrialTariffPopupViewModel by viewModels {
		BrateVanApplication_
				.getComponentsManager()
				.trialTariffPopupComponent
				.inject(this)
		trialTariffPopupViewModelFactory}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = FragmentTrialTariffBinding.inflate(inflater, container, false)
		// Continue only notifies PopupsService. Nothing shown here closes or removes the fragment.
		binding.setContinueClickListener {
			markPopupAsRead()
		}
		val onBoardAdapter = IabOnBoardingAdapter()
		binding.onBoardView.setAdapter(onBoardAdapter)
		subscribeUI(onBoardAdapter)
		return binding.root
	}

	private fun subscribeUI(onBoardAdapter: IabOnBoardingAdapter) {
	}

	private fun markPopupAsRead() {
		// requireActivity throws IllegalStateException if the fragment is not attached to an
		// activity.
		val serviceIntent = Intent(requireActivity(), PopupsService::class.java)
		serviceIntent.putExtra("action", "action_delivery")
		serviceIntent.putExtra("popup_id", 0)
		requireActivity().startService(serviceIntent)
	}
}
