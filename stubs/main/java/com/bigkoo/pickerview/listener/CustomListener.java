// Stand-in for the Android-PickerView library: only the members this app calls, written from its callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the app's own picker layout once inflated, to bind its buttons. */
public interface CustomListener {
    void customLayout(View v);
}
