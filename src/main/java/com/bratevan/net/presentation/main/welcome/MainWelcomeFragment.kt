/*
 * Hosts the three-step onboarding flow: a nav host swaps the step fragments while this fragment
 * owns the header title, the "step x of 3" label and the next button. Each next click reads the
 * current destination and moves from where-I-live to looking-for to greetings. On the last step it
 * saves the profile, marks the welcome finished, starts the popups and exits through the router.
 * The view model created here is reused by the step fragments, and a flag set on finish makes
 * onDestroy publish the onboarding-finished news.
 */
package com.bratevan.net.presentation.main.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.github.terrakok.cicerone.Router
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.databinding.ActivityMainWelcomeBinding
import belrevia.core.utils.presentation.common.BaseFragment
import belrevia.core.utils.presentation.common.FragmentBackButtonListener
import belrevia.feature.app_events.api.news.OnboardingFinishedNews
import belrevia.feature.popups.api.domain.PopupStarter
import il.co.dateland.R
import javax.inject.Inject

class MainWelcomeFragment : BaseFragment(), FragmentBackButtonListener {

    @Inject
    lateinit var viewModelFactory: MainWelcomeViewModelFactory

    @Inject
    lateinit var popupStarter: PopupStarter

    @Inject
    lateinit var router: Router

    private val viewModel by viewModels<MainWelcomeViewModel> {
        BrateVanApplication.getComponentsManager().getMainWelcomeComponent()?.inject(this)
        viewModelFactory
    }

    private lateinit var navController: NavController
    lateinit var binding: ActivityMainWelcomeBinding
    private var flowFinished = false

    private fun createNavOptions() = NavOptions.Builder()
        .setEnterAnim(R.anim.slide_in_right)
        .setExitAnim(R.anim.slide_out_left)
        .setPopEnterAnim(R.anim.slide_in_left)
        .setPopExitAnim(R.anim.slide_out_right)
        .build()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<ActivityMainWelcomeBinding>(
            inflater,
            R.layout.activity_main_welcome,
            container,
            false
        )
        // The cast expects the navHost container to hold a NavHostFragment; its controller is kept
        // for the next-button logic.
        navController = (childFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController
        binding.apply {
            setViewModel(viewModel)
            setNextButtonClickListener {
                onNextClicked()
            }

            // The header starts on step 1 of 3; later steps rewrite the title and step text as
            // they navigate.
            setTitle(getString(R.string.main_welcome_titles_main))
            setStep(getString(R.string.main_welcome_titles_steps, 1, 3))
        }
        return binding.root
    }

    // Advances to the next onboarding step, or finishes the flow after the last one
    private fun onNextClicked() {
        // A null destination or any other id, such as the greetings step, falls through to
        // finishing.
        when (navController.currentDestination?.id) {
            R.id.whereILiveFragment -> showLookingForStep()
            R.id.iAmLookingForFragment -> showGreetingsStep()
            else -> {
                viewModel.saveProfile()
                viewModel.finishWelcome()
                // Set before exitFlow so that onDestroy sees the finished flow and publishes the
                // news.
                flowFinished = true
                showPopups()
                exitFlow()
            }
        }
    }

    /**
     * Returns true for every back press, on any step.
     */
    override fun onBackPressed() = true


    private fun showGreetingsStep() {
        navController.navigate(
            R.id.greetingsToUserFragment,
            null,
            createNavOptions()
        )
        binding.setTitle(
            if (viewModel.isMale()) getString(R.string.main_welcome_titles_welcome_message_m)
            else getString(R.string.main_welcome_titles_welcome_message_f)
        )
        // The step string gets 3 for both arguments, giving step 3 of 3, and the button turns into
        // the finish action.
        val step = 3
        binding.setStep(getString(R.string.main_welcome_titles_steps, step, step))
        binding.nextButton.text = getString(R.string.main_welcome_buttons_finish)
    }

    private fun showLookingForStep() {
        val step = 2
        navController.navigate(R.id.iAmLookingForFragment,
            null,
            createNavOptions()
        )
        binding.setTitle(
            if (viewModel.isMaleLookingForTitle()) getString(R.string.main_welcome_titles_looking_for_m)
            else getString(R.string.main_welcome_titles_looking_for_f)
        )
        binding.setStep(getString(R.string.main_welcome_titles_steps, step, 3))
        // Observes with the fragment's own lifecycle. The next button is enabled only while the
        // shared looking-for data reports itself complete. If a value is already set, it is
        // delivered at once, so an incomplete form disables the button as soon as this step opens.
        viewModel.lookingForUIData().observe(this) {
            binding.nextButton.isEnabled = it.isComplete()
        }
    }

    private fun showPopups() {
        popupStarter.start()
    }

    fun exitFlow() {
        router.exit()
    }

    override fun onDestroy() {
        // Any exception is swallowed so super.onDestroy always runs. The news is sent only
        // after the flow was finished.
        try {
            if (flowFinished) {
                BrateVanApplication.getInstance().getGlobalNewsDataSource().publish(OnboardingFinishedNews)
            }
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        onScreenResumed()
    }
}
