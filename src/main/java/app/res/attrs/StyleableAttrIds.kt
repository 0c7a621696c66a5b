/*
 * Re-exports the generated styleable arrays so custom views take their attribute sets from one
 * place. Each array is what obtainStyledAttributes expects, and the last two names differ from
 * their styleables.
 */
package app.res.attrs

import com.alnolia.ssa.R

/**
 * The attribute sets that the app's custom views read in their constructors; the indices the views
 * read follow the order of the attributes in res/values/attrs.xml.
 */
object StyleableAttrIds {
    val FlatButton: IntArray = R.styleable.FlatButton
    val FlatWhiteButton: IntArray = R.styleable.FlatWhiteButton
    val PageToolbarView: IntArray = R.styleable.PageToolbarView
    val secondaryAppBarAttrs: IntArray = R.styleable.ComponentSecondaryAppBar
    val tutorialCardAttrs: IntArray = R.styleable.ComponentTutorialCard
}
