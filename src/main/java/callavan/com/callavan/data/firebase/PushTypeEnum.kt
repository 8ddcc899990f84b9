/*
 * Maps integer push-notification codes 1 to 7 to the order, chat or advertisement screen to open.
 */
package callavan.com.callavan.data.firebase

enum class PushTypeEnum(val value: Int) {
    OPEN_SERVICE_ORDER_DTLS(1),
    OPEN_SERVICE_CHAT(2),
    OPEN_SERVICE_ADVERTISEMENT(3),
    OPEN_DEAL_ORDER_DTLS(4),
    OPEN_STORE_ORDER_DTLS(5),
    OPEN_STORE_ADVERTISEMENT(6),
    OPEN_DEAL_ADVERTISEMENT(7);

    companion object {
        /**
         * Scans every entry; an unmatched code such as 0 returns null instead of throwing.
         */
        fun get(value: Int): PushTypeEnum? = values().firstOrNull { it.value == value }
    }
}
