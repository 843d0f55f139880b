// Stand-in for example.android.trivialdrivesample.util.IabResult: the outcome of a billing call.
package example.android.trivialdrivesample.util;

/**
 * Billing outcome, which counts as success only when its response code equals IabHelper's OK code.
 */
public class IabResult {

    private final int response;
    private final String message;

    IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response: " + response + ")";
    }
}
