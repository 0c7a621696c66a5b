/*
 * Holds the two button texts and offers several named factories, each of which only calls the
 * constructor; create passes its nullable second text straight through.
 */
package app.dialog

/**
 * The button texts of a CustomDialog: the first button always, the second one only when set.
 */
class DialogButtonConfig(val firstButtonText: String, val secondButtonText: String? = null) {

    companion object {
        fun create(positiveButtonTitle: String, negativeButtonTitle: String? = null) =
            DialogButtonConfig(positiveButtonTitle, negativeButtonTitle)

        /**
         * single, withText and oneButton all give the same one-button config, with a null second
         * text.
         */
        fun single(text: String) = DialogButtonConfig(text)
        fun withText(text: String) = DialogButtonConfig(text)
        fun oneButton(text: String) = DialogButtonConfig(text)

        /**
         * pair, named, twoButtons and withButtons all give a config with both texts set.
         */
        fun pair(first: String, second: String) = DialogButtonConfig(first, second)
        fun named(first: String, second: String) = DialogButtonConfig(first, second)
        fun twoButtons(first: String, second: String) = DialogButtonConfig(first, second)
        fun withButtons(first: String, second: String) = DialogButtonConfig(first, second)
    }
}
