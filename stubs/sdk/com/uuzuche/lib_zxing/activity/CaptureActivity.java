// Stand-in for the lib_zxing camera scanner screen (com.uuzuche.lib_zxing.activity), which no
// registry serves. There is no camera scanner here: the screen says so and returns RESULT_CANCELED
// with no data when left, which the callers take as nothing scanned. Views are built in code.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (24 * ZXingLibrary.density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.BLACK);

        TextView message = new TextView(this);
        message.setText("扫一扫：此设备没有可用的扫码相机");
        message.setTextColor(Color.WHITE);
        message.setGravity(Gravity.CENTER);
        root.addView(message);

        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(back);

        setResult(RESULT_CANCELED);
        setContentView(root);
    }
}
