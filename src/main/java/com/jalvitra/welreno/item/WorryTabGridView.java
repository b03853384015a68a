package com.jalvitra.welreno.item;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.data.ResponseStruct;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * A tag in the tag grid: a tap selects it or takes the selection back, and tells the listener.
 */
@EViewGroup(R.layout.ui_view_worry_tag)
public class WorryTabGridView extends LinearLayout {

    public interface StateChangeListener {
        void stateChange(boolean selected);
    }

    @ViewById(R.id.tv_tag)
    TextView tv_tag;

    private boolean state;
    private StateChangeListener listener;

    public WorryTabGridView(Context context) {
        super(context);
    }

    public void setData(ResponseStruct.Tag data) {
        tv_tag.setText(data.tag_name);
    }

    public void setListener(StateChangeListener listener) {
        this.listener = listener;
    }

    public boolean getState() {
        return state;
    }

    /** shows the tag as selected or not, without telling the listener */
    public void changeState(boolean selected) {
        state = selected;
        tv_tag.setSelected(selected);
        tv_tag.setTextColor(selected ? 0xFFFFFFFF : 0xFF52D085);
        tv_tag.setBackgroundColor(selected ? 0xFF52D085 : 0xFFFFFFFF);
    }

    @Click(R.id.tv_tag)
    void click() {
        changeState(!state);
        if (listener != null) listener.stateChange(state);
    }
}
