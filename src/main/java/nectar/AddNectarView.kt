package nectar

/**
 * The add-card screen, as its presenter sees it.
 */
interface AddNectarView
