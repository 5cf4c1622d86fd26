/*
 * Hosts the search screen by inflating the activity_search layout through data binding and setting
 * it as the content view.
 */
package ace.jun.simplecontrol.search

import ace.jun.simplecontrol.R
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import search.InjectableActivity

class SearchActivity : InjectableActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.activity_search
        )
    }
}
