package keyboard

interface KeyboardVisibilityListener {
    fun onVisibilityChanged(isOpen: Boolean)
}
