// Stand-in for the GCenter SDK (com.qtt.gcenter.sdk), an ad and sign-in service that no registry serves:
// told when the splash view shows and hides.
package com.qtt.gcenter.sdk.interfaces;

import android.view.View;

public interface IGCViewStateListener {
    void hide(View view, String msg);

    void show(View view, String msg);
}
