/*
 * Binds the fragment_segment layout to typed fields for its eight child views, with a LinearLayout
 * as the root. inflate always inflates detached and attaches by hand when asked, then passes the
 * root to bind. bind resolves each id in turn and either builds the binding or throws for the
 * first id with no view. No instance exists with a null view, since the constructor is private and
 * called only from bind.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;
import com.sydedex.utils.loadingBox.ProgressWheel;

public final class FragmentSegmentBinding implements ViewBinding {
  /**
   * Returned by getRoot and held as the LinearLayout that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final ProgressWheel progressBarSearch;

  @NonNull
  public final RecyclerView rvArticles;

  @NonNull
  public final RecyclerView rvCollections;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind can call this, and only once all eight lookups have returned views.
   */
  private FragmentSegmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackBtn,
      @NonNull RelativeLayout layoutSearch, @NonNull ProgressWheel progressBarSearch,
      @NonNull RecyclerView rvArticles, @NonNull RecyclerView rvCollections,
      @NonNull EditText searchView, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBackBtn = ivBackBtn;
    this.layoutSearch = layoutSearch;
    this.progressBarSearch = progressBarSearch;
    this.rvArticles = rvArticles;
    this.rvCollections = rvCollections;
    this.searchView = searchView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only shapes the layout params of root, and root
    // remains the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_segment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSegmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivBackBtn;
      ImageView ivBackBtn = rootView.findViewById(id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.progressBarSearch;
      ProgressWheel progressBarSearch = rootView.findViewById(id);
      if (progressBarSearch == null) {
        break missingId;
      }

      id = R.id.rvArticles;
      RecyclerView rvArticles = rootView.findViewById(id);
      if (rvArticles == null) {
        break missingId;
      }

      id = R.id.rvCollections;
      RecyclerView rvCollections = rootView.findViewById(id);
      if (rvCollections == null) {
        break missingId;
      }

      id = R.id.search_view;
      EditText searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root is not a LinearLayout, even after all
      // views were found.
      return new FragmentSegmentBinding((LinearLayout) rootView, ivBackBtn, layoutSearch,
          progressBarSearch, rvArticles, rvCollections, searchView, tvDescription, tvTitle);
    }
    // Only a break lands here, with id set to the first missing view. A layout lacking only
    // tvTitle fails after seven successful lookups, with the message naming tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
