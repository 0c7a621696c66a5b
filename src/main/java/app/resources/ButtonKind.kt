/*
 * Order matters: the attribute's integer picks an entry by position, so Orange is 0.
 */
package app.resources

/** The looks of a FlatButton; the flatButtonKind attribute is an index into these values. */
enum class ButtonKind {
    Orange,
    Gray,
    Bordered
}
