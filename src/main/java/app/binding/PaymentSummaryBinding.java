/*
 * Binds a ConstraintLayout root holding amount, check-complete, navbar and pay components plus one
 * TextView to final fields. inflate creates the tree, attaches it only on request and delegates to
 * bind. bind looks up the five child IDs in order (amount, checkComplete, text, navbar, pay),
 * casting the root in between. It throws a NullPointerException naming the first ID not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.presentation.views.payment.ComponentPaymentAmount;
import com.alnolia.ssa.presentation.views.payment.ComponentPaymentCheckComplete;
import com.alnolia.ssa.presentation.views.payment.ComponentPaymentNavbar;
import com.alnolia.ssa.presentation.views.payment.ComponentPaymentPay;

public final class PaymentSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ComponentPaymentAmount amount;

  @NonNull
  public final ComponentPaymentCheckComplete checkComplete;

  @NonNull
  public final TextView text;

  @NonNull
  public final ComponentPaymentNavbar navbar;

  /**
   * Same object as root; bind casts rootView for both.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ComponentPaymentPay pay;

  private PaymentSummaryBinding(@NonNull ConstraintLayout root,
      @NonNull ComponentPaymentAmount amount,
      @NonNull ComponentPaymentCheckComplete checkComplete, @NonNull TextView text,
      @NonNull ComponentPaymentNavbar navbar, @NonNull ConstraintLayout layout,
      @NonNull ComponentPaymentPay pay) {
    this.root = root;
    this.amount = amount;
    this.checkComplete = checkComplete;
    this.text = text;
    this.navbar = navbar;
    this.layout = layout;
    this.pay = pay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558569, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSummaryBinding bind(@NonNull View rootView) {
    // The ID is set before each lookup so the error names the first missing view.
    int id;
    missingId: {
      id = 2131363011;
      // The component type is checked when findChildViewById's result is assigned, so a view of
      // another class under this ID throws ClassCastException instead of breaking out.
      ComponentPaymentAmount amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = 2131363013;
      ComponentPaymentCheckComplete checkComplete = ViewBindings.findChildViewById(rootView, id);
      if (checkComplete == null) {
        break missingId;
      }

      id = 2131363016;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = 2131363019;
      ComponentPaymentNavbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      // Cast between the navbar and pay lookups, so it runs only once the first four children are
      // found. If the root is not a ConstraintLayout, it throws ClassCastException, not the
      // NullPointerException below.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = 2131363022;
      ComponentPaymentPay pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      return new PaymentSummaryBinding((ConstraintLayout) rootView, amount, checkComplete, text,
          navbar, layout, pay);
    }
    // id holds the last ID assigned, which is the one whose lookup failed; getResourceName turns
    // that number into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
