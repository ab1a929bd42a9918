/* Stand-in for the Crisp chat screen (not served): a plain screen listing the user and session values it was given. */
package im.crisp.client

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class ChatActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            setPadding(48, 96, 48, 48)
            text = (Crisp.user + Crisp.session).entries.joinToString("\n") { "${it.key}: ${it.value}" }
        })
    }
}
