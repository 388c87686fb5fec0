package com.ralnerel.ralnerel_review.classes

import com.ralnerel.ralnerel_review.model.PlayerData

/**
 * The review's shared state, set by RatingFragment.newInstance: the player it is shown to and the
 * site type.
 */
object Data {
    var userData: PlayerData? = null
    var platform: Platform = Platform.Vuvuzela
}
