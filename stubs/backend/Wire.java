// Stand-in for the app's own backend, which can't be had here. Wire values in one place: each constant
// mirrors a member of the app's utils/Constants object (same name) and the two must agree (checked against
// src/main/java/callavan/com/callavan/utils/Constants.kt; members without a twin there are the server's own).
package backend;

/** Values that travel on the wire; keep in step with callavan.com.callavan.utils.Constants. */
public final class Wire {
    private Wire() {}

    // envelope
    public static final String SUCCESS = "success"; // RetrofitClient.SUCCESS
    public static final String FAILURE = "failure"; // anything but SUCCESS is a failure
    public static final String NEW_CUSTOMER = "New Customer"; // RetrofitClient.UserResponse.NEW_CUSTOMER
    public static final String CUSTOMER_EXIST = "Customer Exists"; // RetrofitClient.UserResponse.CUSTOMER_EXIST

    // HTTP code SafeApiRequest maps to FeatureNotFoundException ("coming soon")
    public static final int COMING_SOON_CODE = 404;

    // app / platform
    public static final String PLATFORM_ANDROID = "android", PLATFORM_ANDROID_INT = "1";
    public static final int VALID_APP_VERSION = 1;

    // country / city flags
    public static final int COUNTRY_ACTIVE = 1, COUNTRY_INACTIVE = 0;
    public static final String IS_HIDDEN = "1", NOT_HIDDEN = "0", IS_NEARBY_CITY = "1", NOT_NEARBY_CITY = "0";

    // payment switches
    public static final String TRUE = "true", FALSE = "false", PAYMENT_ENABLED = "1", PAYMENT_DISABLED = "0";

    // services
    public static final String HAS_CATEGORY_PRICING = "1", NO_CATEGORY_PRICING = "0";
    public static final int HAS_PRICE_VARIATION = 1;
    public static final String PAYMENT_REQUIRED = "1", PAYMENT_NOT_REQUIRED = "0";
    public static final int ADDRESS_NEEDED = 1, ADDRESS_NOT_NEEDED = 0, PICK_UP_ADDRESS_NEEDED = 1;
    public static final int PICK_UP_ADDRESS_NOT_NEEDED = 0, CITY_LIMIT_REQUIRED = 1, CITY_LIMIT_NOT_REQUIRED = 0;
    public static final String SERVICE_AVAILABLE = "1", SERVICE_NOT_AVAILABLE = "0", SERVICE_OPTION_HAS_RATE_PER_UNIT = "1";
    public static final String SERVICE_OPTION_FLAT = "0", SERVICE_OPTION_IS_ACTIVE = "1";
    public static final String SERVICE_OPTION_HAS_PRICE_CHANGING = "1", SERVICE_OPTION_PAYMENT_IS_ACTIVE = "1";
    public static final String TRANSACTION_STATUS_PAID = "paid", TRANSACTION_STATUS_UNPAID = "unpaid";
    public static final int RESCHEDULE = 1;
    public static final String SAVE_ADDRESS_TYPE = "1";

    // service order status ids (ServiceOrderStatusEnum)
    public static final int OS_OPEN = 0, OS_IN_PROGRESS = 1, OS_PENDING = 2, OS_COMPLETED = 3, OS_ASSIGNED = 4,
            OS_CANCELLED = 6, OS_RESCHEDULED = 7, OS_INVOICED = 8, OS_CONFIRMED = 9, OS_QUOTATION = 10, OS_PAID = 16;

    // promo codes (PromoCode.discount_type, Int)
    public static final int DISCOUNT_TYPE_PERCENTAGE = 2, DISCOUNT_TYPE_FIXED = 1;

    // store
    public static final String STORE_DISCOUNT_TYPE_PERCENTAGE = "percentage", STORE_DISCOUNT_TYPE_FIXED = "fixed";
    public static final String NO_DATE = "", OPERATOR_PLUS = "+", OPERATOR_MINUS = "-", IS_GROCERY = "1", FEATURED = "1";
    public static final String BUYNOW = "1", ADD_TO_CART = "0", QTY_ZERO = "0", STORE_NO_PRODUCT_OPTION = "0";
    public static final int PAYMENT_TYPE_COD = 1, PAYMENT_TYPE_ONLINE_PAYMENT = 2;
    public static final String PAID = "paid", UNPAID = "unpaid";

    // chat
    public static final int USER_CHAT = 1, ADMIN_CHAT = 2;
    public static final String ADMIN_CHAT_ORDER_ID = "admin"; // support thread id is ADMIN_CHAT_ORDER_ID + "-" + customer id
    public static final int SERVICE_CHAT_TYPE = 1, STORE_CHAT_TYPE = 2;

    // deals
    public static final String DEAL_FREE = "free", DEAL_PAID = "paid", DEAL_TICKET_MULTIPLE_RATES = "multiple";
    public static final String DEAL_TICKET_SINGLE_RATE = "single", MULTIPLE_DATES_REQUIRED = "1";
    public static final String MULTIPLE_TIME_SLOT_REQUIRED = "1", VISITOR_DETAILS_REQUIRED = "1";
    public static final String DEAL_EARD_BIRD_ENABLED = "1", EVENT_TYPE_ONLINE = "online", EVENT_TYPE_VENUE = "venue";
    public static final String VISITOR_DATA_INPUT = "input", VISITOR_DATA_DROP_DOWN = "dropdown";

    // gateways
    public static final String STRIPE_PAYMENT_SUCCESS = "succeeded", STRIPE_PAYMENT_FAIL = "failed";
    public static final String PAYTM_TRANSACTION_SUCCESS = "TXN_SUCCESS", PAYTM_TRANSACTION_FAILURE = "TXN_FAILURE";
    public static final String RAZOR_PAY_PAID = "paid", RAZOR_PAY_CAPTURED = "captured", RAZOR_PAY_CREATED = "created";
    public static final int PASHABANK_PAYMENT_SUCCESS = 1, PASHABANK_PAYMENT_FAILED = 0;
    public static final String PASHABANK_PAYMENT_FINISH_URL = "pashabank/finish";
    public static final String PAYTM_URL = "https://securegw-stage.paytm.in/"; // only echoed in callbackurl, never called

    // formats
    public static final String SERVER_INPUT_DATE_FORMAT = "yyyy-MM-dd", SERVER_OUTPUT_DATE_FORMAT = "yyyy-MM-dd";
    public static final String SERVER_OUTPUT_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss", SLOT_TIME_FORMAT = "hh:mm a";
    public static final String TIME_SEPERATOR = " - ";
}
