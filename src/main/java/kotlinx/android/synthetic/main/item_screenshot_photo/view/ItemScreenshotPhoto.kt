// The views of layout item_screenshot_photo, as the Kotlin Android Extensions made them.
package kotlinx.android.synthetic.main.item_screenshot_photo.view

import android.view.View
import android.widget.ImageView
import com.evbebex.cleaner.booster.R

val View.img_photo: ImageView get() = findViewById(R.id.img_photo)

val View.selectIcon: ImageView get() = findViewById(R.id.selectIcon)
