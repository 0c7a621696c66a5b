/*
 * Sealed success-or-failure wrapper holding an untyped value, printed in Either style.
 */
package either

sealed class CallResult {
    companion object {}

    data class CallResultSuccess(val value: Any?) : CallResult() {
        override fun toString(): String {
            return "Either.Right($value)"
        }

        companion object {
            /**
             * Shared success instance wrapping Unit, for results that carry no value.
             */
            val unit: CallResult = CallResultSuccess(Unit)
        }
    }

    data class CallResultFailure(val value: Any?) : CallResult() {
        override fun toString(): String {
            return "Either.Left($value)"
        }

        companion object {}
    }
}
