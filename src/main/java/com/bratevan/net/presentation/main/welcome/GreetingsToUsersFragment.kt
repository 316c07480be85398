package com.bratevan.net.presentation.main.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.databinding.FragmentMainWelcomeGreetingsToUserBinding
import il.co.dateland.R
import javax.inject.Inject

/**
 * The last welcome step: a greeting the server suggests, which the member may send to new
 * contacts (the check box) or swap for another one.
 */
class GreetingsToUsersFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: MainWelcomeViewModelFactory

    // Shares the view model of the welcome flow's host (the fragment above the nav host, or the
    // activity).
    private val viewModel by viewModels<MainWelcomeViewModel>({
        requireParentFragment().parentFragment ?: requireActivity()
    }) {
        BrateVanApplication.getComponentsManager().getMainWelcomeComponent()?.inject(this)
        viewModelFactory
    }

    lateinit var binding: FragmentMainWelcomeGreetingsToUserBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_main_welcome_greetings_to_user,
            container,
            false
        )
        binding.setViewModel(viewModel)
        binding.setUpdatePhraseButtonClickListener {
            viewModel.updateGreetingsPhrase()
        }
        viewModel.greetingsUIData().observe(viewLifecycleOwner) {
            binding.setUiData(it)
        }
        return binding.root
    }
}
