/*
 * Registers the fragment as a child of a parent fragment that implements ChainHolder from attach
 * to detach, and tracks whether its view exists. The viewDestroyed flag is true from construction
 * until onViewCreated and again after onDestroyView, so subclasses can check it before touching
 * views.
 */
package com.bratevan.net.presentation.main.gameofsympathy

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import belrevia.core.utils.presentation.common.ChainHolder

open class FragmentNavigationBase : Fragment() {

    protected var viewDestroyed = true
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent is checked on every attach and detach, so a fragment whose parent is not a
        // ChainHolder is never added or removed.
        if (parentFragment is ChainHolder) {
            (parentFragment as ChainHolder).addChild(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDestroyed = true
    }

    override fun onDetach() {
        super.onDetach()
        if (parentFragment is ChainHolder) {
            (parentFragment as ChainHolder).removeChild(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDestroyed = false
    }

}
