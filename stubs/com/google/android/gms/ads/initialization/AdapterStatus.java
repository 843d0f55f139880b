// Stand-in for com.google.android.gms.ads.initialization.AdapterStatus: state of one mediation
// adapter.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {

    String getDescription();

    int getLatency();
}
