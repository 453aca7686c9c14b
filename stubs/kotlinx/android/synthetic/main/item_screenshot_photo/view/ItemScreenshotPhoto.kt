// Stand-in for the views that the Kotlin Android Extensions plugin (gone in Kotlin 2) generated for
// layout item_screenshot_photo (its view form): the ones the photo list reads, each a findViewById of its id.
package kotlinx.android.synthetic.main.item_screenshot_photo.view

import android.view.View
import android.widget.ImageView
import com.evbebex.cleaner.booster.R

val View.img_photo: ImageView get() = findViewById(R.id.img_photo)

val View.selectIcon: ImageView get() = findViewById(R.id.selectIcon)
