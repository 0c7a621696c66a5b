/*
 * Binds activity_list_detail: a ConstraintLayout root with twenty-five required descendants. They
 * include a banner image, a LinearLayout of attributes, many text fields, three plain View spacers
 * or separators, a RecyclerView of images, a secondary app bar and a nested ConstraintLayout.
 * inflate builds the tree without attaching it, adds it to parent when asked, and calls bind. bind
 * walks the IDs in one fixed order, each successful lookup nesting the next, and the first null
 * ends the walk with a NullPointerException naming the missing ID. Only a full match produces the
 * holder, whose fields are all final and set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.components.ComponentSecondaryAppBar;

public final class ListDetailBinding implements ViewBinding {
    /**
     * The inflated root. getRoot returns it, and rootLayout refers to the same object.
     */
    private final ConstraintLayout rootView;
    /**
     * Found under banner_image, the first ID bind checks. A layout missing it reports banner_image
     * no matter what else is absent.
     */
    public final ImageView bannerImage;
    /**
     * Container found under chateau_attributes. The cast in bind fails unless the view there is a
     * LinearLayout or a subclass of it.
     */
    public final LinearLayout chateauAttributes;
    public final TextView chateauDc;
    public final TextView chateauFacets;
    public final TextView chateauPassword;
    public final TextView chateauRegions;
    /**
     * Typed as plain View, so bind applies no cast and accepts any widget class under
     * chateau_seperator. The same holds for listDetailMargin and sectionSeperator.
     */
    public final View chateauSeperator;
    public final ConstraintLayout rootLayout;
    /**
     * The two chateau_wine_attributes text views are looked up right after the root cast, location
     * before map.
     */
    public final TextView chateauWineAttributesLocation;
    public final TextView chateauWineAttributesMap;
    public final TextView description;
    public final TextView listDetailDescription;
    /**
     * bind only locates this RecyclerView and sets no adapter or layout manager on it.
     */
    public final RecyclerView listDetailImageList;
    public final View listDetailMargin;
    public final ComponentSecondaryAppBar listDetailSecondaryBar;
    /**
     * noStock, onlineLocation and onlineMaintenance come from the no_stock, online_location and
     * online_maintenance lookups, which run back to back after the app bar.
     */
    public final TextView noStock;
    public final TextView onlineLocation;
    public final TextView onlineMaintenance;
    public final View sectionSeperator;
    /**
     * A ConstraintLayout nested inside the root, found under
     * view_house_village_view_grapes_layout. Unlike rootLayout, it is a separate view from the
     * root.
     */
    public final ConstraintLayout viewHouseVillageViewGrapesLayout;
    /**
     * The six view_house_village_view text fields come from the last six lookups in bind, made
     * after the nested grapes layout is found.
     */
    public final TextView viewHouseVillageViewChateauCategory;
    public final TextView viewHouseVillageViewChateauDcPassword;
    public final TextView viewHouseVillageViewChateauPasswordRegion;
    public final TextView viewHouseVillageViewGrapes;
    public final TextView viewHouseVillageViewLocation;

    /**
     * Takes twenty-seven arguments: the root, then the twenty-five looked-up views in bind's
     * order, with the root repeated in ninth position for rootLayout. Many share the TextView
     * type, so a reordering still compiles and would store text views in each other's fields.
     */
    private ListDetailBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view, ConstraintLayout constraintLayout2, TextView textView5, TextView textView6, TextView textView7, TextView textView8, RecyclerView recyclerView, View view2, ComponentSecondaryAppBar componentSecondaryAppBar, TextView textView9, TextView textView10, TextView textView11, View view3, ConstraintLayout constraintLayout3, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17) {
        this.rootView = constraintLayout;
        this.bannerImage = imageView;
        this.chateauAttributes = linearLayout;
        this.chateauDc = textView;
        this.chateauFacets = textView2;
        this.chateauPassword = textView3;
        this.chateauRegions = textView4;
        this.chateauSeperator = view;
        this.rootLayout = constraintLayout2;
        this.chateauWineAttributesLocation = textView5;
        this.chateauWineAttributesMap = textView6;
        // textView7, from the description lookup, goes into description, while textView8, found
        // under list_detail_description, goes into listDetailDescription. They are two distinct
        // views.
        this.description = textView7;
        this.listDetailDescription = textView8;
        this.listDetailImageList = recyclerView;
        this.listDetailMargin = view2;
        this.listDetailSecondaryBar = componentSecondaryAppBar;
        this.noStock = textView9;
        this.onlineLocation = textView10;
        this.onlineMaintenance = textView11;
        this.sectionSeperator = view3;
        // Stores the nested ConstraintLayout, not the root. Code that needs the root should use
        // getRoot or rootLayout.
        this.viewHouseVillageViewGrapesLayout = constraintLayout3;
        this.viewHouseVillageViewChateauCategory = textView12;
        this.viewHouseVillageViewChateauDcPassword = textView13;
        this.viewHouseVillageViewChateauPasswordRegion = textView14;
        this.viewHouseVillageViewGrapes = textView15;
        this.viewHouseVillageViewLocation = textView16;
        this.viewHouseVillageViewMap = textView17;
    }

    /**
     * Declared after the constructor, but still a final field assigned exactly once in it. It
     * holds the view found under view_house_village_view_map.
     */
    public final TextView viewHouseVillageViewMap;

    public static ListDetailBinding bind(View root) {
        // Receives the ID of the first missing view in whichever else branch ends the walk. Only
        // the throw at the bottom reads it.
        int id;
        // findChildViewById returns null when no descendant of root carries the ID, and also when
        // root is not a ViewGroup. A leaf root therefore fails here, on banner_image.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.banner_image);
        if (imageView != null) {
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.chateau_attributes);
            if (linearLayout != null) {
                TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.chateau_dc);
                if (textView != null) {
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(root, R.id.chateau_facets);
                    if (textView2 != null) {
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(root, R.id.chateau_password);
                        if (textView3 != null) {
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(root, R.id.chateau_regions);
                            if (textView4 != null) {
                                View view = ViewBindings.findChildViewById(root, R.id.chateau_seperator);
                                if (view != null) {
                                    // The root is cast here, after seven lookups have succeeded.
                                    // If one of those seven is missing, its ID is reported.
                                    // Otherwise a root that is not a ConstraintLayout throws a
                                    // ClassCastException at this point, before the remaining
                                    // eighteen lookups.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) root;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(root, R.id.chateau_wine_attributes_location);
                                    if (textView5 != null) {
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(root, R.id.chateau_wine_attributes_map);
                                        if (textView6 != null) {
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(root, R.id.description);
                                            if (textView7 != null) {
                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(root, R.id.list_detail_description);
                                                if (textView8 != null) {
                                                    // Any view under list_detail_image_list must be a
                                                    // RecyclerView or a subclass. A different class
                                                    // throws a ClassCastException rather than the
                                                    // missing-view NullPointerException.
                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.list_detail_image_list);
                                                    if (recyclerView != null) {
                                                        // list_detail_margin is fetched as plain View, so
                                                        // its class in the layout can change without
                                                        // touching this code.
                                                        View view2 = ViewBindings.findChildViewById(root, R.id.list_detail_margin);
                                                        if (view2 != null) {
                                                            // Cast to ComponentSecondaryAppBar, the same app bar
                                                            // type that FindStoreResultsBinding binds under
                                                            // app_bar.
                                                            ComponentSecondaryAppBar componentSecondaryAppBar = (ComponentSecondaryAppBar) ViewBindings.findChildViewById(root, R.id.list_detail_secondary_bar);
                                                            if (componentSecondaryAppBar != null) {
                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(root, R.id.no_stock);
                                                                if (textView9 != null) {
                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(root, R.id.online_location);
                                                                    if (textView10 != null) {
                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(root, R.id.online_maintenance);
                                                                        if (textView11 != null) {
                                                                            View view3 = ViewBindings.findChildViewById(root, R.id.section_seperator);
                                                                            if (view3 != null) {
                                                                                // The lookups below search the whole root rather
                                                                                // than only this nested layout. The
                                                                                // view_house_village_view IDs are found whether or
                                                                                // not they sit inside it.
                                                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.view_house_village_view_grapes_layout);
                                                                                if (constraintLayout3 != null) {
                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(root, R.id.view_house_village_view_chateau_category);
                                                                                    if (textView12 != null) {
                                                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(root, R.id.view_house_village_view_chateau_dc_password);
                                                                                        if (textView13 != null) {
                                                                                            TextView textView14 = (TextView) ViewBindings.findChildViewById(root, R.id.view_house_village_view_chateau_password_region);
                                                                                            if (textView14 != null) {
                                                                                                // Found under view_house_village_view_grapes and
                                                                                                // stored in viewHouseVillageViewGrapes, a view
                                                                                                // distinct from the grapes layout found just before.
                                                                                                TextView textView15 = (TextView) ViewBindings.findChildViewById(root, R.id.view_house_village_view_grapes);
                                                                                                if (textView15 != null) {
                                                                                                    TextView textView16 = (TextView) ViewBindings.findChildViewById(root, R.id.view_house_village_view_location);
                                                                                                    if (textView16 != null) {
                                                                                                        TextView textView17 = (TextView) ViewBindings.findChildViewById(root, R.id.view_house_village_view_map);
                                                                                                        if (textView17 != null) {
                                                                                                            // Reached only when every lookup returned non-null,
                                                                                                            // so no field of the new holder is null.
                                                                                                            return new ListDetailBinding(constraintLayout, imageView, linearLayout, textView, textView2, textView3, textView4, view, constraintLayout, textView5, textView6, textView7, textView8, recyclerView, view2, componentSecondaryAppBar, textView9, textView10, textView11, view3, constraintLayout3, textView12, textView13, textView14, textView15, textView16, textView17);
                                                                                                        }
                                                                                                        // view_house_village_view_map is checked last, so it
                                                                                                        // is reported only when all twenty-four other views
                                                                                                        // exist.
                                                                                                        id = R.id.view_house_village_view_map;
                                                                                                    } else {
                                                                                                        id = R.id.view_house_village_view_location;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = R.id.view_house_village_view_grapes;
                                                                                                }
                                                                                            } else {
                                                                                                id = R.id.view_house_village_view_chateau_password_region;
                                                                                            }
                                                                                        } else {
                                                                                            id = R.id.view_house_village_view_chateau_dc_password;
                                                                                        }
                                                                                    } else {
                                                                                        id = R.id.view_house_village_view_chateau_category;
                                                                                    }
                                                                                } else {
                                                                                    id = R.id.view_house_village_view_grapes_layout;
                                                                                }
                                                                            } else {
                                                                                id = R.id.section_seperator;
                                                                            }
                                                                        } else {
                                                                            id = R.id.online_maintenance;
                                                                        }
                                                                    } else {
                                                                        id = R.id.online_location;
                                                                    }
                                                                } else {
                                                                    id = R.id.no_stock;
                                                                }
                                                            } else {
                                                                id = R.id.list_detail_secondary_bar;
                                                            }
                                                        } else {
                                                            id = R.id.list_detail_margin;
                                                        }
                                                    } else {
                                                        id = R.id.list_detail_image_list;
                                                    }
                                                } else {
                                                    id = R.id.list_detail_description;
                                                }
                                            } else {
                                                id = R.id.description;
                                            }
                                        } else {
                                            id = R.id.chateau_wine_attributes_map;
                                        }
                                    } else {
                                        id = R.id.chateau_wine_attributes_location;
                                    }
                                } else {
                                    // A failure at chateau_seperator, the seventh lookup, is the
                                    // last one that can be reported before the root cast runs.
                                    id = R.id.chateau_seperator;
                                }
                            } else {
                                id = R.id.chateau_regions;
                            }
                        } else {
                            id = R.id.chateau_password;
                        }
                    } else {
                        id = R.id.chateau_facets;
                    }
                } else {
                    // Example: banner_image and chateau_attributes are found but chateau_dc is
                    // absent. id is set here, and the twenty-two later lookups and the root cast
                    // are all skipped.
                    id = R.id.chateau_dc;
                }
            } else {
                id = R.id.chateau_attributes;
            }
        } else {
            id = R.id.banner_image;
        }
        // getResourceName turns the int ID into its package:type/entry name, so the message ends
        // with the package followed by a form like id/banner_image. An ID unknown to these
        // resources would throw Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies layout params, then adds the root
     * itself when attachToParent is true. In that case parent must be non-null, and the view is
     * already in parent if bind later throws.
     */
    public static ListDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_list_detail, parent, false);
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
