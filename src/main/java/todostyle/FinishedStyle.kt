package todostyle

import com.didiglobal.driver.R

/** A finished todo: a check icon and greyed text. */
class FinishedStyle : TodoStyle() {

    override fun getIcon(): Int = R.drawable.home_todo_icon_finished

    override fun getNormalIconColor(): Int = R.color.home_todo_finished

    override fun getNormalTitleColor(): Int = R.color.home_todo_finished

    override fun getNormalDescColor(): Int = R.color.home_todo_finished

    override fun getActiveIconColor(): Int = R.color.home_todo_finished_dark

    override fun getActiveTitleColor(): Int = R.color.home_todo_finished_dark

    override fun getActiveDescColor(): Int = R.color.home_todo_finished_dark
}
