/*
 * Binds a ConstraintLayout root to a FlatButton, a page indicator, a TextView and a ViewPager, and
 * exposes the root again as onboardingContainer. inflate creates the root from a layout resource
 * and passes it to bind. bind looks the children up by ID in a fixed order and stops at the first
 * absent one, throwing with its resource name. Otherwise it returns a binding holding all five
 * references.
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
import androidx.viewpager.widget.ViewPager;

import com.alnolia.ssa.presentation.views.shared.FlatButton;

import me.relex.circleindicator.CircleIndicator;

public final class OnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlatButton button;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final TextView label;

  /**
   * Same object as rootView, since bind fills both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout onboardingContainer;

  @NonNull
  public final ViewPager pager;

  private OnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull FlatButton button,
      @NonNull CircleIndicator indicator, @NonNull TextView label,
      @NonNull ConstraintLayout onboardingContainer, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.button = button;
    this.indicator = indicator;
    this.label = label;
    this.onboardingContainer = onboardingContainer;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps parent's layout parameters for the root. The following addView
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131558571, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups run button, indicator, label, then pager. For example, the first three found but no
    // pager leaves id at 2131363544, and that name goes into the exception.
    missingId: {
      id = 2131362310;
      FlatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362614;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = 2131363081;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // This cast sits between lookups. A root of the wrong type throws ClassCastException after
      // the first three children were found, but before the pager is searched.
      ConstraintLayout onboardingContainer = (ConstraintLayout) rootView;

      id = 2131363544;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new OnboardingBinding((ConstraintLayout) rootView, button, indicator, label,
          onboardingContainer, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
