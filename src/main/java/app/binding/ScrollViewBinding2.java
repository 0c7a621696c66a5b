/*
 * Binds a ScrollView root and four views inside it, a ConstraintLayout, two TextViews and an
 * ImageView, to final fields. inflate creates the tree, adds it to the parent only on request, and
 * delegates to bind. bind finds the four children by ID in order and throws a NullPointerException
 * naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollViewBinding2 implements ViewBinding {
  @NonNull
  private final ScrollView root;

  /**
   * Unlike in most bindings here, this is a child found by ID, not the root under another name.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView image;

  /**
   * Root is typed ScrollView, so getRoot below returns a ScrollView rather than a
   * ConstraintLayout.
   */
  private ScrollViewBinding2(@NonNull ScrollView root, @NonNull ConstraintLayout layout,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull ImageView image) {
    this.root = root;
    this.layout = layout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.image = image;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ScrollViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558468, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollViewBinding2 bind(@NonNull View rootView) {
    // The ID is set before each lookup so the error names the first missing view.
    int id;
    missingId: {
      id = 2131362300;
      // The first lookup is the inner layout; the text and image lookups search the whole tree
      // under rootView, so they are not limited to this layout.
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131362813;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362814;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131362818;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all four lookups succeed, so a missing child is
      // reported first.
      return new ScrollViewBinding2((ScrollView) rootView, layout, firstText, secondText, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
