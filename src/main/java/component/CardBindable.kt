package component

import com.didiglobal.driver.home.component.incomecard.model.IncomeCardResponse
import reward.PopupConfig

/**
 * A card of the income card's list: its holder resets it, then binds the row's entry and the
 * whole answer to it.
 */
interface CardBindable {

    fun reset()

    fun bindContent(content: PopupConfig, data: IncomeCardResponse.IncomeCardListData?)
}
