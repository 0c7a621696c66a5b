package app.database.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored shopping-list row; viewType 0 is the delete-all header, 1 an item, 2 the completed header.
 */
@Entity
data class ShoppingListItem(
    @PrimaryKey(autoGenerate = true) var uid: Long?,
    val label: String,
    @ColumnInfo(name = "checked") val isChecked: Boolean,
    val viewType: Int,
)
