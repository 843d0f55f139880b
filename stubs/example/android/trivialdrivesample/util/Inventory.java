// Stand-in for example.android.trivialdrivesample.util.Inventory: the items the user owns. The
// stand-in billing answers "unpaid", so it never holds a purchase.
package example.android.trivialdrivesample.util;

public class Inventory {

    Inventory() {
    }

    /** Returns the purchase of the given SKU, or null: this inventory holds none. */
    public Purchase getPurchase(String sku) {
        return null;
    }
}
