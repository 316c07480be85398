package belrevia.core.utils.presentation.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Base of the app's activities. It launches other activities and intent senders for a result
 * delivered to a callback, and, when the activity is a ChainHolder, keeps its chain in step with
 * the screen fragments added to and removed from it.
 */
abstract class BelreviaActivityBase : AppCompatActivity() {

    // Kept outside the instance, so the instance recreated while the started activity is open
    // (e.g. on rotation) gets the callback along with the result.
    private companion object {
        var activityResultCallback: ((ActivityResult) -> Unit)? = null
        var intentSenderResultCallback: ((ActivityResult) -> Unit)? = null
    }

    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val callback = activityResultCallback
            activityResultCallback = null
            callback?.invoke(result)
        }

    private val intentSenderLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            val callback = intentSenderResultCallback
            intentSenderResultCallback = null
            callback?.invoke(result)
        }

    private val chainCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
            if (f.isScreen()) (this@BelreviaActivityBase as ChainHolder).addChild(f)
        }

        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            if (f.isScreen()) (this@BelreviaActivityBase as ChainHolder).removeChild(f)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (this is ChainHolder) {
            // Only the activity's own fragments, not their children: those go to their parent's
            // chain.
            supportFragmentManager.registerFragmentLifecycleCallbacks(chainCallbacks, false)
        }
    }

    /**
     * Starts the intent; onResult gets the result when the started activity finishes, also after
     * this activity is recreated meanwhile, though not after the process is. A launch made while
     * another is pending, from any of the app's activities, replaces its callback.
     */
    fun launchActivityForResult(intent: Intent, onResult: (ActivityResult) -> Unit) {
        activityResultCallback = onResult
        activityLauncher.launch(intent)
    }

    fun launchIntentSenderForResult(request: IntentSenderRequest, onResult: (ActivityResult) -> Unit) {
        intentSenderResultCallback = onResult
        intentSenderLauncher.launch(request)
    }

    /**
     * Screens are the fragments placed in a container; dialogs and headless fragments are not.
     */
    private fun Fragment.isScreen(): Boolean = this !is DialogFragment && id != 0
}
