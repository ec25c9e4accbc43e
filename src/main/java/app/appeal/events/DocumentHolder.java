/*
 * Wraps a DocumentCardsBean reference in a public field that callers may reassign.
 */
package app.appeal.events;

import com.didichuxing.diface.appeal.mexico.model.DocumentCardsBean;

public class DocumentHolder {
    public DocumentCardsBean cards;

    public DocumentHolder(DocumentCardsBean cards) {
        this.cards = cards;
    }
}
