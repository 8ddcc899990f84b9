/*
 * Shows one image in a zoomable view below a toolbar with an up button. Callers build the
 * launching intent with newIntent, which stores the image URL under the IMAGE key; onCreate reads
 * that key back and loads the image. If the extra is absent, the activity finishes at once.
 */
package callavan.com.callavan.ui.imagepreview.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.jsibbold.zoomage.ZoomageView
import callavan.com.callavan.R
import callavan.com.callavan.utils.CommonUtils

class ImagePreviewActivity : AppCompatActivity() {
    companion object {
        const val IMAGE = "image"
        fun newIntent(context: Context, imageurl: String) =
            Intent(context, ImagePreviewActivity::class.java).apply {
                putExtra(IMAGE, imageurl)
            }
    }

    var imagurl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_preview)
        setSupportActionBar(findViewById<Toolbar>(R.id.tb_main))
        supportActionBar?.setTitle(getString(R.string.preview))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // This is null when the activity was started by an intent that did not come from
        // newIntent.
        imagurl = intent.getStringExtra(IMAGE)
        imagurl?.let {
            // the third parameter keeps its default value
            CommonUtils.loadImage(this, it, imageview = findViewById<ZoomageView>(R.id.zimg_image))
        } ?: kotlin.run {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()


    }

    /**
     * The toolbar's up arrow acts like the back button. The call still falls through to the
     * superclass, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


}
