// Stand-in for the picker library's OptionsPickerView (com.pickerview, not served by any registry):
// a bottom popup (layout pw_options) with a title, Cancel, Submit and up to three list columns.
package com.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yue.zhimo.R;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView extends PopupWindow {

    public interface OnOptionsSelectListener {
        void onOptionsSelected(int options1, int option2, int options3);
    }

    private final ListView[] columns = new ListView[3];
    private final List<List<String>> items = new ArrayList<List<String>>();
    private final TextView title;
    private String label = "";
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.pw_options, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View root = getContentView();
        title = (TextView) root.findViewById(R.id.textCenter);
        int[] ids = {R.id.options1, R.id.options2, R.id.options3};
        for (int i = 0; i < 3; i++) {
            columns[i] = (ListView) root.findViewById(ids[i]);
            items.add(null);
        }
        root.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onOptionsSelected(selected(0), selected(1), selected(2));
                }
            }
        });
        setPicker(null, null);
    }

    public TextView getTitleView() {
        return title;
    }

    /** The label follows each item of the first column (e.g. "至" between the bounds of a range). */
    public void setLabels(String label) {
        this.label = label == null ? "" : label;
        fill(0, items.get(0), selected(0));
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void setPicker(List<String> options1) {
        setPicker(options1, null);
    }

    /** Two independent columns, e.g. the lower and upper bound of a range over one list. */
    public void setPicker(List<String> options1, List<String> options2) {
        fill(0, options1, 0);
        fill(1, options2, 0);
        fill(2, null, 0);
    }

    public void setSelectOptions(int option1) {
        select(0, option1);
    }

    public void setSelectOptions(int option1, int option2) {
        select(0, option1);
        select(1, option2);
    }

    private void fill(int column, List<String> list, int position) {
        items.set(column, list);
        List<String> shown = new ArrayList<String>();
        if (list != null) {
            for (String s : list) {
                shown.add(column == 0 ? s + label : s);
            }
        }
        columns[column].setAdapter(new ArrayAdapter<String>(getContentView().getContext(), R.layout.text_layout, shown));
        columns[column].setVisibility(list == null ? View.GONE : View.VISIBLE);
        select(column, position);
    }

    private void select(int column, int position) {
        ListView lv = columns[column];
        if (position >= 0 && position < lv.getCount()) {
            lv.setItemChecked(position, true);
            lv.setSelection(position);
        }
    }

    private int selected(int column) {
        return Math.max(columns[column].getCheckedItemPosition(), 0);
    }
}
