/*
 * Holds a Button and an ImageButton from the image_button_pair layout under a ConstraintLayout
 * root. inflate builds the tree, optionally attaches it to a parent, and passes it to bind. bind
 * finds both children by id and returns the holder, or throws a NullPointerException naming the
 * first child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alnolia.ssa.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageButtonPairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageButton imageButton;

  /**
   * button comes before imageButton here, the reverse of the lookup order in bind.
   */
  private ImageButtonPairBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageButton imageButton) {
    this.rootView = rootView;
    this.button = button;
    this.imageButton = imageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageButtonPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; attaching is left to addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.image_button_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageButtonPairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // image_button is checked before action_button, so when both are missing the message names
      // image_button.
      id = R.id.image_button;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so missing children are reported ahead of a wrong
      // root type.
      return new ImageButtonPairBinding((ConstraintLayout) rootView, button, imageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
