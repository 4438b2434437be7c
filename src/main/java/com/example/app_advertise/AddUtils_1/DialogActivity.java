/*
 * Exit confirmation screen: "no" and back simply close it, while "yes" opens ThankActivity and
 * then closes it. While the screen is open, Native_11 loads a native ad into rl_ad.
 */
package com.example.app_advertise.AddUtils_1;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.app_advertise.R;

public class DialogActivity extends AppCompatActivity implements View.OnClickListener {

    Button btnno,btnyes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        btnno = findViewById(R.id.btnno);
        btnyes = findViewById(R.id.btnyes);

        Addbind();

        btnno.setOnClickListener(this);
        btnyes.setOnClickListener(this);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnno) {
            finish();
        } else if (id == R.id.btnyes) {
            // Calling finish after startActivity removes this screen from the back stack, so
            // pressing back in ThankActivity does not return here.
            Intent intent = new Intent(DialogActivity.this, ThankActivity.class);
            startActivity(intent);
            finish();
        }

    }

    @SuppressLint("NewApi")
    private void Addbind() {


        // ads_count_native is shared static state, so setting it here also changes the starting
        // index other native loaders see. Click_advertise.Dialog_native is 0 unless it is set
        // elsewhere.
        All_Banner_Data.ads_count_native = Click_advertise.Dialog_native;
        RelativeLayout ad_container = findViewById(R.id.rl_ad);
        new Native_11(0,this, ad_container, ad_container, All_Banner_Data.ads_count_native, false);
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
