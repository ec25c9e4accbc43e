package guidemodel

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.didiglobal.driver.guide.GuideComponent

/**
 * A guide's content of a text and the button that goes on.
 */
class GuideDialogContent(private val title: String?, private val buttonText: String?) : GuideComponent {

    private var clickListener: View.OnClickListener? = null

    override fun createView(inflater: LayoutInflater): View? {
        val view = inflater.inflate(R.layout.guide_dialog_content, null)
        view.findViewById<TextView>(R.id.guide_dialog_title).text = title
        val button = view.findViewById<Button>(R.id.guide_dialog_button)
        button.text = buttonText
        button.setOnClickListener { clickListener?.onClick(it) }
        return view
    }

    override fun setClickListener(l: View.OnClickListener) {
        clickListener = l
    }

    override fun setOrderHint(index: Int, total: Int) {
    }
}
