/*
 * Base RecyclerView adapter that inflates one layout for every data row, leaves binding to
 * convert, and adds an optional empty-state row and dispatch of item and child clicks. Holder
 * classes are found by reflection from the subclass's generic arguments and built through their
 * constructors, falling back to plain BaseViewHolder. setEmptyView wraps a view in a reused
 * FrameLayout; while it is shown and data is empty, the adapter reports one row of type
 * EMPTY_VIEW. Click handlers are wired only onto holders created while the matching listener is
 * non-null.
 */
package com.didiglobal.driver.common.widget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import recyclerlistener.OnItemChildClickListener
import recyclerlistener.OnItemChildLongClickListener
import recyclerlistener.OnItemClickListener
import recyclerlistener.OnItemLongClickListener
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType

abstract class BaseRecyclerAdapter<T, VH : BaseViewHolder> constructor(
  @LayoutRes val layoutRes: Int,
  list: MutableList<T>?
) : RecyclerView.Adapter<VH>() {

  /**
   * A non-null list is kept as the same object, so the caller's later changes to it appear here;
   * null gets a new empty ArrayList.
   */
  val data: MutableList<T> = list ?: ArrayList<T>()

  /**
   * Set only by setEmptyView and never cleared in this class.
   */
  private var emptyShown = false
  open lateinit var emptyLayout: FrameLayout

  companion object {
    /**
     * One below Int.MAX_VALUE; the divider subclass uses two below, so the two types cannot clash.
     */
    internal const val EMPTY_VIEW = Int.MAX_VALUE - 1
  }

  @CallSuper
  override fun getItemViewType(position: Int): Int {
    // With empty data, getItemCount gives one row only when isEmptyShowing, so position 0 then
    // reports EMPTY_VIEW.
    if (emptyShown && data.isEmpty()) {
      return EMPTY_VIEW
    }
    return super.getItemViewType(position)
  }

  final override fun getItemCount(): Int {
    // Example: empty view set with content and no data gives 1; three items give 3 whether or not
    // an empty view is set.
    if (isEmptyShowing()) {
      return 1
    }
    return data.size
  }

  protected open fun createHolder(view: View): VH {
    var holderType: Class<*>? = null

    // Starts at the runtime subclass and climbs superclasses until a match or until superclass is
    // null, e.g. A : BaseRecyclerAdapter<Foo, FooHolder> yields FooHolder on the first step.
    var parameterizeClass: Class<*>? = javaClass
    while (holderType == null && parameterizeClass != null) {
      holderType = findHolderClass(parameterizeClass)
      parameterizeClass = parameterizeClass.superclass
    }

    val holder = if (holderType == null) {
      BaseViewHolder(view)
    } else {
      instantiateHolder(holderType, view)
    }

    @Suppress("UNCHECKED_CAST")
    return holder as? VH ?: BaseViewHolder(view) as VH
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
    // The single emptyLayout is detached from any earlier parent, because Android refuses to add a
    // view that still has a parent; the empty holder gets no click listeners.
    if (viewType == EMPTY_VIEW && hasEmptyLayout()) {
      val emptyParent = emptyLayout?.parent
      if (emptyParent is ViewGroup) {
        emptyParent.removeView(emptyLayout)
      }
      return createHolder(emptyLayout as View)
    }

    val itemView = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)

    val holder = createHolder(itemView)

    bindClickListeners(holder, viewType)

    return holder
  }

  protected abstract fun convert(holder: VH, item: T)

  override fun onBindViewHolder(holder: VH, position: Int) {
    if (holder.itemViewType == EMPTY_VIEW) {
      return
    }
    // The adapter position indexes data directly, so a subclass that adds rows must keep positions
    // aligned with data.
    convert(holder, data[position])
  }

  /**
   * Bind item click listeners.
   *
   */
  protected open fun bindClickListeners(holder: VH, viewType: Int) {
    if (itemClickListener != null) {
      holder.itemView.setOnClickListener { view ->
        onItemClick(holder, view)
      }
    }
    if (itemLongClickListener != null) {
      holder.itemView.setOnLongClickListener { view ->
        onItemLongClick(holder, view)
      }
    }
    // Ids missing from the row layout are skipped without error.
    if (childClickListener != null) {
      for (id in childClickIds) {
        holder.getViewOrNull(id)?.let {
          if (!it.isClickable) {
            it.isClickable = true
          }
          it.setOnClickListener { view -> onChildClick(holder, view) }
        }
      }
    }
    if (childLongClickListener != null) {
      for (id in childLongClickIds) {
        holder.getViewOrNull(id)?.let {
          if (!it.isLongClickable) {
            it.isLongClickable = true
          }
          it.setOnLongClickListener { view -> onChildLongClick(holder, view) }
        }
      }
    }
  }

  protected open fun dispatchItemClick(view: View, position: Int) {
    itemClickListener?.onItemClick(this, view, position)
  }

  protected open fun dispatchItemLongClick(view: View, position: Int): Boolean {
    return itemLongClickListener?.onItemLongClick(this, view, position) ?: false
  }

  protected open fun dispatchChildClick(view: View, position: Int) {
    childClickListener?.onItemChildClick(this, view, position)
  }

  protected open fun dispatchChildLongClick(view: View, position: Int): Boolean {
    return childLongClickListener?.onItemChildLongClick(this, view, position)
        ?: false
  }

  /**
   * Item click listener
   */
  private var itemClickListener: OnItemClickListener? = null

  private var itemLongClickListener: OnItemLongClickListener? = null

  private var childClickListener: OnItemChildClickListener? = null

  private var childLongClickListener: OnItemChildLongClickListener? = null

  private val childClickIds: MutableSet<Int> = mutableSetOf()

  private val childLongClickIds: MutableSet<Int> = mutableSetOf()

  private fun onChildLongClick(holder: BaseViewHolder, view: View): Boolean {
    // The position is read at click time, so a row that has moved reports its current index.
    val position: Int = holder.adapterPosition
    if (position == RecyclerView.NO_POSITION) {
      // Returning false leaves the long click unconsumed.
      return false
    }
    return dispatchChildLongClick(view, position)
  }

  private fun onItemClick(holder: BaseViewHolder, view: View) {
    val position: Int = holder.adapterPosition
    if (position == RecyclerView.NO_POSITION) {
      return
    }
    this.dispatchItemClick(view, position)
  }

  private fun onItemLongClick(holder: BaseViewHolder, view: View): Boolean {
    val position: Int = holder.adapterPosition
    if (position == RecyclerView.NO_POSITION) {
      return false
    }
    return this.dispatchItemLongClick(view, position)
  }

  private fun onChildClick(holder: BaseViewHolder, view: View) {
    val position: Int = holder.adapterPosition
    if (position == RecyclerView.NO_POSITION) {
      return
    }
    this.dispatchChildClick(view, position)
  }

  fun isEmptyShowing(): Boolean {
    // All four must hold: layout set, layout has a child, emptyShown, and data empty; if any
    // fails, the adapter shows data rows only.
    return if (hasEmptyLayout() && emptyLayout.childCount != 0) {
      if (emptyShown) {
        data.isEmpty()
      } else {
        false
      }
    } else {
      false
    }
  }

  private fun instantiateHolder(genericType: Class<*>, view: View): VH? {
    try {
      // A non-static member class takes its outer instance as the first constructor argument;
      // javaClass is the runtime adapter class, so this matches only when that class is exactly
      // the holder's outer class.
      return if (genericType.isMemberClass && !Modifier.isStatic(genericType.modifiers)) {
        val innerClassConstructor: Constructor<*> = genericType.getDeclaredConstructor(
            javaClass, View::class.java
        )
        innerClassConstructor.isAccessible = true
        innerClassConstructor.newInstance(this, view) as VH
      } else {
        val constructor: Constructor<*> = genericType.getDeclaredConstructor(View::class.java)
        constructor.isAccessible = true
        constructor.newInstance(view) as VH
      }
    } catch (e: NoSuchMethodException) {
      e.printStackTrace()
    } catch (e: IllegalAccessException) {
      e.printStackTrace()
    } catch (e: InstantiationException) {
      e.printStackTrace()
    } catch (e: InvocationTargetException) {
      e.printStackTrace()
    }

    return null
  }

  private fun findHolderClass(clazz: Class<*>): Class<*>? {
    val superType = clazz.genericSuperclass
    if (superType is ParameterizedType) {
      val arguments = superType.actualTypeArguments
      // Only the direct type arguments of one superclass are checked and the first holder type
      // wins; a type variable such as an unresolved VH matches neither branch, so the search moves
      // up a level.
      for (type in arguments) {
        if (type is Class<*> && BaseViewHolder::class.java.isAssignableFrom(
                type
            )) {
          return type
        } else if (type is ParameterizedType) {
          val rawType = type.rawType
          if (rawType is Class<*> && BaseViewHolder::class.java.isAssignableFrom(rawType)) {
            return rawType
          }
        }
      }
    }
    return null
  }

  fun hasEmptyLayout() = this::emptyLayout.isInitialized

  fun setEmptyView(view: View) {
    if (!hasEmptyLayout()) {
      // The first call creates the wrapper sized from the view's layout params, or match_parent
      // both ways when it has none.
      emptyLayout = FrameLayout(view.context).apply {
        val lp: ViewGroup.LayoutParams = view.layoutParams
            ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams = ViewGroup.LayoutParams(lp.width, lp.height)
      }
    } else {
      // Later calls keep the same FrameLayout and copy the size only when the new view has layout
      // params.
      val lp: ViewGroup.LayoutParams? = view.layoutParams
      lp?.apply {
        emptyLayout.layoutParams.apply {
          width = lp.width
          height = lp.height
          emptyLayout.layoutParams = this
        }
      }
    }
    // Any earlier empty content is replaced, and the full refresh lets the item count switch to
    // the single empty row.
    emptyLayout.removeAllViews()
    emptyLayout.addView(view)
    emptyShown = true
    notifyDataSetChanged()
  }
}
