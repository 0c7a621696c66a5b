/*
 * Store-list user actions, each with a compact toString label prefixed List, e.g. AlphabeticalList
 * prints ListAZ and LoadMoreList prints ListLoadMore.
 */
package app.api

sealed class StoreListAction {

    data object NearestList : StoreListAction() {
        override fun toString() = "ListNearest"
    }
    data object AlphabeticalList : StoreListAction() {
        override fun toString() = "ListAZ"
    }
    data object CurrentLocationList : StoreListAction() {
        override fun toString() = "ListCurrentLoc"
    }
    data object LoadMoreList : StoreListAction() {
        override fun toString() = "ListLoadMore"
    }
    data object StoreTapList : StoreListAction() {
        override fun toString() = "ListStoreTap"
    }
}
