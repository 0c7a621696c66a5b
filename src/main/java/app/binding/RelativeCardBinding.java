/*
 * Binds a RelativeLayout tree holding two ImageViews, three TextViews, a Button and a ScrollView
 * to typed fields. inflate creates the tree and routes it through bind. bind finds each child by
 * ID in a fixed order and throws naming the first one absent. content is the root RelativeLayout
 * itself, so it and getRoot() are the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.R;

public final class RelativeCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView promptText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the field order and repeats types: two ImageViews (imageView
   * first, logoView last) and three TextViews. The call in bind must follow this order exactly,
   * since a swap compiles but binds the wrong views.
   */
  private RelativeCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull Button actionButton,
      @NonNull TextView promptText, @NonNull RelativeLayout content,
      @NonNull ScrollView scrollView, @NonNull ImageView logoView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.content = content;
    this.imageView = imageView;
    this.logoView = logoView;
    this.promptText = promptText;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params. addView attaches the view
    // when requested and needs a non-null parent then.
    View root = inflater.inflate(2131558545, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Several IDs carry a card_ prefix the field names drop: card_subtitle_text fills
      // subtitleText, card_title_text fills titleText, card_action_button fills actionButton and
      // card_scroll_view fills scrollView.
      id = R.id.card_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.card_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card_action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.prompt_text;
      TextView promptText = ViewBindings.findChildViewById(rootView, id);
      if (promptText == null) {
        break missingId;
      }

      // The cast sits between the lookups. A root that is not a RelativeLayout throws
      // ClassCastException only after the first five children are found, and before
      // card_scroll_view and logo_view are checked.
      RelativeLayout content_ = (RelativeLayout) rootView;

      id = R.id.card_scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.logo_view;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as content, and the remaining arguments follow the
      // constructor's parameter order.
      return new RelativeCardBinding((RelativeLayout) rootView, imageView, subtitleText, titleText,
          actionButton, promptText, content_, scrollView, logoView);
    }
    // id holds the first missing ID in lookup order; its resource name forms the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
