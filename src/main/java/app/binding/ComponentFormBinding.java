/*
 * Binds the component_form layout, whose ConstraintLayout root holds fourteen required child
 * views: text labels, checkbox images, an error view, a text input layout and a scan box. inflate
 * creates the tree without attaching it, optionally adds it to parent itself, and then calls bind.
 * bind looks each child up by ID beneath the root in a fixed order. The first lookup that returns
 * null stops the chain, and a NullPointerException reports that view's resource name. A holder is
 * built only when all fourteen views exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.components.ComponentErrorView;
import com.alnolia.ssa.presentation.views.components.ComponentTextInputLayout;

public final class ComponentFormBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView componentFormKey;
    /**
     * Several field names differ from their layout IDs: imageOne holds component_form_key_checkbox
     * and imageTwo holds component_form_value_checkbox. bind is where the pairing is made.
     */
    public final ImageView imageOne;
    public final TextView componentFormValue;
    public final ImageView imageTwo;
    /**
     * errorView, inputLayout and textThree come from the edit_personal_error_view,
     * edit_personal_input_text_layout and edit_personal_input_value_label IDs.
     */
    public final ComponentErrorView errorView;
    public final ComponentTextInputLayout inputLayout;
    public final TextView textThree;
    public final TextView inputScanBoxText;
    /**
     * imageThree holds input_scan_box_view, imageFour holds key_checkbox and imageFive holds
     * value_editor_checkbox.
     */
    public final ImageView imageThree;
    public final TextView key;
    public final ImageView imageFour;
    public final TextView value;
    public final TextView valueEditor;
    public final ImageView imageFive;

    /**
     * Arguments arrive root first, then in the order bind looks the views up. Two arguments of the
     * same type can be swapped without a compile error, which would store each view in the other's
     * field.
     */
    private ComponentFormBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, TextView textView2, ImageView imageView2, ComponentErrorView componentErrorView, ComponentTextInputLayout componentTextInputLayout, TextView textView3, TextView textView4, ImageView imageView3, TextView textView5, ImageView imageView4, TextView textView6, TextView textView7, ImageView imageView5) {
        this.rootView = constraintLayout;
        this.componentFormKey = textView;
        this.imageOne = imageView;
        this.componentFormValue = textView2;
        this.imageTwo = imageView2;
        this.errorView = componentErrorView;
        this.inputLayout = componentTextInputLayout;
        this.textThree = textView3;
        this.inputScanBoxText = textView4;
        this.imageThree = imageView3;
        this.key = textView5;
        this.imageFour = imageView4;
        this.value = textView6;
        this.valueEditor = textView7;
        this.imageFive = imageView5;
    }

    public static ComponentFormBinding bind(View root) {
        // Holds the ID of the first view found missing. Each else branch sets it, and control
        // falls through to the single throw at the end.
        int id;
        // ViewBindings.findChildViewById searches beneath root and returns null when no descendant
        // carries the ID. Each result is cast to the field's type, so a view of another class
        // under that ID throws a ClassCastException instead of the missing-view error.
        TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.component_form_key);
        if (textView != null) {
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.component_form_key_checkbox);
            if (imageView != null) {
                TextView textView2 = (TextView) ViewBindings.findChildViewById(root, R.id.component_form_value);
                if (textView2 != null) {
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(root, R.id.component_form_value_checkbox);
                    if (imageView2 != null) {
                        ComponentErrorView componentErrorView = (ComponentErrorView) ViewBindings.findChildViewById(root, R.id.edit_personal_error_view);
                        if (componentErrorView != null) {
                            ComponentTextInputLayout componentTextInputLayout = (ComponentTextInputLayout) ViewBindings.findChildViewById(root, R.id.edit_personal_input_text_layout);
                            if (componentTextInputLayout != null) {
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(root, R.id.edit_personal_input_value_label);
                                if (textView3 != null) {
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(root, R.id.input_scan_box_text);
                                    if (textView4 != null) {
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(root, R.id.input_scan_box_view);
                                        if (imageView3 != null) {
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(root, R.id.key);
                                            if (textView5 != null) {
                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(root, R.id.key_checkbox);
                                                if (imageView4 != null) {
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(root, R.id.value);
                                                    if (textView6 != null) {
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(root, R.id.value_editor);
                                                        if (textView7 != null) {
                                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(root, R.id.value_editor_checkbox);
                                                            if (imageView5 != null) {
                                                                // The root is cast to ConstraintLayout only here,
                                                                // after every lookup has succeeded, so a missing
                                                                // child is reported before a wrong root type would
                                                                // be.
                                                                return new ComponentFormBinding((ConstraintLayout) root, textView, imageView, textView2, imageView2, componentErrorView, componentTextInputLayout, textView3, textView4, imageView3, textView5, imageView4, textView6, textView7, imageView5);
                                                            }
                                                            id = R.id.value_editor_checkbox;
                                                        } else {
                                                            id = R.id.value_editor;
                                                        }
                                                    } else {
                                                        id = R.id.value;
                                                    }
                                                } else {
                                                    id = R.id.key_checkbox;
                                                }
                                            } else {
                                                id = R.id.key;
                                            }
                                        } else {
                                            id = R.id.input_scan_box_view;
                                        }
                                    } else {
                                        id = R.id.input_scan_box_text;
                                    }
                                } else {
                                    id = R.id.edit_personal_input_value_label;
                                }
                            } else {
                                id = R.id.edit_personal_input_text_layout;
                            }
                        } else {
                            id = R.id.edit_personal_error_view;
                        }
                    } else {
                        id = R.id.component_form_value_checkbox;
                    }
                } else {
                    id = R.id.component_form_value;
                }
            } else {
                id = R.id.component_form_key_checkbox;
            }
        } else {
            id = R.id.component_form_key;
        }
        // Example: if the first four lookups succeed but edit_personal_error_view is absent, its
        // else branch sets id and the remaining nine lookups never run. The message then reads
        // Missing required view with ID: followed by getResourceName's package:type/entry form of
        // that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Passing parent with attachToRoot false lets the inflater give the root layout params suited
     * to parent without adding it. When attachToParent is true, parent must be non-null. The root
     * is added before bind runs, so if bind throws, the view stays attached to parent.
     */
    public static ComponentFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
