/*
 * Runs a three-step welcome flow inside a NavHostFragment, sharing one title, step counter and
 * Next button through the data binding. Each Next click reads the current destination and moves
 * on: where-I-live, then looking-for, then greetings, and a click after that saves the profile and
 * finishes. Titles are chosen by the view model's isMale. Back presses do nothing, so the flow
 * only moves forward.
 */
package com.bratevan.net.presentation.main.welcome

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

import com.bratevan.net.R
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.databinding.ActivityMainWelcomeBinding

import javax.inject.Inject

class MainWelcomeActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainWelcomeBinding
    private lateinit var navController: NavController

    @Inject
    lateinit var viewModelFactory: MainWelcomeViewModelFactory

    /**
     * The factory lambda runs when the view model is first read in onCreate, injecting
     * viewModelFactory before returning it; if the component is null, reading the uninitialized
     * factory throws.
     */
    private val mainWelcomeViewModel: MainWelcomeViewModel by viewModels {
        BrateVanApplication_.getComponentsManager().getMainWelcomeComponent()?.inject(this)
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup uses this local binding and stores it in the field at the end, where
        // navigateToLookingFor and navigateToGreetings read it.
        val binding: ActivityMainWelcomeBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_welcome)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        navController = navHostFragment.navController

        binding.viewModel = mainWelcomeViewModel
        binding.nextButtonClickListener = View.OnClickListener {
            navigateNext()
        }

        binding.title = getString(R.string.main_welcome_titles_main)
        // The step text is formatted from two numbers, for example 1 and 3 for the first of three
        // screens.
        binding.step = getString(R.string.main_welcome_titles_steps, 1, 3)

        this.binding = binding
    }

    private fun navigateNext(){
        val currId = navController.currentDestination?.id
        // Known destination ids lead to the next screen; any other id, or a null destination,
        // counts as the last step, which saves the profile before finishing.
        when(currId){
            R.id.whereILiveFragment -> navigateToLookingFor()
            R.id.iAmLookingForFragment -> navigateToGreetings()
            else -> {
                mainWelcomeViewModel.saveProfile()
                finish()
            }
        }
    }

    private fun navigateToLookingFor(){
        navController.navigate(R.id.iAmLookingForFragment, null, getNavOptions())
        binding.title = getString(
            if (mainWelcomeViewModel.isMale())
                R.string.main_welcome_titles_looking_for_m
            else
                R.string.main_welcome_titles_looking_for_f
        )
        binding.step = getString(R.string.main_welcome_titles_steps, 2, 3)
        // Next is enabled only while the looking-for data reports complete, and it is rechecked on
        // each emission during this activity's lifecycle.
        mainWelcomeViewModel.lookingForUIData().observe(this, Observer {
            binding.nextButton.isEnabled = it.isComplete()
        })
    }

    private fun navigateToGreetings(){
        navController.navigate(R.id.greetingsToUserFragment, null, getNavOptions())
        binding.title = getString(
            if (mainWelcomeViewModel.isMale())
                R.string.main_welcome_titles_welcome_message_m
            else
                R.string.main_welcome_titles_welcome_message_f
        )
        binding.step = getString(R.string.main_welcome_titles_steps, 3, 3)
        // On the last screen the button reads Finish, and the next click reaches the else branch
        // of navigateNext.
        binding.nextButton.text = getString(R.string.main_welcome_buttons_finish)
    }

    private fun getNavOptions(): NavOptions {
        return NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_right)
            .setExitAnim(R.anim.slide_out_left)
            .setPopEnterAnim(R.anim.slide_in_left)
            .setPopExitAnim(R.anim.slide_out_right)
            .build()
    }

    // Back navigation is disabled during the welcome flow
    override fun onBackPressed() {

    }

    /**
     * Each call to finish reports RESULT_OK with no data intent.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK, null)
        super.finish()
    }

}
