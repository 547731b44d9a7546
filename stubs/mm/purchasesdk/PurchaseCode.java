/* Stand-in for the billing SDK's result codes (not the real SDK's values). */
package mm.purchasesdk;

public final class PurchaseCode
{
	public static final int INIT_OK = 0;
	public static final int ORDER_OK = 1;
	public static final int AUTH_OK = 2;
	public static final int NOT_PAID = 3;
	public static final int NOT_ORDERED = 4;
}
