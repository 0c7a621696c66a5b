/*
 * Gives typed access to a ConstraintLayout root and the button and two text views inside it.
 * inflate builds the tree from a layout resource, adds it to the parent only when asked, then
 * passes it to bind. bind finds each child by ID in a fixed order and either returns a binding or
 * throws, naming the first ID it could not find. Fields are final and set once by the private
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private ButtonTextBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout layout,
      @NonNull Button button, @NonNull TextView text1, @NonNull TextView text2) {
    this.root = root;
    this.layout = layout;
    this.button = button;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; attaching happens
    // below, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(2131558568, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonTextBinding bind(@NonNull View rootView) {
    // The ID is set before each lookup so the error names the first missing view.
    int id;
    missingId: {
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = 2131363005;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131363007;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131363008;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new ButtonTextBinding((ConstraintLayout) rootView, layout, button, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
