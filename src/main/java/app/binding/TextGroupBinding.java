/*
 * Binds an existing ConstraintLayout tree, with a nested ConstraintLayout and five TextViews, to
 * final fields. It offers only bind and no inflate, so callers must supply a view already
 * inflated. bind casts the root, finds each child by ID in a fixed order, and either returns the
 * binding or throws a NullPointerException naming the first ID not found.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as root, from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  /**
   * A nested ConstraintLayout found by ID, distinct from root and layout.
   */
  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  private TextGroupBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout layout,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull ConstraintLayout panel,
      @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive) {
    this.root = root;
    this.layout = layout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.panel = panel;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextGroupBinding bind(@NonNull View rootView) {
    // The ID is set before each lookup so the error names the first missing view.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root of another type fails with
      // ClassCastException before a missing child can be reported.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = 2131362824;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131362825;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131362826;
      // A ConstraintLayout found by ID; the later text lookups still search all of rootView, not
      // just this panel.
      ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = 2131362884;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131363571;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131363583;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      return new TextGroupBinding((ConstraintLayout) rootView, layout, textOne, textTwo, panel,
          textThree, textFour, textFive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
