/*
 * Binds the hippo_cutom_call_notification layout, a LinearLayout root with two buttons, a text
 * view and an image view. inflate inflates the layout detached, optionally adds it to the given
 * parent, and passes the root to bind. bind looks the four views up in the order btnAnswer,
 * btnDecline, name, photo, and throws for the first missing one. Because the constructor is
 * private and reached only from bind, all four fields are non-null.
 */
package com.sydedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydedex.R;

public final class HippoCutomCallNotificationBinding implements ViewBinding {
  /**
   * Exposed through getRoot as the LinearLayout that bind casts to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAnswer;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  /**
   * Called only from bind, once every lookup has succeeded.
   */
  private HippoCutomCallNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAnswer, @NonNull Button btnDecline, @NonNull TextView name,
      @NonNull ImageView photo) {
    this.rootView = rootView;
    this.btnAnswer = btnAnswer;
    this.btnDecline = btnDecline;
    this.name = name;
    this.photo = photo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HippoCutomCallNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HippoCutomCallNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is this layout's top view and a parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.hippo_cutom_call_notification, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HippoCutomCallNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnAnswer;
      Button btnAnswer = rootView.findViewById(id);
      if (btnAnswer == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      Button btnDecline = rootView.findViewById(id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new HippoCutomCallNotificationBinding((LinearLayout) rootView, btnAnswer, btnDecline,
          name, photo);
    }
    // id names the failed lookup; if only photo is missing, three lookups succeed and the message
    // gives the resource name of photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
