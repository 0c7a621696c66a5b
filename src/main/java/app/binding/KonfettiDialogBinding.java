/*
 * Binds a dialog layout rooted in a RelativeLayout that holds a message, a button and a confetti
 * view. inflate builds the tree and passes it to bind. bind looks up the three children in order
 * and throws, naming the first one missing. The root itself is stored as confirmButton as well as
 * behind getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.presentation.views.shared.FlatButton;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class KonfettiDialogBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Not a separate child: bind assigns the root layout here, so this is the same object getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout confirmButton;

    @NonNull
    public final TextView message;

    @NonNull
    public final FlatButton sendToTeamLeadButton;

    @NonNull
    public final KonfettiView viewKonfetti;

    private KonfettiDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout confirmButton, @NonNull TextView message,
            @NonNull FlatButton sendToTeamLeadButton, @NonNull KonfettiView viewKonfetti) {
        this.rootLayout = rootView;
        this.confirmButton = confirmButton;
        this.message = message;
        this.sendToTeamLeadButton = sendToTeamLeadButton;
        this.viewKonfetti = viewKonfetti;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static KonfettiDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent used only for layout params. It is added below only when
        // attachToParent is true.
        View root = inflater.inflate(2131558526, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KonfettiDialogBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root of another type fails with
        // ClassCastException before any missing-view check.
        RelativeLayout confirmButton = (RelativeLayout) rootView;
        // i holds the ID being looked up so the throw can report it; a missing button, for
        // example, leaves i at 2131362418.
        int i = 2131362016;
        TextView message = ViewBindings.findChildViewById(rootView, 2131362016);
        if (message != null) {
            i = 2131362418;
            FlatButton sendToTeamLeadButton = ViewBindings.findChildViewById(rootView, 2131362418);
            if (sendToTeamLeadButton != null) {
                i = 2131363543;
                KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, 2131363543);
                if (viewKonfetti != null) {
                    return new KonfettiDialogBinding(
                            confirmButton,
                            confirmButton,
                            message,
                            sendToTeamLeadButton,
                            viewKonfetti);
                }
            }
        }

        // Reached only when one of the three lookups returned null.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
