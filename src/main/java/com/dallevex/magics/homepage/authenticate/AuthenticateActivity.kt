/*
 * Shows the authentication screen: on a fresh start it places an AuthenWebViewFragment in the
 * container view, hides the action bar title and gets an activity-scoped AuthenticateViewModel,
 * while other activities open it through the companion launch helper.
 */
package com.dallevex.magics.homepage.authenticate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.dallevex.magics.homepage.R

class AuthenticateActivity : AppCompatActivity() {

    private lateinit var mAuthenticateViewModel: AuthenticateViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authenticate)
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so replacing it again would throw away its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, AuthenWebViewFragment.newInstance())
                .commitNow()
        }
        supportActionBar?.setDisplayShowTitleEnabled(false)
        mAuthenticateViewModel = ViewModelProvider(this).get(AuthenticateViewModel::class.java)
    }

    override fun finish() {
        super.finish()
    }

    companion object {
        fun launch(context: Activity) {
            context.startActivity(
                Intent(
                    context,
                    AuthenticateActivity::class.java
                )
            )
        }
    }
}
