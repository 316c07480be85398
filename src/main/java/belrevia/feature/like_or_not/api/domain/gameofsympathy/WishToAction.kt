/*
 * Wraps each Wish unchanged in Action.Execute, keeping no state.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

class WishToAction : Function1<Wish, Action> {

    override fun invoke(wish: Wish): Action = Action.Execute(wish)

}
