// Stand-in for com.google.firebase.FirebaseApp: the default app that the database stand-in
// belongs to. Nothing needs configuring, so initializeApp only hands back the one instance.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static final FirebaseApp DEFAULT_APP = new FirebaseApp();

    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        return DEFAULT_APP;
    }
}
