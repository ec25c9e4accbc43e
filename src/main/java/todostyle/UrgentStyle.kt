package todostyle

import com.didiglobal.driver.R

/** An urgent open todo: its warning icon and action text stand out in red. */
class UrgentStyle : TodoStyle() {

    override fun getIcon(): Int = R.drawable.home_todo_icon_urgent

    override fun getNormalIconColor(): Int = R.color.home_todo_urgent

    override fun getNormalDescColor(): Int = R.color.home_todo_urgent

    override fun getActiveIconColor(): Int = R.color.home_todo_urgent

    override fun getActiveDescColor(): Int = R.color.home_todo_urgent
}
