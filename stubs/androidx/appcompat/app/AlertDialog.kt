// Stand-in for AndroidX AlertDialog: its Builder is the platform's.
package androidx.appcompat.app

import android.content.Context

class AlertDialog {
    /**
     * create() gives the platform AlertDialog here, unlike AndroidX, whose Builder builds its own
     * AlertDialog.
     */
    class Builder(context: Context) : android.app.AlertDialog.Builder(context)
}
