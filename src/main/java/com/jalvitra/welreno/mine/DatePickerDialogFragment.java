/*
 * Builds an alert dialog around a date picker and passes the picked date to a listener only when
 * the confirm button is tapped; cancel just closes. The listener is a plain field, so it must be
 * set before the dialog is shown.
 */
package com.jalvitra.welreno.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import com.jalvitra.welreno.R;

/**
 * 选择日期：确定后把选中的日期交给监听（月份从 0 起）
 */
public class DatePickerDialogFragment extends DialogFragment {
    private DatePicker.OnDateChangedListener dateChangedListener;

    public void setDateChangedListener(DatePicker.OnDateChangedListener dateChangedListener) {
        this.dateChangedListener = dateChangedListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DatePicker picker = new DatePicker(getActivity());
        // Only today and earlier dates can be picked.
        picker.setMaxDate(System.currentTimeMillis());
        return new AlertDialog.Builder(getActivity())
                .setView(picker)
                .setNegativeButton(R.string.personal_info_cancel, null)
                .setPositiveButton(R.string.personal_info_ensure, (dialog, which) -> {
                    if (dateChangedListener != null) {
                        // The picker's own date-changed listener type is reused as the callback,
                        // with the picker as its view; nothing fires while the user scrolls
                        // through dates.
                        dateChangedListener.onDateChanged(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    }
                })
                .create();
    }
}
