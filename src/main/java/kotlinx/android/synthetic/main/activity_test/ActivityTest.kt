// The views of layout activity_test, as the Kotlin Android Extensions plugin names them for its activity.
package kotlinx.android.synthetic.main.activity_test

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.magics.homepage.R

val Activity.testList: RecyclerView get() = findViewById(R.id.testList)
val Activity.button: Button get() = findViewById(R.id.button)
val Activity.uid: EditText get() = findViewById(R.id.uid)
val Activity.roomId: EditText get() = findViewById(R.id.roomId)
val Activity.name: EditText get() = findViewById(R.id.name)
