/*
 * Binds a ConstraintLayout root and eleven children to final fields: nine TextViews, an ImageView
 * and a plain View. inflate creates the tree from a layout resource, attaches it to the parent
 * only on request, and hands it to bind. bind looks up each child by ID in field order, from title
 * to icon, and throws on the first null with that ID's resource name. The root is cast only after
 * all eleven lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView note;

  /**
   * Typed as View, so any view class under this ID is accepted without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView icon;

  /**
   * The constructor only stores references; non-null is promised by bind's checks, not checked
   * here.
   */
  private ListItemBinding(@NonNull ConstraintLayout root, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull TextView price, @NonNull TextView quantity,
      @NonNull TextView total, @NonNull TextView date, @NonNull TextView status,
      @NonNull TextView note, @NonNull View divider, @NonNull TextView caption,
      @NonNull ImageView icon) {
    this.root = root;
    this.title = title;
    this.subtitle = subtitle;
    this.price = price;
    this.quantity = quantity;
    this.total = total;
    this.date = date;
    this.status = status;
    this.note = note;
    this.divider = divider;
    this.caption = caption;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters from
    // it; a null parent is allowed here but not together with attachToParent true.
    View root = inflater.inflate(2131558478, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // The ID is set before each lookup so the error names the first missing view.
    int id;
    // Lookups run in a fixed order and stop at the first miss; a layout lacking both note and icon
    // reports only note.
    missingId: {
      id = 2131362255;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362256;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362257;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = 2131362258;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = 2131362259;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = 2131362260;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = 2131362261;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = 2131362262;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = 2131362411;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362612;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = 2131362797;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Eleven arguments in the constructor's order; several adjacent ones are TextViews, so a
      // reordering here would still compile.
      return new ListItemBinding((ConstraintLayout) rootView, title, subtitle, price, quantity,
          total, date, status, note, divider, caption, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers handling a layout mismatch must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
