/*
 * Binds a ConstraintLayout root holding a FlatButton and a ButtonGooglePay to typed final fields.
 * inflate creates the tree, attaches it to the parent only on request, and delegates to bind,
 * which looks up the FlatButton first and the ButtonGooglePay second. If either lookup returns
 * null, bind throws a NullPointerException carrying the resource name of that ID, so a layout
 * missing both reports the FlatButton.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.presentation.views.payment.ButtonGooglePay;
import com.alnolia.ssa.presentation.views.shared.FlatButton;

public final class GooglePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final FlatButton flatButton;

  @NonNull
  public final ButtonGooglePay googlePay;

  private GooglePayBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout layout,
      @NonNull FlatButton flatButton, @NonNull ButtonGooglePay googlePay) {
    this.root = root;
    this.layout = layout;
    this.flatButton = flatButton;
    this.googlePay = googlePay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GooglePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558481, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GooglePayBinding bind(@NonNull View rootView) {
    // The ID is set before each lookup so the error names the first missing view.
    int id;
    missingId: {
      // The root itself becomes layout; this cast fails with ClassCastException before any lookup
      // if rootView is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = 2131363021;
      FlatButton flatButton = ViewBindings.findChildViewById(rootView, id);
      if (flatButton == null) {
        break missingId;
      }

      id = 2131363023;
      // findChildViewById's result is cast to the variable's type on assignment, so a view of
      // another class under this ID fails with ClassCastException rather than producing null.
      ButtonGooglePay googlePay = ViewBindings.findChildViewById(rootView, id);
      if (googlePay == null) {
        break missingId;
      }

      return new GooglePayBinding((ConstraintLayout) rootView, layout, flatButton, googlePay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
