/*
 * Supplies spinner rows from two parallel arrays: the count and each item come from names, and
 * each row's text joins the name and the code at the same position.
 */
package info.galdavia.myandroidpos.freelanceandroidproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/* Spinner entries from two lists: each shows its name and, in brackets, its code. */
public class CustomAdapter extends BaseAdapter {

    private Context context;
    private String[] names;
    private String[] codes;

    public CustomAdapter(Context context, String[] names, String[] codes) {
        this.context = context;
        this.names = names;
        this.codes = codes;
    }

    @Override
    public int getCount() {
        // codes must be at least as long as names, or getView throws
        // ArrayIndexOutOfBoundsException.
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; this layout's root is a TextView, so the cast holds.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        ((TextView) convertView).setText(names[position] + " (" + codes[position] + ")");
        return convertView;
    }
}
