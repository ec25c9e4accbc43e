/*
 * Adapter for document cards that tracks, besides the displayed items, a separate list of added
 * documents; a row's status reads confirm when its item is in that list and reinput otherwise.
 */
package ui2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.didichuxing.diface.appeal.mexico.model.DocumentCardsBean;

import java.util.ArrayList;
import java.util.List;

public class DocumentCardAdapter extends BaseListAdapter<DocumentCardsBean, DocumentCardAdapter.DocumentCardHolder> {

    private final List<DocumentCardsBean> documents = new ArrayList<>();

    public DocumentCardAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_document_card;
    }

    @Override
    protected DocumentCardHolder createHolder(View convertView) {
        return new DocumentCardHolder(convertView);
    }

    /**
     * Duplicates, judged by equals, are ignored and only a new document triggers a refresh; the
     * item is not added to the displayed rows.
     */
    public void addDocument(DocumentCardsBean item) {
        if (!documents.contains(item)) {
            documents.add(item);
            notifyDataSetChanged();
        }
    }

    @Override
    protected void bindHolder(DocumentCardHolder holder, int position, DocumentCardsBean item) {
        holder.nameView.setText(item.getName());
        holder.numberView.setText(item.getNumber());
        // Membership is checked with equals on every bind, so the status follows addDocument calls
        // after each refresh.
        if (documents.contains(item)) {
            holder.statusView.setText(R.string.confirm);
        } else {
            holder.statusView.setText(R.string.reinput);
        }
    }

    /**
     * Caches the three text views of a card row.
     */
    public static final class DocumentCardHolder extends BaseViewHolder {
        public final TextView nameView;
        public final TextView numberView;
        public final TextView statusView;

        public DocumentCardHolder(View convertView) {
            super(convertView);
            nameView = convertView.findViewById(R.id.tv_name);
            numberView = convertView.findViewById(R.id.tv_number);
            statusView = convertView.findViewById(R.id.tv_status);
        }
    }
}
