// The views of layout activity_test_photo_picker, as the Kotlin Android Extensions plugin names them for its
// activity.
package kotlinx.android.synthetic.main.activity_test_photo_picker

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.magics.homepage.R

val Activity.pick: Button get() = findViewById(R.id.pick)
val Activity.upload: Button get() = findViewById(R.id.upload)
val Activity.urlBtn: Button get() = findViewById(R.id.urlBtn)
val Activity.change: Button get() = findViewById(R.id.change)
val Activity.imageUriTV: TextView get() = findViewById(R.id.imageUriTV)
val Activity.urlTextView: TextView get() = findViewById(R.id.urlTextView)
val Activity.imageView: ImageView get() = findViewById(R.id.imageView)
