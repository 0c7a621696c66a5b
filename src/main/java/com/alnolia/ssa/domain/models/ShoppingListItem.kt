/*
 * Extension functions on a list of ShoppingListItemData that rebuild the list in one layout: a
 * delete-all header, unchecked entries of view type 1, then a completed header followed by checked
 * entries. Adding, toggling and removing each build a new list rather than changing the receiver.
 * Headers are recreated each time with uids above the list's current maximum. Moving swaps two
 * positions only inside one section and reports the outcome as a Result.
 */
package com.alnolia.ssa.domain.models

import app.result.Result

internal fun List<ShoppingListItemData>.addItem(label: String): List<ShoppingListItemData> {
    val newList = mutableListOf<ShoppingListItemData>()
    // New uids start above the current maximum: with uids 3 and 7, the header gets 8 and the new
    // item 9.
    val maxUid = this.getMaxUid()
    newList.add(ShoppingListItemData.createHeaderDeleteAll(uid = maxUid + 1))
    newList.add(ShoppingListItemData.createListItem(uid = maxUid + 2, label = label))
    if (this.isNotEmpty()) {
        // The old first element is taken to be the delete-all header and dropped, so the new item
        // sits directly under the fresh header and every other entry keeps its order.
        newList.addAll(this.subList(1, this.size))
    }
    return newList
}

internal fun List<ShoppingListItemData>.changeCheck(shoppingListItemData: ShoppingListItemData): List<ShoppingListItemData> {
    // The entry is found by label, not by uid, yet the section lists below exclude by uid; the
    // argument itself is what gets reinserted.
    val index = this.getItemIndexFromLabel(shoppingListItemData)
    if (index == -1) {
        return this
    }

    val uncheckedListNoItem = this.getUncheckedListWithoutItem(shoppingListItemData)
    val checkedListNoItem = this.getCheckedListWithoutItem(shoppingListItemData)
    val maxUid = this.getMaxUid()
    val newList = mutableListOf(ShoppingListItemData.createHeaderDeleteAll(uid = maxUid + 1))
    // The argument's current checked state picks the direction. A checked item comes back
    // unchecked at the top of the unchecked section, and the completed header is added only if
    // other checked items remain.
    if (shoppingListItemData.checked) {
        newList.add(shoppingListItemData.copy(checked = false))
        newList.addAll(uncheckedListNoItem)
        if (checkedListNoItem.isNotEmpty()) {
            newList.add(ShoppingListItemData.createHeaderCompleted(uid = (maxUid + 2)))
            newList.addAll(checkedListNoItem)
        }
    } else {
        // An unchecked item becomes the first completed entry, so the completed header is always
        // needed here.
        newList.addAll(uncheckedListNoItem)
        newList.add(ShoppingListItemData.createHeaderCompleted(uid = (maxUid + 2)))
        newList.add(shoppingListItemData.copy(checked = true))
        newList.addAll(checkedListNoItem)
    }
    return newList
}

internal fun List<ShoppingListItemData>.getCheckedListWithoutItem(shoppingListItemData: ShoppingListItemData): List<ShoppingListItemData> {
    val list = mutableListOf<ShoppingListItemData>()
    this.forEach { item ->
        // only entries of view type 1 are taken; headers are skipped
        if (item.viewType == 1 &&
            item.checked &&
            item.uid != shoppingListItemData.uid
        ) {
            list.add(item)
        }
    }
    return list
}

internal fun List<ShoppingListItemData>.getCompletedItemsCount(): Int {
    var count = 0
    this.forEach { item ->
        if (item.viewType == 1 && item.checked) {
            count++
        }
    }
    return count
}

private fun List<ShoppingListItemData>.getItemIndex(shoppingListItemData: ShoppingListItemData): Int {
    var index = 0
    this.forEach { item ->
        if (item.uid == shoppingListItemData.uid) {
            return index
        }
        index += 1
    }
    return -1
}

private fun List<ShoppingListItemData>.getItemIndexFromLabel(shoppingListItemData: ShoppingListItemData): Int {
    var index = 0
    this.forEach { item ->
        if (item.label == shoppingListItemData.label) {
            return index
        }
        index += 1
    }
    return -1
}

private fun List<ShoppingListItemData>.getMaxUid(): Long {
    // An empty list yields 0, so the first header gets uid 1 and the first item uid 2.
    return this.maxByOrNull { it.uid }?.uid ?: 0
}

internal fun List<ShoppingListItemData>.getUncheckedListWithoutItem(shoppingListItemData: ShoppingListItemData): List<ShoppingListItemData> {
    val list = mutableListOf<ShoppingListItemData>()
    this.forEach { item ->
        if (item.viewType == 1 &&
            !item.checked &&
            item.uid != shoppingListItemData.uid
        ) {
            list.add(item)
        }
    }
    return list
}

internal fun List<ShoppingListItemData>.moveItem(currentPosition: Int, targetPosition: Int): Result<List<ShoppingListItemData>> {
    if (currentPosition < 0 ||
        targetPosition < 0 ||
        targetPosition == currentPosition
    ) {
        // Negative or identical positions give NoData before any element is read.
        return Result.failure(DataError.NoData)
    }

    val temp = this.toMutableList()

    // A swap is allowed only between two view type 1 entries with the same checked state, so
    // headers never move and no item crosses between sections.
    if (temp[currentPosition].checked == temp[targetPosition].checked &&
        temp[currentPosition].viewType == 1 &&
        temp[targetPosition].viewType == 1
    ) {
        val existingTemp = temp[currentPosition].copy()

        temp[currentPosition] = temp[targetPosition].copy()
        temp[targetPosition] = existingTemp
        return Result.success(temp)
    }

    return Result.failure(DataError.NoData)
}

internal fun List<ShoppingListItemData>.removeItem(shoppingListItemData: ShoppingListItemData): List<ShoppingListItemData> {
    // Removal matches by uid, unlike changeCheck, which matches by label.
    val index = this.getItemIndex(shoppingListItemData)
    if (index == -1) {
        return this
    }

    val uncheckedListNoItem = this.getUncheckedListWithoutItem(shoppingListItemData)
    val checkedListNoItem = this.getCheckedListWithoutItem(shoppingListItemData)

    if (uncheckedListNoItem.isEmpty() && checkedListNoItem.isEmpty()) {
        // Once no items are left, both headers are dropped as well and the result is an empty
        // list.
        return emptyList()
    }

    val maxUid = this.getMaxUid()
    val newList = mutableListOf<ShoppingListItemData>(
        ShoppingListItemData.createHeaderDeleteAll(uid = maxUid + 1),
        *uncheckedListNoItem.toTypedArray()
    )

    if (checkedListNoItem.isNotEmpty()) {
        newList.add(ShoppingListItemData.createHeaderCompleted(uid = (maxUid + 2)))
        newList.addAll(checkedListNoItem)
    }
    return newList
}
