/*
 * Hosts a WebFragment built from the launching intent's extras, which the two launch helpers fill
 * with a title and URL under fixed keys. Back press finishes with RESULT_OK and an empty intent,
 * so a caller of launchWithParamsForResult gets that result whenever the user leaves with back.
 */
package com.dallevex.magics.commonui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class WebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        // Only on first creation; after recreation the fragment manager restores the fragment, and
        // replacing it would discard that restored instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, WebFragment.newInstance(intent.extras))
                .commitNow()
        }
        supportActionBar?.setDisplayShowTitleEnabled(false);
    }

    companion object {
        private var KEY_WEBTITLE = "webTitle"
        private var KEY_WEBURL = "webURL"


        fun launchWithParams(context: Context, title: String, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtras(Bundle().apply {
                putString(KEY_WEBTITLE, title)
                putString(KEY_WEBURL, url)
            })
            context.startActivity(intent)
        }

        /**
         * requestCode is handed back to the calling Activity's onActivityResult together with the
         * result set in onBackPressed.
         */
        fun launchWithParamsForResult(context: Activity, title: String, url: String, requestCode: Int) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtras(Bundle().apply {
                putString(KEY_WEBTITLE, title)
                putString(KEY_WEBURL, url)
            })
            context.startActivityForResult(intent, requestCode)
        }
    }

    override fun onBackPressed() {
        setResult(RESULT_OK, Intent())
        finish()
    }
}
