/*
 * Binds the three views of the older question-service layout (one card, one image and one
 * description) to final fields. inflate builds the layout and calls bind. bind returns a binding
 * only when all three ids are found under the root; otherwise it throws a NullPointerException
 * naming the first missing one.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class FragmentQuestionServiceOldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView imgQuestionService;

  @NonNull
  public final FontTextView txtQuestionServiceDescription;

  /**
   * Reached only from bind, after every lookup succeeded, so no field is ever null.
   */
  private FragmentQuestionServiceOldBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvMain, @NonNull ImageView imgQuestionService,
      @NonNull FontTextView txtQuestionServiceDescription) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.imgQuestionService = imgQuestionService;
    this.txtQuestionServiceDescription = txtQuestionServiceDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionServiceOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. addView attaches afterwards, so passing attachToParent true with
   * a null parent throws a NullPointerException.
   */
  @NonNull
  public static FragmentQuestionServiceOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_question_service_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionServiceOldBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then holds the id that was not found.
    int id;
    // Lookups run in the order cv_main, img_question_service, txt_question_service_description. If
    // only the card is present, id ends as R.id.img_question_service, and that is the name in the
    // message.
    missingId: {
      id = R.id.cv_main;
      CardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.img_question_service;
      ImageView imgQuestionService = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestionService == null) {
        break missingId;
      }

      id = R.id.txt_question_service_description;
      FontTextView txtQuestionServiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionServiceDescription == null) {
        break missingId;
      }

      // The cast assumes the root of this layout is a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentQuestionServiceOldBinding((RelativeLayout) rootView, cvMain,
          imgQuestionService, txtQuestionServiceDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
