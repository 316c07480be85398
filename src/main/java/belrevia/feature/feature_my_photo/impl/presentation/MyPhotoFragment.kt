package belrevia.feature.feature_my_photo.impl.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.bratevan.net.ui.fragments.main.MyPhotosFragment_
import il.co.dateland.R

/**
 * The main host's "My photos" screen (the drawer's photo item): it shows the member's photos
 * screen, MyPhotosFragment, inside it.
 */
class MyPhotoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = R.id.my_photo_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A screen the system restores gets its photos screen back from the saved state.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.my_photo_container, MyPhotosFragment_.builder().build())
                .commitNow()
        }
    }
}
