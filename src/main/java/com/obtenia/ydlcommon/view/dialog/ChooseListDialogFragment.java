/*
 * Shows a dialog with an optional title and one rounded button per string, and reports which row
 * was tapped. The title goes into the fragment arguments in newInstance and is read back in
 * onCreate. The views are looked up in onViewCreated, then filled in onStart, which binds the
 * adapter and runs setupViews. A tap dismisses the dialog and then hands the row index to the
 * listener.
 */
package com.obtenia.ydlcommon.view.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtenia.ydlcommon.R;
import com.obtenia.ydlcommon.adapter.ItemListAdapter;
import com.obtenia.ydlcommon.base.BaseDialogFragment;
import com.obtenia.ydlcommon.view.RoundCornerButton;

import java.util.ArrayList;
import java.util.List;

public class ChooseListDialogFragment extends BaseDialogFragment {

    public String title;

    public List<String> names = new ArrayList<>();

    public TextView tv_title;
    public ListView lv_content;

    public ChoiceAdapter adapter = new ChoiceAdapter();

    public ItemSelectListener listener;

    /**
     * onCreate reads the title back from this Bundle, so a fragment created without these
     * arguments would get null from getArguments there.
     */
    public static ChooseListDialogFragment newInstance(String title){
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        ChooseListDialogFragment dialog = new ChooseListDialogFragment();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Unlike setNames, this also notifies the adapter, so a list that is already shown redraws.
     */
    public void change(List<String> names) {
        this.names = names;
        adapter.setItems(names);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.title = getArguments().getString("title");
    }

    @Override
    public void onStart() {
        Window window = getDialog().getWindow();
        int size = getResources().getDimensionPixelSize(R.dimen.platform_default_dis_size_big);
        // Both dimensions wrap content, so the dialog sizes itself to the title and the buttons.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        super.onStart();

        // onViewCreated has already run by onStart, so lv_content is set here.
        lv_content.setAdapter(adapter);

        setupViews();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        lv_content = (ListView) view.findViewById(R.id.lv_content);
    }

    /**
     * Replaces the list without notifying the adapter, so a list already on screen does not redraw
     * from this call alone.
     */
    public void setNames(List<String> names) {
        this.names = names;
        adapter.setItems(names);
    }

    public void setupViews() {
        // A null or empty title hides the header row instead of leaving a blank line.
        if (title != null && !title.equals("")) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(View.GONE);
        }
    }

    public class ChoiceAdapter extends ItemListAdapter {

        public ChoiceAdapter() {
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new button is built for every row and convertView is not reused. The label comes
            // from the outer names list, which change and setNames update together with the
            // adapter's items.
            Button button = new RoundCornerButton(getActivity());
            int padding = (int) getActivity().getResources().getDimension(R.dimen.platform_default_dis_size);
            button.setPadding(padding, padding, padding, padding);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            button.setLayoutParams(params);
            button.setText(names.get(position));
            button.setOnClickListener(view -> this.onButtonClicked(position, view));
            return button;
        }

        private void onButtonClicked(int position, View view) {
            // The dialog is dismissed first, and then the listener, if one is set, gets the row's
            // position.
            dismiss();

            if (listener!=null)listener.onItemSelected(position);
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_dialog_choose_list;
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public interface ItemSelectListener{
        void onItemSelected(int position);
    }
}
