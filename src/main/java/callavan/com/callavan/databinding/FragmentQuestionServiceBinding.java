/*
 * Holds the views of the question-service layout: two cards, each with a square image and a
 * description text. Both inflate overloads build the layout and pass its root to bind. bind looks
 * up the six child views by id and either returns a binding holding all of them or throws a
 * NullPointerException naming the first id it could not find.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontTextView;
import callavan.com.callavan.utils.customviews.SquareImageView;

public final class FragmentQuestionServiceBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts it to RelativeLayout before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvMain1;

  @NonNull
  public final CardView cvMain2;

  @NonNull
  public final SquareImageView imgQuestionService1;

  @NonNull
  public final SquareImageView imgQuestionService2;

  @NonNull
  public final FontTextView txtQuestionServiceDescription1;

  @NonNull
  public final FontTextView txtQuestionServiceDescription2;

  /**
   * Private: only bind calls it, and only after all six lookups returned non-null views.
   */
  private FragmentQuestionServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvMain1, @NonNull CardView cvMain2,
      @NonNull SquareImageView imgQuestionService1, @NonNull SquareImageView imgQuestionService2,
      @NonNull FontTextView txtQuestionServiceDescription1,
      @NonNull FontTextView txtQuestionServiceDescription2) {
    this.rootView = rootView;
    this.cvMain1 = cvMain1;
    this.cvMain2 = cvMain2;
    this.imgQuestionService1 = imgQuestionService1;
    this.imgQuestionService2 = imgQuestionService2;
    this.txtQuestionServiceDescription1 = txtQuestionServiceDescription1;
    this.txtQuestionServiceDescription2 = txtQuestionServiceDescription2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent itself when attachToParent is true,
   * so parent must be non-null in that case. bind runs after that add, so a missing view throws
   * while the root is already in parent.
   */
  @NonNull
  public static FragmentQuestionServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_question_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: cv_main_1, cv_main_2, the two images, then the two descriptions.
   * When several views are missing, the earliest in this order is the one reported.
   */
  @NonNull
  public static FragmentQuestionServiceBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then holds the id that was not found.
    int id;
    missingId: {
      id = R.id.cv_main_1;
      CardView cvMain1 = ViewBindings.findChildViewById(rootView, id);
      if (cvMain1 == null) {
        break missingId;
      }

      id = R.id.cv_main_2;
      CardView cvMain2 = ViewBindings.findChildViewById(rootView, id);
      if (cvMain2 == null) {
        break missingId;
      }

      id = R.id.img_question_service_1;
      // Expects a SquareImageView under this id. A view of another class there throws a
      // ClassCastException instead of reaching the null check.
      SquareImageView imgQuestionService1 = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestionService1 == null) {
        break missingId;
      }

      id = R.id.img_question_service_2;
      SquareImageView imgQuestionService2 = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestionService2 == null) {
        break missingId;
      }

      id = R.id.txt_question_service_description_1;
      FontTextView txtQuestionServiceDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionServiceDescription1 == null) {
        break missingId;
      }

      id = R.id.txt_question_service_description_2;
      FontTextView txtQuestionServiceDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionServiceDescription2 == null) {
        break missingId;
      }

      return new FragmentQuestionServiceBinding((RelativeLayout) rootView, cvMain1, cvMain2,
          imgQuestionService1, imgQuestionService2, txtQuestionServiceDescription1,
          txtQuestionServiceDescription2);
    }
    // Converts the failing id to its full resource name for the message. This line runs only after
    // a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
