package todostyle

import com.didiglobal.driver.R

/**
 * The look of an open todo line of the home sheet's todo card (TodoListViewV2): its icon and the
 * colours of icon, title and action text, in the normal and in the dark (active) theme. Urgent and
 * finished todos override it.
 */
open class TodoStyle {

    open fun getIcon(): Int = R.drawable.home_todo_icon

    open fun getNormalIconColor(): Int = R.color.home_todo_icon

    open fun getNormalTitleColor(): Int = R.color.home_todo_title

    open fun getNormalDescColor(): Int = R.color.home_todo_desc

    open fun getActiveIconColor(): Int = R.color.home_todo_icon_dark

    open fun getActiveTitleColor(): Int = R.color.home_todo_title_dark

    open fun getActiveDescColor(): Int = R.color.home_todo_desc_dark
}
