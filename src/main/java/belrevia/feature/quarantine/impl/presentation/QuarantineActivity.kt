/*
 * Shows QuarantinePopupFragment full screen and ignores the back button, so this screen cannot be
 * left that way.
 */
package belrevia.feature.quarantine.impl.presentation

import android.os.Bundle
import belrevia.core.utils.presentation.common.BelreviaActivityBase

class QuarantineActivity: BelreviaActivityBase() {

    private var quarantineFragment: QuarantinePopupFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new fragment replaces any restored one on every create.
        quarantineFragment = QuarantinePopupFragment()
        supportFragmentManager.beginTransaction().replace(android.R.id.content, quarantineFragment!!).commit()
    }

    override fun onBackPressed() {
        //DO NOTHING
    }

}
