/*
 * A DialogFragment that shows an indeterminate ProgressDialog with a message. getInstance stores
 * the message in the arguments and turns off cancelling. onCreateDialog reads the message back
 * each time the dialog is built, and dismissAllowingStateLoss removes the fragment through a
 * commit that tolerates state loss.
 */
package com.AlviNo.view.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * A progress dialog the user cannot cancel. The message lives in the arguments, so it survives
 * re-creation.
 */
public class ProcessDialogFragment extends DialogFragment {

    public static ProcessDialogFragment getInstance(String message) {
        ProcessDialogFragment dialog = new ProcessDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        dialog.setArguments(args);
        // Back presses and outside taps cannot dismiss it, so it closes only when code dismisses
        // or removes it.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getArguments().getString("message"));
        dialog.setIndeterminate(true);
        return dialog;
    }

    /**
     * support-v4 r7 has no dismissAllowingStateLoss: removing the fragment dismisses its dialog,
     * and the commit may come after the activity saved its state.
     */
    public void dismissAllowingStateLoss() {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
