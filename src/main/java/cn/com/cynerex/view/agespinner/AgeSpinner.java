/*
 * setData copies the choices into one list that both the popup's adapter and the pick handler
 * read, so later changes to the caller's list don't reach it. Each tap builds a new
 * ListPopupWindow anchored under the field. setDefaultTextView only sets the shown text and picks
 * no position.
 */
package cn.com.cynerex.view.agespinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down field: it shows a text, and a tap opens the list of choices under it; picking one
 * shows that choice and reports its position.
 */
public class AgeSpinner extends TextView {
    private final List<String> data = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;

    public AgeSpinner(Context context) {
        this(context, null);
    }

    public AgeSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The system down arrow at the right end marks the field as a drop-down.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_down_float, 0);
        setOnClickListener(v -> showList());
    }

    public void setData(List<String> data) {
        // Clearing first makes a repeated setData replace the choices instead of adding to them.
        this.data.clear();
        this.data.addAll(data);
    }

    public void setDefaultTextView(String text) {
        setText(text);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private void showList() {
        // With no choices a tap does nothing and no popup opens.
        if (data.isEmpty()) {
            return;
        }
        final ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        // Being modal, the list closes on a touch outside it instead of passing that touch to the
        // views behind.
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, data));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            // The text is set before the listener runs, so the listener already sees the picked
            // choice shown.
            setText(data.get(position));
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(position);
            }
            popup.dismiss();
        });
        popup.show();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
