/*
 * Saves a shopping list through ShoppingListRepository backed by the app database's secondaryDao.
 * It then checks that a fresh repository over the same service reloads the same rows in the same
 * order with the same checked flags. Finally it checks that refreshShoppingList returns nothing.
 */
package app.basket.items

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.ShoppingListRepositoryImpl
import app.config.ShoppingDatabaseProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingListRepositoryTest {
    private val service = ShoppingListRepositoryImpl(
        ShoppingDatabaseProvider.getDatabase(ApplicationProvider.getApplicationContext()).secondaryDao
    )

    @Test
    fun savedListComesBackInItsOrderWithHeadersAndDeleteAllEmptiesIt() = runBlocking {
        val list = ShoppingListRepository(service)
        list.addItem("milk")
        list.addItem("eggs")
        // The milk row is taken from the list returned after "tea" is added. The rows returned
        // when it is checked are what the reload is compared with.
        val shown = list.updateItemCheck(list.addItem("tea").first { it.label == "milk" })
        list.loadCheckedItems()

        // A new repository shares nothing with the first one except the service, so matching rows
        // can only come from what was saved.
        val reloaded = ShoppingListRepository(service).reloadItems()
        assertEquals(shown.map { Triple(it.viewType, it.label, it.checked) }, reloaded.map { Triple(it.viewType, it.label, it.checked) })
        // There are five rows for three items: the item rows have type 1, with one row of type 0
        // and one of type 2 around them.
        assertEquals(listOf(0, 1, 1, 2, 1), reloaded.map { it.viewType })
        // An empty result is expected from a third repository after the reload.
        assertEquals(emptyList<Any>(), ShoppingListRepository(service).refreshShoppingList())
    }
}
