/*
 * Shows SecurityTaggedProductData rows in a RecyclerView using the platform's two-line list item.
 * submitProducts swaps in the list, getItemCount reports its size, and onBindViewHolder puts the
 * description in text1 and the quantity, prefixed by x, in text2.
 */
package com.alnolia.ssa.presentation.views.detag

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Lists the security-tagged products, one row each: the description and the quantity.
 */
class SecurityTaggedItemsAdapter(private val context: Context) :
    RecyclerView.Adapter<SecurityTaggedItemsAdapter.ViewHolder>() {

    private var products: List<SecurityTaggedProductData> = emptyList()

    /**
     * Finds the two TextViews of android.R.layout.simple_list_item_2 by their platform ids, text1
     * and text2.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val description: TextView = view.findViewById(android.R.id.text1)
        val quantity: TextView = view.findViewById(android.R.id.text2)
    }

    fun submitProducts(products: List<SecurityTaggedProductData>) {
        this.products = products
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView passes a position below getItemCount, that is products.size. A quantity of
        // 2.0 shows as x2 and 0.35 shows as x0.35.
        val product = products[position]
        holder.description.text = product.description
        // Weighed items carry a fractional quantity; counted items show as whole numbers.
        holder.quantity.text = if (product.quantity % 1.0 == 0.0) {
            "x${product.quantity.toInt()}"
        } else {
            "x${product.quantity}"
        }
    }

    override fun getItemCount(): Int = products.size
}
