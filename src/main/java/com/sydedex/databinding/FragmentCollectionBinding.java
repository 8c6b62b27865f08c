/*
 * Gives typed, non-null access to the views of the fragment_collection layout, whose root must be
 * a LinearLayout. Either inflate overload inflates that layout and hands the root to bind. bind
 * looks up eight child views by id in a fixed order and stops at the first one that is absent.
 * Only bind calls the private constructor, so every instance holds all eight views, and its final
 * fields keep pointing at those same view objects.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;
import com.sydedex.utils.loadingBox.ProgressWheel;

public final class FragmentCollectionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvLayoutSearch;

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
  public final TextView tvNoArticle;

  /**
   * Private, so an instance can only come from bind, after every lookup has returned a non-null
   * view.
   */
  private FragmentCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvLayoutSearch, @NonNull ImageView ivBackBtn,
      @NonNull RelativeLayout layoutSearch, @NonNull ProgressWheel progressBarSearch,
      @NonNull RecyclerView rvArticles, @NonNull RecyclerView rvCollections,
      @NonNull EditText searchView, @NonNull TextView tvNoArticle) {
    this.rootView = rootView;
    this.cvLayoutSearch = cvLayoutSearch;
    this.ivBackBtn = ivBackBtn;
    this.layoutSearch = layoutSearch;
    this.progressBarSearch = progressBarSearch;
    this.rvArticles = rvArticles;
    this.rvCollections = rvCollections;
    this.searchView = searchView;
    this.tvNoArticle = tvNoArticle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root: no parent lends layout params and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so a parent here only supplies layout params, and
    // root stays the inflated layout rather than the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.fragment_collection, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cvLayoutSearch;
      CardView cvLayoutSearch = rootView.findViewById(id);
      if (cvLayoutSearch == null) {
        break missingId;
      }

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

      id = R.id.tvNoArticle;
      TextView tvNoArticle = rootView.findViewById(id);
      if (tvNoArticle == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants. The cast throws ClassCastException if
      // the root itself is not a LinearLayout.
      return new FragmentCollectionBinding((LinearLayout) rootView, cvLayoutSearch, ivBackBtn,
          layoutSearch, progressBarSearch, rvArticles, rvCollections, searchView, tvNoArticle);
    }
    // Reached only through a break, so id still holds the failed lookup. For example, if
    // search_view is absent after the first six lookups succeed, the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
