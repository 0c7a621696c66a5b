/*
 * Builds each row in code. A line holds the description, which stretches beside the price, and a
 * saving line below it is hidden when there is no saving. setProducts only swaps the list, so
 * refresh must follow before the RecyclerView redraws.
 */
package app.products

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnolia.ssa.domain.models.PurchasedProduct

/**
 * The lines of a receipt: each purchased product with its quantity and price, and the saving on it
 * when it has one. Empty until setProducts; refresh redraws.
 */
class ReceiptProductsAdapter : RecyclerView.Adapter<ReceiptProductsAdapter.ProductViewHolder>() {

    private var products: List<PurchasedProduct> = emptyList()

    fun setProducts(products: List<PurchasedProduct>) {
        this.products = products
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemCount() = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val context = parent.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val line = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val description = TextView(context)
        val price = TextView(context).apply { gravity = Gravity.END }
        val saving = TextView(context).apply { gravity = Gravity.END }
        // A width of 0 with weight 1 lets the description take whatever space the price leaves.
        line.addView(description, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        line.addView(price)
        row.addView(line)
        row.addView(saving, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return ProductViewHolder(row, description, price, saving)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = products[position]
        // describe gives "Bananas 1.5" for quantity 1.5 with no unit, since 1.5 is not whole and
        // trim removes the trailing space. Quantity 1.0 with unit kg gives "Potatoes 1.0 kg".
        holder.description.text = describe(product)
        // Two decimals: a price of 1.5 shows as £1.50.
        holder.price.text = "\u00a3%.2f".format(product.price)
        // A null discount counts as 0, which hides the saving line.
        val discount = product.itemTotalDiscount ?: 0.0
        holder.saving.text = if (discount > 0) "Saving -\u00a3%.2f".format(discount) else ""
        // GONE rather than INVISIBLE, so rows without a saving take no space. Both the text and
        // the visibility are set on every bind because holders are reused.
        holder.saving.visibility = if (discount > 0) android.view.View.VISIBLE else android.view.View.GONE
    }

    /** "2 x Milk" for counted items, "Bananas 0.85 kg" for weighed ones. */
    private fun describe(product: PurchasedProduct): String =
        if (product.unitMeasure.isEmpty() && product.quantity == Math.floor(product.quantity))
            "${product.quantity.toInt()} x ${product.description}"
        else
            "${product.description} ${product.quantity} ${product.unitMeasure}".trim()

    /**
     * Keeps the three text views so that binding needs no view lookups.
     */
    class ProductViewHolder(
        row: LinearLayout,
        val description: TextView,
        val price: TextView,
        val saving: TextView
    ) : RecyclerView.ViewHolder(row)
}
