// Stand-in for example.android.trivialdrivesample.util.Purchase: one bought item. The stand-in
// billing never makes one.
package example.android.trivialdrivesample.util;

public class Purchase {

    private final String sku;
    private final String developerPayload;

    Purchase(String sku, String developerPayload) {
        this.sku = sku;
        this.developerPayload = developerPayload;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }
}
