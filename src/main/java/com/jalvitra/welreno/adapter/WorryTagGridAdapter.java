/*
 * Shows worry tags in a grid of toggleable cells. Selection is tracked by a boolean array, sized
 * in setDataList, and by a running count. Each toggle updates both and posts a SelectTagEvent
 * carrying the new count on the default EventBus. initSelect pre-marks tags from existing details
 * and must run after setDataList, because the array is created there. getSelectTag joins the ids
 * of the selected tags with '|'.
 */
package com.jalvitra.welreno.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.welreno.ydlcommon.adapter.CommonAdapter;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.event.SelectTagEvent;
import com.jalvitra.welreno.item.WorryTabGridView;
import com.jalvitra.welreno.item.WorryTabGridView_;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class WorryTagGridAdapter extends CommonAdapter<ResponseStruct.Tag>
{
    /**
     * One flag per position, recreated all false each time the data list is set.
     */
    boolean []viewSelects;
    int selecNum = 0;
    Context context;
    public WorryTagGridAdapter(Context c){
        context = c;
    }

    public void initSelect(ArrayList<ResponseStruct.WorryDetailTag> worryDetailTagList){
        if (worryDetailTagList==null||worryDetailTagList.size()==0){
            return;
        }
        for (ResponseStruct.WorryDetailTag data :worryDetailTagList){
            // A tag_id maps to index tag_id - 1, so tag_id 3 marks position 2; this relies on the
            // list being ordered by id starting at 1.
            viewSelects[data.tag_id - 1] = true;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new cell is built on every call instead of reusing convertView, so the selection lives
        // in viewSelects and is applied again below.
        WorryTabGridView view = WorryTabGridView_.build(context);
        ((WorryTabGridView)view).setData(mDataList.get(position));
        ((WorryTabGridView)view).setListener(new WorryTabGridView.StateChangeListener() {
            @Override
            public void stateChange(boolean selected) {
                if(selected){
                    selecNum++;
                } else {
                    selecNum--;
                }
                viewSelects[position] = selected;
                EventBus.getDefault().post(new SelectTagEvent(selecNum));
            }
        });
        // The cell's state is changed only when it differs from the stored flag.
        if(viewSelects[position] != ((WorryTabGridView)view).getState()){
            ((WorryTabGridView) view).changeState(viewSelects[position]);
        }
        return view;
    }

    @Override
    public void setDataList(List<ResponseStruct.Tag> dataList) {
        super.setDataList(dataList);
        viewSelects = new boolean[dataList.size()];
    }

    /**
     * For example, selected tags with ids 2 and 5 give "2|5"; when nothing is selected, nothing is
     * appended.
     */
    public String getSelectTag() {
        StringBuilder stringBuilder = new StringBuilder();
        boolean isFirst = true;
        for (int i=0;i<getCount();i++){
            if (viewSelects[i]){
                if (isFirst){
                    stringBuilder.append(mDataList.get(i).id);
                    isFirst = false;
                }else{
                    stringBuilder.append("|"+mDataList.get(i).id);
                }
            }
        }
        return stringBuilder.toString();
    }
}
