/*
 * Maps the views of the activity_store_history_detail layout onto typed fields so callers can set
 * texts, the product list and the progress bar without looking them up by id. inflate builds the
 * view tree and passes its root to bind. bind looks up thirty-three required views in a fixed
 * order. If it finds them all it passes them to the private constructor; otherwise it throws a
 * NullPointerException naming the first missing id. Every view field is final and assigned once,
 * so a binding keeps the same views for its whole life.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import callavan.com.callavan.R;
import callavan.com.callavan.utils.customviews.FontBoldTextView;
import callavan.com.callavan.utils.customviews.FontButton;
import callavan.com.callavan.utils.customviews.FontTextView;

public final class ActivityStoreHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FontButton btnRetry;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final LinearLayout llytAddress;

  @NonNull
  public final LinearLayout llytChat;

  @NonNull
  public final LinearLayout llytDeliveryDetails;

  @NonNull
  public final LinearLayout llytDiscount;

  @NonNull
  public final LinearLayout llytGrandTotal;

  @NonNull
  public final LinearLayout llytInvoiceReceipt;

  @NonNull
  public final LinearLayout llytOrderDate;

  @NonNull
  public final LinearLayout llytOrderId;

  @NonNull
  public final LinearLayout llytOrderStatus;

  /**
   * The fields hold separate references: llytProductList and rcvProductList are looked up by
   * different ids, and both must exist for bind to succeed.
   */
  @NonNull
  public final LinearLayout llytProductList;

  @NonNull
  public final LinearLayout llytShipping;

  @NonNull
  public final LinearLayout llytShoppingHistoryActions;

  @NonNull
  public final LinearLayout llytSubTotal;

  @NonNull
  public final LinearLayout llytTax;

  @NonNull
  public final ProgressBar pbMain;

  @NonNull
  public final RecyclerView rcvProductList;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final Toolbar tbMain;

  /**
   * Text fields use two classes, FontBoldTextView and FontTextView. Each lookup result is cast to
   * the class declared here, so a view whose class in the layout no longer matches fails with
   * ClassCastException during bind rather than yielding null.
   */
  @NonNull
  public final FontBoldTextView txtAddress;

  @NonNull
  public final FontTextView txtCoinsRedeemed;

  @NonNull
  public final FontTextView txtDiscount;

  @NonNull
  public final FontBoldTextView txtGrandTotal;

  @NonNull
  public final FontTextView txtNoDetailsFound;

  @NonNull
  public final FontBoldTextView txtOrderDate;

  @NonNull
  public final FontBoldTextView txtOrderId;

  @NonNull
  public final FontBoldTextView txtOrderStatus;

  @NonNull
  public final FontBoldTextView txtPaymentStatus;

  @NonNull
  public final FontTextView txtShipping;

  @NonNull
  public final FontTextView txtSubTotal;

  @NonNull
  public final FontTextView txtTax;

  /**
   * Takes the root plus thirty-three views in field order. Fourteen consecutive parameters are
   * LinearLayouts, so reordering those arguments at the call in bind would still compile but point
   * fields at the wrong views.
   */
  private ActivityStoreHistoryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FontButton btnRetry, @NonNull ImageView imgChat,
      @NonNull LinearLayout llytAddress, @NonNull LinearLayout llytChat,
      @NonNull LinearLayout llytDeliveryDetails, @NonNull LinearLayout llytDiscount,
      @NonNull LinearLayout llytGrandTotal, @NonNull LinearLayout llytInvoiceReceipt,
      @NonNull LinearLayout llytOrderDate, @NonNull LinearLayout llytOrderId,
      @NonNull LinearLayout llytOrderStatus, @NonNull LinearLayout llytProductList,
      @NonNull LinearLayout llytShipping, @NonNull LinearLayout llytShoppingHistoryActions,
      @NonNull LinearLayout llytSubTotal, @NonNull LinearLayout llytTax,
      @NonNull ProgressBar pbMain, @NonNull RecyclerView rcvProductList,
      @NonNull NestedScrollView svMain, @NonNull Toolbar tbMain,
      @NonNull FontBoldTextView txtAddress, @NonNull FontTextView txtCoinsRedeemed,
      @NonNull FontTextView txtDiscount, @NonNull FontBoldTextView txtGrandTotal,
      @NonNull FontTextView txtNoDetailsFound, @NonNull FontBoldTextView txtOrderDate,
      @NonNull FontBoldTextView txtOrderId, @NonNull FontBoldTextView txtOrderStatus,
      @NonNull FontBoldTextView txtPaymentStatus, @NonNull FontTextView txtShipping,
      @NonNull FontTextView txtSubTotal, @NonNull FontTextView txtTax) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnRetry = btnRetry;
    this.imgChat = imgChat;
    this.llytAddress = llytAddress;
    this.llytChat = llytChat;
    this.llytDeliveryDetails = llytDeliveryDetails;
    this.llytDiscount = llytDiscount;
    this.llytGrandTotal = llytGrandTotal;
    this.llytInvoiceReceipt = llytInvoiceReceipt;
    this.llytOrderDate = llytOrderDate;
    this.llytOrderId = llytOrderId;
    this.llytOrderStatus = llytOrderStatus;
    this.llytProductList = llytProductList;
    this.llytShipping = llytShipping;
    this.llytShoppingHistoryActions = llytShoppingHistoryActions;
    this.llytSubTotal = llytSubTotal;
    this.llytTax = llytTax;
    this.pbMain = pbMain;
    this.rcvProductList = rcvProductList;
    this.svMain = svMain;
    this.tbMain = tbMain;
    this.txtAddress = txtAddress;
    this.txtCoinsRedeemed = txtCoinsRedeemed;
    this.txtDiscount = txtDiscount;
    this.txtGrandTotal = txtGrandTotal;
    this.txtNoDetailsFound = txtNoDetailsFound;
    this.txtOrderDate = txtOrderDate;
    this.txtOrderId = txtOrderId;
    this.txtOrderStatus = txtOrderStatus;
    this.txtPaymentStatus = txtPaymentStatus;
    this.txtShipping = txtShipping;
    this.txtSubTotal = txtSubTotal;
    this.txtTax = txtTax;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout on every call; it is the view to display, and every field
    // points into its tree.
    return rootView;
  }

  @NonNull
  public static ActivityStoreHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root receives no layout parameters from a
    // container and is added to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout's own root even when a parent is given; the
    // parent then only supplies layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_store_history_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException, so callers
      // that attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreHistoryDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break the code past the block knows exactly
      // which id was being searched for.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Order of checks matters only for the error message: the first absent view in this sequence
      // is the one reported, and later views are never looked up.
      id = R.id.btn_retry;
      FontButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.img_chat;
      ImageView imgChat = ViewBindings.findChildViewById(rootView, id);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.llyt_address;
      LinearLayout llytAddress = ViewBindings.findChildViewById(rootView, id);
      if (llytAddress == null) {
        break missingId;
      }

      id = R.id.llyt_chat;
      LinearLayout llytChat = ViewBindings.findChildViewById(rootView, id);
      if (llytChat == null) {
        break missingId;
      }

      id = R.id.llyt_delivery_details;
      LinearLayout llytDeliveryDetails = ViewBindings.findChildViewById(rootView, id);
      if (llytDeliveryDetails == null) {
        break missingId;
      }

      id = R.id.llyt_discount;
      LinearLayout llytDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llytDiscount == null) {
        break missingId;
      }

      id = R.id.llyt_grand_total;
      LinearLayout llytGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (llytGrandTotal == null) {
        break missingId;
      }

      id = R.id.llyt_invoice_receipt;
      LinearLayout llytInvoiceReceipt = ViewBindings.findChildViewById(rootView, id);
      if (llytInvoiceReceipt == null) {
        break missingId;
      }

      id = R.id.llyt_order_date;
      LinearLayout llytOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (llytOrderDate == null) {
        break missingId;
      }

      id = R.id.llyt_order_id;
      LinearLayout llytOrderId = ViewBindings.findChildViewById(rootView, id);
      if (llytOrderId == null) {
        break missingId;
      }

      id = R.id.llyt_order_status;
      LinearLayout llytOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (llytOrderStatus == null) {
        break missingId;
      }

      id = R.id.llyt_product_list;
      LinearLayout llytProductList = ViewBindings.findChildViewById(rootView, id);
      if (llytProductList == null) {
        break missingId;
      }

      id = R.id.llyt_shipping;
      LinearLayout llytShipping = ViewBindings.findChildViewById(rootView, id);
      if (llytShipping == null) {
        break missingId;
      }

      id = R.id.llyt_shopping_history_actions;
      LinearLayout llytShoppingHistoryActions = ViewBindings.findChildViewById(rootView, id);
      if (llytShoppingHistoryActions == null) {
        break missingId;
      }

      id = R.id.llyt_sub_total;
      LinearLayout llytSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (llytSubTotal == null) {
        break missingId;
      }

      id = R.id.llyt_tax;
      LinearLayout llytTax = ViewBindings.findChildViewById(rootView, id);
      if (llytTax == null) {
        break missingId;
      }

      id = R.id.pb_main;
      ProgressBar pbMain = ViewBindings.findChildViewById(rootView, id);
      if (pbMain == null) {
        break missingId;
      }

      // The RecyclerView is as mandatory as every other view here; none of the thirty-three
      // lookups is optional, so a layout lacking any one of them cannot be bound by this class.
      id = R.id.rcv_product_list;
      RecyclerView rcvProductList = ViewBindings.findChildViewById(rootView, id);
      if (rcvProductList == null) {
        break missingId;
      }

      id = R.id.sv_main;
      NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.txt_address;
      FontBoldTextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_coins_redeemed;
      FontTextView txtCoinsRedeemed = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinsRedeemed == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      FontTextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_grand_total;
      FontBoldTextView txtGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtGrandTotal == null) {
        break missingId;
      }

      // Example: if both txt_no_details_found and txt_tax are absent, the exception names
      // txt_no_details_found, because it is checked earlier and the break skips the rest.
      id = R.id.txt_no_details_found;
      FontTextView txtNoDetailsFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDetailsFound == null) {
        break missingId;
      }

      id = R.id.txt_order_date;
      FontBoldTextView txtOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDate == null) {
        break missingId;
      }

      id = R.id.txt_order_id;
      FontBoldTextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txt_order_status;
      FontBoldTextView txtOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderStatus == null) {
        break missingId;
      }

      id = R.id.txt_payment_status;
      FontBoldTextView txtPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentStatus == null) {
        break missingId;
      }

      id = R.id.txt_shipping;
      FontTextView txtShipping = ViewBindings.findChildViewById(rootView, id);
      if (txtShipping == null) {
        break missingId;
      }

      id = R.id.txt_sub_total;
      FontTextView txtSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTotal == null) {
        break missingId;
      }

      id = R.id.txt_tax;
      FontTextView txtTax = ViewBindings.findChildViewById(rootView, id);
      if (txtTax == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups returned views; the cast throws
      // ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ActivityStoreHistoryDetailBinding((RelativeLayout) rootView, appbar, btnRetry,
          imgChat, llytAddress, llytChat, llytDeliveryDetails, llytDiscount, llytGrandTotal,
          llytInvoiceReceipt, llytOrderDate, llytOrderId, llytOrderStatus, llytProductList,
          llytShipping, llytShoppingHistoryActions, llytSubTotal, llytTax, pbMain, rcvProductList,
          svMain, tbMain, txtAddress, txtCoinsRedeemed, txtDiscount, txtGrandTotal,
          txtNoDetailsFound, txtOrderDate, txtOrderId, txtOrderStatus, txtPaymentStatus, txtShipping,
          txtSubTotal, txtTax);
    }
    // Runs only after a break from the labeled block, with id still holding the failed lookup's
    // id; getResourceName turns it into the resource's full name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
