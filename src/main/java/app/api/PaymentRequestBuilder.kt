/*
 * Builds Google Pay request JSON as raw strings: a full payment data request carrying a price, and
 * a base request that lists only the allowed card methods.
 */
package app.api

object PaymentRequestBuilder {

    /**
     * The price string is inserted verbatim as totalPrice, so callers must pass an already
     * formatted decimal such as "12.50". Status, country and currency are fixed to FINAL, GB and
     * GBP, and only 3DS cryptogram cards on three networks are allowed.
     */
    fun buildPaymentRequest(price: String): String =
        """
        {
          "apiVersionMinor": 0,
          "apiVersion": 2,
          "allowedPaymentMethods": [
            {
              "type": "CARD",
              "parameters": {
                "allowedAuthMethods": [
                  "CRYPTOGRAM_3DS"
                ],
                "allowedCardNetworks": [
                  "AMEX",
                  "MASTERCARD",
                  "VISA"
                ],
                "assuranceDetailsRequired": true
              },
                "tokenizationSpecification": {
                     "type": "PAYMENT_GATEWAY",
                      "parameters": {
                            "gateway": "processout",
                            "gatewayMerchantId": "YOUR_GATEWAY_MERCHANT_ID"
                }
              }
            }
          ],
          "merchantInfo": {
            "merchantName": "Example Store",
            "merchantId": "YOUR_MERCHANT_ID"
          },
          "transactionInfo": {
            "totalPrice": "$price",
            "totalPriceStatus": "FINAL",
            "countryCode": "GB",
            "currencyCode": "GBP"
          }
        }
        """.trimIndent()

    /**
     * Holds only the API version and card parameters, with no merchant, tokenization or
     * transaction data, so it describes accepted cards and no amount.
     */
    fun getBaseRequest(): String =
        """
    {
      "apiVersion": 2,
      "apiVersionMinor": 0,
      "allowedPaymentMethods": [
        {
          "type": "CARD",
          "parameters": {
            "allowedAuthMethods": [
              "CRYPTOGRAM_3DS"
            ],
            "allowedCardNetworks": [
              "AMEX",
              "MASTERCARD",
              "VISA"
            ]
          }
        }
      ]
    }
        """.trimIndent()
}
