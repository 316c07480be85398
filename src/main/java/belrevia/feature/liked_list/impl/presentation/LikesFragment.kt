/*
 * Hosts the likes lists in a fragment. onAttach asks LikesStoreComponent for its component with
 * the host's dependencies. ScreenContent takes the scoped store, renders its state with
 * LikesScreen and turns each user action into a store intent. The list to open with travels in the
 * arguments as the LikesType name that newInstance writes.
 */
package belrevia.feature.liked_list.impl.presentation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import belrevia.core.utils.di.general.findComponentDependencies
import belrevia.core.utils.impl.ComposeViewFragment
import belrevia.core.utils.impl.collectAsState
import belrevia.core.utils.impl.rememberScopedStore
import belrevia.feature.liked_list.api.domain.LikesStore
import belrevia.feature.liked_list.api.domain.models.LikesType
import belrevia.feature.liked_list.impl.di.LikesDependencies
import belrevia.feature.liked_list.impl.di.LikesStoreComponent

/**
 * The likes lists: who liked the member, whom the member liked, the mutual likes. It opens on
 * the list its arguments name.
 */
class LikesFragment : ComposeViewFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs in onAttach, so the component is asked for before ScreenContent looks up the
        // store.
        LikesStoreComponent.getComponent(findComponentDependencies<LikesDependencies>())
    }

    @Composable
    override fun ScreenContent() {
        val store = rememberScopedStore<LikesStore>()
        val state by store.collectAsState { it }
        // The effect is keyed on Unit, so the opening SelectType is sent once when the content
        // enters composition, not on each recomposition. A name that is not a LikesType makes
        // valueOf throw, and a missing argument falls back to LikedMe.
        LaunchedEffect(Unit) {
            store.accept(LikesStore.Intent.SelectType(LikesType.valueOf(requireArguments().getString(ARG_TYPE, LikesType.LikedMe.name))))
        }
        LikesScreen(
            state = state,
            onSelectType = { store.accept(LikesStore.Intent.SelectType(it)) },
            onClickMember = { store.accept(LikesStore.Intent.ShowMember(it)) },
            onNextPage = { store.accept(LikesStore.Intent.NextPage) },
            onRefresh = { store.accept(LikesStore.Intent.Refresh) },
            onGetAbonement = { store.accept(LikesStore.Intent.GetAbonement) },
        )
    }

    companion object {
        private const val ARG_TYPE = "likes_type"

        fun newInstance(type: LikesType = LikesType.LikedMe) = LikesFragment().apply {
            arguments = bundleOf(ARG_TYPE to type.name)
        }
    }
}
