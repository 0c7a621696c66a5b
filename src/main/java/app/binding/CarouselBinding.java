/*
 * Gives typed access to the carousel screen's pager, page indicator, three buttons and root
 * layout, so callers don't need findViewById. inflate builds the view tree from the
 * activity_carousel layout and passes it to bind. bind fetches the five required children in a
 * fixed order: white button, indicator, flat button, plain button, pager. It builds the binding
 * only when all five exist, and otherwise throws naming the first id it could not find. The root
 * ConstraintLayout is held twice, as root and as container.
 */
package app.binding;

import com.alnolia.ssa.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alnolia.ssa.presentation.views.shared.FlatButton;
import com.alnolia.ssa.presentation.views.shared.FlatWhiteButton;

import me.relex.circleindicator.CircleIndicator3;

public final class CarouselBinding implements ViewBinding {
    public final Button button;
    public final ViewPager2 pager;
    public final FlatButton flatButton;
    public final CircleIndicator3 indicator;
    public final FlatWhiteButton whiteButton;
    private final ConstraintLayout root;
    /**
     * Same object as root, because bind passes the one cast root view for both constructor
     * parameters.
     */
    public final ConstraintLayout container;

    private CarouselBinding(ConstraintLayout root, Button button,
            ViewPager2 pager, FlatButton flatButton,
            CircleIndicator3 indicator, FlatWhiteButton whiteButton, ConstraintLayout container) {
        this.root = root;
        this.button = button;
        this.pager = pager;
        this.flatButton = flatButton;
        this.indicator = indicator;
        this.whiteButton = whiteButton;
        this.container = container;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static CarouselBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater derive layout params from it but return
        // the layout's own root. That root is then attached by hand and is the view bind receives.
        View root = inflater.inflate(R.layout.activity_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CarouselBinding bind(View rootView) {
        int id;
        // id is reassigned before every lookup, so on failure it names the view that was missing.
        // For example, with no pager, id was last set to the pager id, the innermost if is
        // skipped, the block ends normally and the throw below reports it.
        missingId: {
            id = R.id.whiteButton;
            FlatWhiteButton whiteButton = ViewBindings.findChildViewById(rootView, id);
            if (whiteButton != null) {
                // Throws ClassCastException if the layout's root is not a ConstraintLayout.
                ConstraintLayout container = (ConstraintLayout) rootView;
                id = R.id.indicator;
                CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
                if (indicator != null) {
                    id = R.id.carousel_flat_button;
                    FlatButton flatButton = ViewBindings.findChildViewById(rootView, id);
                    if (flatButton != null) {
                        id = R.id.carousel_button;
                        Button button = ViewBindings.findChildViewById(rootView, id);
                        if (button != null) {
                            id = R.id.pager;
                            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
                            if (pager != null) {
                                return new CarouselBinding(container, button, pager,
                                flatButton, indicator, whiteButton, container);
                            }
                        }
                    }
                }
            } else {
                break missingId;
            }
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
