/*
 * Maps one basket line from a JSON response through Gson field names, then derives display values
 * from it: a price rounded to two decimals, a count and a weight chosen by the product's unit of
 * measurement, and a Nectar price breakdown picked by the price modifier's reason code. All
 * derived properties are getters, so each read recomputes from the raw fields. productItem gathers
 * these into a ProductItem, which reads price, weight, quantityAsInt and nectarPrice in turn.
 */
package com.alnolia.ssa.domain.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import java.util.Locale

data class ProductResponse
    constructor(
        @SerializedName("scan_to_delete")
        val scanToDelete: Boolean = false,
        @SerializedName("line_price")
        val unformattedPrice: Double = 0.0,
        val ean: String = "",
        @SerializedName("quantity")
        val productCount: String? = "0",
        @SerializedName("_embedded")
        val embedded: EmbeddedProduct,
        @SerializedName("price_modifier")
        val priceModifier: PriceModifier = PriceModifier(),
        @SerializedName("promo_tags")
        val promoTags: List<PromoTag>? = null,
    ) {
        val price: Double
            get() {
                val priceFormatted = String.format(Locale.UK, "%.2f", unformattedPrice)
                return priceFormatted.toDouble()
            }

        private val modifiedUnitPrice: BigDecimal
            get() {
                // Divides the modifier's line total by the item count, keeping two decimals with
                // half-even rounding; a total of 3.00 over a count of 4 gives 0.75. Non-"EA" lines
                // count as 1, so their unit price is the total itself.
                return BigDecimal(priceModifier.totalPrice).divide(
                    BigDecimal.valueOf(quantityAsInt.toLong()),
                    2,
                    RoundingMode.HALF_EVEN,
                )
            }

        private val nectarPrice: NectarPrice
            get() {
                // Checking for a blank regular price first keeps the branches below from parsing
                // an empty string into BigDecimal.
                if (priceModifier.regularPrice.isBlank()) {
                    return NectarPrice(
                        BigDecimal.ZERO,
                        BigDecimal.ZERO,
                        BigDecimal.ZERO,
                        NectarType.NO_NECTAR_PRICE_PROVIDED,
                    )
                }

                val reasonCode = priceModifier.reasonCode
                return when {
                    // This case uses the per-unit modified price, while the personalised cases
                    // below use the rounded line price.
                    reasonCode == NectarType.NECTAR_FOR_EVERYONE_PRICE.value -> {
                        NectarPrice(
                            modifiedUnitPrice,
                            BigDecimal(priceModifier.regularPrice),
                            BigDecimal(priceModifier.totalPrice),
                            NectarType.NECTAR_FOR_EVERYONE_PRICE,
                        )
                    }

                    reasonCode == NectarType.PERSONALISED_NECTAR_PRICE.value -> {
                        NectarPrice(
                            BigDecimal(price.toString()),
                            BigDecimal(priceModifier.regularPrice),
                            BigDecimal(priceModifier.totalPrice),
                            NectarType.PERSONALISED_NECTAR_PRICE,
                        )
                    }

                    // The literal "NectarPrice" reason code is treated the same as the
                    // personalised type.
                    reasonCode == "NectarPrice" -> {
                        NectarPrice(
                            BigDecimal(price.toString()),
                            BigDecimal(priceModifier.regularPrice),
                            BigDecimal(priceModifier.totalPrice),
                            NectarType.PERSONALISED_NECTAR_PRICE,
                        )
                    }

                    else -> {
                        // Any reason code not matched above yields zero amounts, the same result
                        // as a blank regular price.
                        NectarPrice(
                            BigDecimal.ZERO,
                            BigDecimal.ZERO,
                            BigDecimal.ZERO,
                            NectarType.NO_NECTAR_PRICE_PROVIDED,
                        )
                    }
                }
            }

        private val quantityAsInt: Int
            get() {
                // "EA" lines are counted, so the quantity must parse as a whole number. A null or
                // unparseable value such as "2.5" gives 0, and any other unit gives 1.
                return if (embedded.product.unitOfMeasurement == "EA") {
                    try {
                        productCount?.toInt() ?: 0
                    } catch (_: Exception) {
                        0
                    }
                } else {
                    1
                }
            }

        val weight: Float
            get() {
                // This mirrors quantityAsInt: "EA" lines weigh 1, while other units parse the
                // quantity as a float, so "0.75" gives 0.75 and bad text gives 0.
                return if (embedded.product.unitOfMeasurement == "EA") {
                    1F
                } else {
                    try {
                        productCount?.toFloat() ?: 0F
                    } catch (_: Exception) {
                        0F
                    }
                }
            }

        // Each read builds a new item stamped with the current time in milliseconds, so two reads
        // differ in that field. Arguments are positional and must match ProductItem's constructor
        // order.
        val productItem: ProductItem
            get() = ProductItem(
                embedded.product.sku,
                embedded.product.long_description,
                price,
                "",
                embedded.product.imageURL,
                ean,
                "",
                "",
                embedded.product.ageRestricted,
                "Y",
                embedded.product.isTagged,
                scanToDelete,
                weight,
                quantityAsInt,
                productCount?.toDoubleOrNull() ?: 0.0,
                Date().time,
                nectarPrice,
                promoTags,
            )
    }
