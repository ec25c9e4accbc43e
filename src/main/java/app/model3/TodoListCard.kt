/*
 * Models a Gson-parsed to-do card holding a title, right-side text, a pending list and a completed
 * list of items, with equality that compares these fields and the items field by field.
 */
package app.model3

import com.google.gson.annotations.SerializedName
import java.util.Objects

class TodoListCard {
    @SerializedName("title")
    val todoListTitle: String? = null

    @SerializedName("right_text")
    val titleRightText: String? = null

    @SerializedName("todo_list")
    val todoList: ArrayList<TodoItem>? = null

    @SerializedName("completed_list")
    val completeTodoList: ArrayList<TodoItem>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TodoListCard) return false

        if (todoListTitle != other.todoListTitle) return false

        if (titleRightText != other.titleRightText) return false

        if (todoList != other.todoList) return false

        if (completeTodoList != other.completeTodoList) return false

        return true
    }

    /**
     * The completed list is left out of the hash; that stays consistent because equal cards still
     * have equal hashes, only with more collisions.
     */
    override fun hashCode(): Int {
        return Objects.hash(todoListTitle, titleRightText, todoList)
    }

    open class TodoItem {
        @SerializedName("text")
        val todoListItemText: String? = null

        @SerializedName("type")
        val todoItemType: String? = null

        @SerializedName("urgent")
        val urgent: Boolean? = null

        @SerializedName("verb")
        val todoListItemVerb: String? = null

        @SerializedName("jump_link")
        val jumpLink: String? = null

        /**
         * Raw flag from the JSON; isFinished is true only for 1, so 0, 2 or a missing value all
         * read as not finished.
         */
        @SerializedName("is_finished")
        private val _isFinished: Int? = null

        @SerializedName("dead_line_time")
        val deadLineTime: String? = null

        val isFinished: Boolean
            get() = _isFinished == 1

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is TodoItem) return false

            if (urgent != other.urgent) return false

            if (todoItemType != other.todoItemType) return false

            if (todoListItemText != other.todoListItemText) return false

            if (jumpLink != other.jumpLink) return false

            if (deadLineTime != other.deadLineTime) return false

            if (_isFinished != other._isFinished) return false

            return true
        }

        override fun hashCode(): Int {
            return Objects.hash(urgent, todoItemType, todoListItemText, jumpLink)
        }
    }
}
