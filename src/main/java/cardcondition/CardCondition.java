package cardcondition;

import com.didiglobal.driver.home.component.message.base.CardSlot;

/**
 * What a message card controller shows its cards through: the card host's mode (1, the home
 * page's single card) and the card type it shows (the threshold a resumed controller's position
 * must reach), and the calls that show, clear and refresh a card slot.
 */
public interface CardCondition {

    int getMode();

    int getThreshold();

    void showCard(CardSlot card);

    void clearCard(int slot);

    void updateCard(int slot);
}
