/*
 * Collects a name and a mobile number, prefixes the number with a country code picked from a
 * spinner, validates both and passes them to the hosting activity through DialogListener. onAttach
 * takes the listener from the host context before onCreateDialog wires up the views. The spinner
 * listener keeps the chosen code in cc. The Add button calls applyTexts and closes the dialog only
 * after every check passes.
 */
package com.priravik.demoappliction.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.priravik.demoappliction.R;

public class NumberDialog extends AppCompatDialogFragment {
    private EditText mName;
    private EditText mMobileNo;
    private Button mAdd;
    private Spinner mCountryCodeSpinner;
    private DialogListener mDialogListener;
    /**
     * Country code text last reported by the spinner; it stays null until onItemSelected has run
     * once.
     */
    private String cc;

    @NonNull
    @Override
    public android.app.Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View dialog = inflater.inflate(R.layout.layout_dialog, null);
        builder.setView(dialog);
        mName = dialog.findViewById(R.id.name);
        mCountryCodeSpinner = dialog.findViewById(R.id.spinner_country_code);
        mMobileNo = dialog.findViewById(R.id.mobile_no);
        mAdd = dialog.findViewById(R.id.btn_add);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.country_code,R.layout.spinner_item
                );

        adapter.setDropDownViewResource(R.layout.spinner_dropdown);

        mCountryCodeSpinner.setAdapter(adapter);
        // Preselects index 188 of the country_code array. The listener attached below is called
        // for this initial selection once the spinner lays out, so cc normally holds a code before
        // Add is pressed.
        mCountryCodeSpinner.setSelection(188);
        mCountryCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cc = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String name = mName.getText().toString().trim();
                String number = mMobileNo.getText().toString().trim();
                // Built before validation; for example cc "+91" and number "9876543210" give "+91
                // 9876543210".
                String fullNumber = cc+" "+number;
                if (name.isEmpty()|name.length() == 0){
                     mName.setError("Enter Name");
                    return;
                }
                // Empty or 3-character input gets an inline error on the field; any other length
                // other than 10 is caught by the next check.
                if (number.isEmpty() | number.length() == 3){
                    mMobileNo.setError("Enter Mobile No");
                    return;
                }
                // Accepts exactly 10 characters after trimming. The non-short-circuit | evaluates
                // both sides but gives the same result as ||.
                if (number.length() >10 | number.length() < 10){
                    Toast.makeText(getActivity(), "Mobile Number must be 10 digits", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Rejects this one sequential value even though it has 10 digits.
                if (number.equals("0123456789")){
                    Toast.makeText(getActivity(), "Invalid Number", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Requires the host to implement DialogListener; otherwise onAttach leaves this
                // field null.
                mDialogListener.applyTexts(name,fullNumber);
                getDialog().dismiss();
            }

        });
        return builder.create();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // Throws ClassCastException when the host does not implement the interface; the catch
            // prints the trace and leaves the listener unset.
            mDialogListener = (DialogListener) context;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the hosting activity, which receives the trimmed name and the "code number"
     * string.
     */
    public interface DialogListener{
        void applyTexts(String name,String mobileNo);
    }
}
