/*
 * Shows the FAQ screen, whose logo opens a fixed forum thread in an outside app.
 */
package com.rallator.ltkheromaker.act

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.rallator.ltkheromaker.R

class FAQActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq)
        findViewById<ImageView>(R.id.help_book_logo).setOnClickListener {
            val intent = Intent()
            // The system picks an app to open the address; startActivity throws if none can.
            intent.action = Intent.ACTION_VIEW
            // The thread address is fixed here, so changing the help page means editing this
            // string.
            val content_url = Uri.parse("https://tieba.baidu.com/p/6025057518?see_lz=1")
            intent.data = content_url
            startActivity(intent)
        }
    }
}
