/*
 * Lays out two price columns side by side: the Nectar column first and bold, then a fixed gap,
 * then the struck-through original. Each column shows its unit line only when that string is not
 * empty.
 */
package app.nectar2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The Nectar price of a price card beside the struck-through original price, each with its price
 * per unit below it (an empty unit label shows nothing).
 */
@Composable
fun NectarUnitPrice(originalPrice: String, nectarPrice: String, originalPricePerUnit: String, nectarPricePerUnit: String) {
    Row {
        Column {
            // FontWeight(800) equals FontWeight.ExtraBold, and at 18 sp this price is larger than
            // the original's 14 sp.
            Text(text = nectarPrice, fontSize = 18.sp, fontWeight = FontWeight(800))
            if (nectarPricePerUnit.isNotEmpty()) Text(text = nectarPricePerUnit, fontSize = 12.sp)
        }
        // Fixed 12 dp gap, so the original price's column starts at the Nectar column's width plus
        // 12 dp.
        Spacer(modifier = Modifier.width(12.dp))
        Column {
            Text(text = originalPrice, fontSize = 14.sp, textDecoration = TextDecoration.LineThrough)
            if (originalPricePerUnit.isNotEmpty()) Text(text = originalPricePerUnit, fontSize = 12.sp)
        }
    }
}
