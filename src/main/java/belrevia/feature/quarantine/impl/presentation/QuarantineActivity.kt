package belrevia.feature.quarantine.impl.presentation

import android.os.Bundle
import belrevia.core.utils.presentation.common.BelreviaActivityBase

class QuarantineActivity: BelreviaActivityBase() {

    private var quarantineFragment: QuarantinePopupFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        quarantineFragment = QuarantinePopupFragment()
        g3().beginTransaction().s(android.R.id.content, quarantineFragment!!).k()
    }

    /**
     * Back is swallowed, so the user cannot leave this screen with the back button.
     */
    override fun onBackPressed() {
        //DO NOTHING
    }

}
